// Stand-in for CameraX's ImageInfo: how far a frame is turned from upright.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
