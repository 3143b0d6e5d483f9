// Stand-in for kotlinx.coroutines' Incomplete: the state of a job not yet done.
package D3;

public interface J_2 {
}
