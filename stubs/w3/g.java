// Stand-in for the Kotlin runtime's Lambda: the base of function objects, with their arity.
package w3;

public abstract class g {
    public final int arity;

    public g(int arity) {
        this.arity = arity;
    }
}
