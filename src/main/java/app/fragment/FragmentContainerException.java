package app.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentContainerException extends FragmentException {
  public final ViewGroup container;

  // 1: el contenedor no es un FragmentContainerView; otro valor: uso de la etiqueta <fragment>.
  public FragmentContainerException(Fragment fragment, ViewGroup container, int isFragmentView) {
    // Both messages concatenate the toString() of the fragment and the container, so a null in
    // either prints "null" instead of throwing.
    super(fragment, isFragmentView == 1
        ? "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView"
        : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
    // The container is also kept as a field, so handlers can reach it without parsing the message.
    this.container = container;
  }
}
