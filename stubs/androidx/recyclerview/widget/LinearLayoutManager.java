// Stand-in for AndroidX's LinearLayoutManager: the list's orientation (1 vertical).
package androidx.recyclerview.widget;

/**
 * Only stores the orientation; nothing lays rows out by it.
 */
public final class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
