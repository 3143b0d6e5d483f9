// Stand-in for AndroidX's ActivityResultContracts: kind 2 requests one permission and answers a Boolean.
package androidx.fragment.app;

public final class D_2 {
    public final int kind;

    public D_2(int kind) {
        this.kind = kind;
    }
}
