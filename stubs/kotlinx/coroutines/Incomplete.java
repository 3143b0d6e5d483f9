// Stand-in for kotlinx.coroutines' Incomplete: the state of a job not yet done.
package kotlinx.coroutines;

/**
 * Empty here; in kotlinx.coroutines it declares isActive and list.
 */
public interface Incomplete {
}
