package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.view_merged_horizontal_progress_bar. A merge layout adds no view of its own, so the
 * root is the ProgressBar itself, found by its id R.id.horizontalProgressBar.
 */
public final class ViewMergedHorizontalProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewMergedHorizontalProgressBarBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergedHorizontalProgressBarBinding bind(@NonNull View rootView) {
    return new ViewMergedHorizontalProgressBarBinding((ProgressBar) rootView);
  }
}
