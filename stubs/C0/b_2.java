// Stand-in for Play Billing's BillingResult: b the response code.
package C0;

public final class b_2 {
    public final int b;

    public b_2(int b) {
        this.b = b;
    }
}
