// Stand-in for AndroidX's ActivityResultCallback: receives the result of a launched request.
package androidx.activity.result;

public interface b {
    void a(Object result);
}
