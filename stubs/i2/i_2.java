// Stand-in for Play services' Task: the result of a job that finishes later.
package i2;

public abstract class i_2 {
}
