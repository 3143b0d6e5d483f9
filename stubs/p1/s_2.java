// Stand-in for AdMob's wrapper that passes full-screen events to a FullScreenContentCallback.
package p1;

public final class s_2 {
    public final i1.q callback;

    public s_2(i1.q callback) {
        this.callback = callback;
    }
}
