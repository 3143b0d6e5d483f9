// Stand-in for AndroidX's Fragment: only named by the fragment exceptions.
package androidx.fragment.app;

/**
 * Empty, unlike Fragment, which has views and a lifecycle.
 */
public class Fragment {
}
