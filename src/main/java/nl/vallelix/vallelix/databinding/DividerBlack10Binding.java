/*
 * Wraps a divider layout's inflated root View as a ViewBinding. bind stores the given view
 * unchanged, with no lookup or cast, and getRoot returns it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.divider_black_10, a single View with no ids of its own.
 */
public final class DividerBlack10Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DividerBlack10Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBlack10Binding bind(@NonNull View rootView) {
    return new DividerBlack10Binding(rootView);
  }
}
