// Stand-in for CameraX's UseCase: what a camera provider binds to a camera.
package androidx.camera.core;

public abstract class UseCase {
}
