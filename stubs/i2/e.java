// Stand-in for Play services' OnCompleteListener.
package i2;

public interface e {
    void onComplete(i_2 task);
}
