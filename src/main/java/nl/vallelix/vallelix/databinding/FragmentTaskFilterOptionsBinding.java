/*
 * Gives typed access to the task filter options layout, including three sub-layouts that are
 * exposed as their own bindings rather than as plain views. inflate builds the tree from
 * R.layout.fragment_task_filter_options and passes it to bind, which resolves each id in order,
 * wraps the nested ones, and hands everything to the private constructor. A ConstraintLayout root
 * is required, and the first absent id aborts binding with a NullPointerException that names it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.meerlanden.R;

public final class FragmentTaskFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of a nested layout rather than a view; its own fields give access to the views inside
   * that sub-layout.
   */
  @NonNull
  public final ViewMergedClearFiltersButtonBinding btnClearFilters;

  /**
   * dividerShowCompleted and dividerTags share the DividerBlack10Binding type but are separate
   * instances, each built in bind from its own view.
   */
  @NonNull
  public final DividerBlack10Binding dividerShowCompleted;

  @NonNull
  public final DividerBlack10Binding dividerTags;

  @NonNull
  public final Group groupTags;

  @NonNull
  public final ImageView imgTagsArrowRight;

  @NonNull
  public final SwitchCompat switchShowCompletedTasks;

  @NonNull
  public final TextView txtShowCompletedTasks;

  @NonNull
  public final TextView txtTags;

  private FragmentTaskFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMergedClearFiltersButtonBinding btnClearFilters,
      @NonNull DividerBlack10Binding dividerShowCompleted,
      @NonNull DividerBlack10Binding dividerTags, @NonNull Group groupTags,
      @NonNull ImageView imgTagsArrowRight, @NonNull SwitchCompat switchShowCompletedTasks,
      @NonNull TextView txtShowCompletedTasks, @NonNull TextView txtTags) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.dividerShowCompleted = dividerShowCompleted;
    this.dividerTags = dividerTags;
    this.groupTags = groupTags;
    this.imgTagsArrowRight = imgTagsArrowRight;
    this.switchShowCompletedTasks = switchShowCompletedTasks;
    this.txtShowCompletedTasks = txtShowCompletedTasks;
    this.txtTags = txtTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout root is returned rather than parent, then
   * attaches it by hand; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTaskFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_filter_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskFilterOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnClearFilters;
      View btnClearFilters = rootView.findViewById(id);
      if (btnClearFilters == null) {
        break missingId;
      }
      // The view is wrapped right after its null check, so if this nested bind throws, groupTags
      // and the later ids are never looked up.
      ViewMergedClearFiltersButtonBinding binding_btnClearFilters = ViewMergedClearFiltersButtonBinding.bind(btnClearFilters);

      id = R.id.dividerShowCompleted;
      View dividerShowCompleted = rootView.findViewById(id);
      if (dividerShowCompleted == null) {
        break missingId;
      }
      DividerBlack10Binding binding_dividerShowCompleted = DividerBlack10Binding.bind(dividerShowCompleted);

      id = R.id.dividerTags;
      View dividerTags = rootView.findViewById(id);
      if (dividerTags == null) {
        break missingId;
      }
      DividerBlack10Binding binding_dividerTags = DividerBlack10Binding.bind(dividerTags);

      id = R.id.groupTags;
      Group groupTags = (Group) rootView.findViewById(id);
      if (groupTags == null) {
        break missingId;
      }

      id = R.id.imgTagsArrowRight;
      ImageView imgTagsArrowRight = (ImageView) rootView.findViewById(id);
      if (imgTagsArrowRight == null) {
        break missingId;
      }

      id = R.id.switchShowCompletedTasks;
      SwitchCompat switchShowCompletedTasks = (SwitchCompat) rootView.findViewById(id);
      if (switchShowCompletedTasks == null) {
        break missingId;
      }

      id = R.id.txtShowCompletedTasks;
      TextView txtShowCompletedTasks = (TextView) rootView.findViewById(id);
      if (txtShowCompletedTasks == null) {
        break missingId;
      }

      id = R.id.txtTags;
      TextView txtTags = (TextView) rootView.findViewById(id);
      if (txtTags == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentTaskFilterOptionsBinding((ConstraintLayout) rootView,
          binding_btnClearFilters, binding_dividerShowCompleted, binding_dividerTags, groupTags,
          imgTagsArrowRight, switchShowCompletedTasks, txtShowCompletedTasks, txtTags);
    }
    // id is the last one tried: if the first five ids are found but switchShowCompletedTasks is
    // not, id is R.id.switchShowCompletedTasks and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
