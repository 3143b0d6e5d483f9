/*
 * Fragment exception that passes the given fragment and message unchanged to the base class.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentSetupException extends FragmentException {
  public FragmentSetupException(Fragment fragment, String message) {
    super(fragment, message);
  }
}
