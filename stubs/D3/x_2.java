// Stand-in for kotlinx.coroutines' Job.
package D3;

public interface x_2 {
}
