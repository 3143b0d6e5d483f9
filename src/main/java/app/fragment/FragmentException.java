/*
 * Base unchecked exception that keeps the fragment involved alongside the message, so subclasses
 * only supply the text.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {
  public final Fragment fragment;

  public FragmentException(Fragment fragment, String message) {
    super(message);
    this.fragment = fragment;
  }
}
