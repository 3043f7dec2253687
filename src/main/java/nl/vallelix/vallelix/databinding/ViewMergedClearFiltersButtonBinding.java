package nl.vallelix.vallelix.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.meerlanden.R;

/**
 * Binds R.layout.view_merged_clear_filters_button. A merge layout adds no view of its own, so the
 * including binding passes the button itself, which findViewById matches by its own id.
 */
public final class ViewMergedClearFiltersButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnClearFilters;

  private ViewMergedClearFiltersButtonBinding(@NonNull View rootView,
      @NonNull Button btnClearFilters) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMergedClearFiltersButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClearFilters;
      Button btnClearFilters = (Button) rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }

      return new ViewMergedClearFiltersButtonBinding(rootView, btnClearFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
