// Stand-in for the receiver of DelayedCallback's second kind.
package n0;

import java.io.Serializable;

public interface b_2 {
    void d(int arg, Serializable payload);
}
