/*
 * Binds the sort options layout: two RadioGroups, six RadioButtons and a label, found by id under
 * a ConstraintLayout root. inflate builds the tree from R.layout.fragment_task_sort_options and
 * forwards it to bind, which looks the nine ids up and gives them to the private constructor. The
 * binding only stores references; which button is checked and what a choice does are left to the
 * code using it. A missing id stops binding with a NullPointerException naming it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.meerlanden.R;

public final class FragmentTaskSortOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held separately from its buttons; bind finds the buttons through the root, not through this
   * group, so they are reachable whatever their parent is.
   */
  @NonNull
  public final RadioGroup radioGrpSortBy;

  @NonNull
  public final RadioGroup radioGrpSortOrder;

  /**
   * Each button is a field of its own, so a single option can be checked or queried directly as
   * well as through its group.
   */
  @NonNull
  public final RadioButton radioSortAscending;

  @NonNull
  public final RadioButton radioSortByAssignee;

  @NonNull
  public final RadioButton radioSortByCreationDate;

  @NonNull
  public final RadioButton radioSortByDueDate;

  @NonNull
  public final RadioButton radioSortByTaskName;

  @NonNull
  public final RadioButton radioSortDescending;

  @NonNull
  public final TextView txtSortingOrder;

  private FragmentTaskSortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGrpSortBy, @NonNull RadioGroup radioGrpSortOrder,
      @NonNull RadioButton radioSortAscending, @NonNull RadioButton radioSortByAssignee,
      @NonNull RadioButton radioSortByCreationDate, @NonNull RadioButton radioSortByDueDate,
      @NonNull RadioButton radioSortByTaskName, @NonNull RadioButton radioSortDescending,
      @NonNull TextView txtSortingOrder) {
    this.rootView = rootView;
    this.radioGrpSortBy = radioGrpSortBy;
    this.radioGrpSortOrder = radioGrpSortOrder;
    this.radioSortAscending = radioSortAscending;
    this.radioSortByAssignee = radioSortByAssignee;
    this.radioSortByCreationDate = radioSortByCreationDate;
    this.radioSortByDueDate = radioSortByDueDate;
    this.radioSortByTaskName = radioSortByTaskName;
    this.radioSortDescending = radioSortDescending;
    this.txtSortingOrder = txtSortingOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout root, then attaches by hand;
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentTaskSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSortOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the alphabetical order of the field names, not in layout order, so when
    // several ids are missing the one first in that order is the one reported.
    missingId: {
      id = R.id.radioGrpSortBy;
      RadioGroup radioGrpSortBy = (RadioGroup) rootView.findViewById(id);
      if (radioGrpSortBy == null) {
        break missingId;
      }

      id = R.id.radioGrpSortOrder;
      RadioGroup radioGrpSortOrder = (RadioGroup) rootView.findViewById(id);
      if (radioGrpSortOrder == null) {
        break missingId;
      }

      id = R.id.radioSortAscending;
      RadioButton radioSortAscending = (RadioButton) rootView.findViewById(id);
      if (radioSortAscending == null) {
        break missingId;
      }

      id = R.id.radioSortByAssignee;
      RadioButton radioSortByAssignee = (RadioButton) rootView.findViewById(id);
      if (radioSortByAssignee == null) {
        break missingId;
      }

      id = R.id.radioSortByCreationDate;
      RadioButton radioSortByCreationDate = (RadioButton) rootView.findViewById(id);
      if (radioSortByCreationDate == null) {
        break missingId;
      }

      id = R.id.radioSortByDueDate;
      RadioButton radioSortByDueDate = (RadioButton) rootView.findViewById(id);
      if (radioSortByDueDate == null) {
        break missingId;
      }

      id = R.id.radioSortByTaskName;
      RadioButton radioSortByTaskName = (RadioButton) rootView.findViewById(id);
      if (radioSortByTaskName == null) {
        break missingId;
      }

      id = R.id.radioSortDescending;
      RadioButton radioSortDescending = (RadioButton) rootView.findViewById(id);
      if (radioSortDescending == null) {
        break missingId;
      }

      id = R.id.txtSortingOrder;
      TextView txtSortingOrder = (TextView) rootView.findViewById(id);
      if (txtSortingOrder == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new FragmentTaskSortOptionsBinding((ConstraintLayout) rootView, radioGrpSortBy,
          radioGrpSortOrder, radioSortAscending, radioSortByAssignee, radioSortByCreationDate,
          radioSortByDueDate, radioSortByTaskName, radioSortDescending, txtSortingOrder);
    }
    // Example: a layout without radioSortByDueDate but with the five ids before it leaves id as
    // R.id.radioSortByDueDate, so the message ends in :id/radioSortByDueDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
