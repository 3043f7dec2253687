/*
 * Wraps the empty-state layout's root TextView as a ViewBinding, so getRoot is typed as TextView.
 */
package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.group_list_empty_view, whose root TextView is the whole empty state.
 */
public final class GroupListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GroupListEmptyViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListEmptyViewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the passed root is not a TextView.
    return new GroupListEmptyViewBinding((TextView) rootView);
  }
}
