// Stand-in for Play Billing's ProductDetails: c the product id, f its title.
package S0;

public final class e_2 {
    public final String c;
    public final String f;

    public e_2(String c, String f) {
        this.c = c;
        this.f = f;
    }
}
