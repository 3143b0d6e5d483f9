// Stand-in for the Kotlin runtime's Ref.ObjectRef: an object a lambda can change.
package C3;

public final class d_2 {
    public Object l;
}
