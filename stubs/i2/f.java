// Stand-in for Play services' OnFailureListener.
package i2;

public interface f {
    void onFailure(Exception exception);
}
