// Stand-in for Play services' OnSuccessListener.
package i2;

public interface g {
    void onSuccess(Object result);
}
