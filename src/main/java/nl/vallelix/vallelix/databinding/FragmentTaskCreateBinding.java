/*
 * Binds the fragment_task_create layout, a FrameLayout root holding a task form, to typed fields
 * so callers can read and update its views directly. inflate creates the tree and passes the root
 * to bind. bind checks thirty-five ids in a fixed order and wraps the four divider includes in
 * DividerBlack10Binding objects. Only then does it call the private constructor with every
 * reference. Since only bind calls that constructor and it reaches the call only after every null
 * check passes, each instance has all fields set; the first absent id stops bind with a
 * NullPointerException naming it.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallelix.ui.view.imageView.AvatarImageView;

import nl.vallelix.meerlanden.R;

public final class FragmentTaskCreateBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind itself, not a child found by id.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views can be shown or hidden together through this single field; assignToIdGroup,
     * descriptionGroup and groupTags work the same way.
     */
    @NonNull
    public final Group assignToGroup;

    @NonNull
    public final Group assignToIdGroup;

    @NonNull
    public final TextView assignToTextView;

    @NonNull
    public final TextView assignedToNameTextView;

    @NonNull
    public final ImageButton attachImageButton;

    /**
     * A ScrollView holds at most one direct child, so content placed through this field belongs in
     * that child rather than beside it.
     */
    @NonNull
    public final ScrollView attachmentContainer;

    /**
     * Typed as plain View, so only View methods are available without a cast; descriptionDivider,
     * recipientSelectionContainer and tagsClickArea are typed the same way.
     */
    @NonNull
    public final View attachmentDivider;

    @NonNull
    public final AvatarImageView avatarImageView;

    /**
     * A Barrier draws nothing; its position follows the views it references, and barrierTags
     * behaves likewise.
     */
    @NonNull
    public final Barrier barrierAttachments;

    @NonNull
    public final Barrier barrierTags;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageButton dateSelectionClearButton;

    @NonNull
    public final View descriptionDivider;

    /**
     * The live editor view, so reading its text gives the current input at that moment, not a
     * value captured when bind ran; taskTitleEditText behaves the same.
     */
    @NonNull
    public final EditText descriptionEditText;

    @NonNull
    public final Group descriptionGroup;

    @NonNull
    public final TextView descriptionLabelTextView;

    /**
     * This and the other three divider fields hold bindings for an included layout, not views;
     * bind wrapped the view found under each id with DividerBlack10Binding.bind.
     */
    @NonNull
    public final DividerBlack10Binding divider;

    @NonNull
    public final DividerBlack10Binding divider2;

    @NonNull
    public final DividerBlack10Binding dividerAssignTo;

    @NonNull
    public final DividerBlack10Binding dividerTags;

    @NonNull
    public final TextView dueDateDateTextView;

    @NonNull
    public final TextView dueDateSelectionTextView;

    @NonNull
    public final TextView dueDateTextView;

    @NonNull
    public final TextView dueDateTimeTextView;

    /**
     * filesRecyclerView and imagesRecyclerView are separate lists; this class only hands them
     * over, so a caller must give each a layout manager and an adapter before it shows items.
     */
    @NonNull
    public final RecyclerView filesRecyclerView;

    @NonNull
    public final Group groupTags;

    @NonNull
    public final TextView iconTextView;

    @NonNull
    public final RecyclerView imagesRecyclerView;

    @NonNull
    public final TextView maxAttachmentTextView;

    @NonNull
    public final View recipientSelectionContainer;

    @NonNull
    public final TextView selectGroupTextView;

    @NonNull
    public final View tagsClickArea;

    @NonNull
    public final EditText taskTitleEditText;

    @NonNull
    public final TextView txtTagTitle;

    @NonNull
    public final TextView txtTags;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private FragmentTaskCreateBinding(@NonNull FrameLayout rootView, @NonNull Group assignToGroup,
            @NonNull Group assignToIdGroup, @NonNull TextView assignToTextView,
            @NonNull TextView assignedToNameTextView, @NonNull ImageButton attachImageButton,
            @NonNull ScrollView attachmentContainer, @NonNull View attachmentDivider,
            @NonNull AvatarImageView avatarImageView, @NonNull Barrier barrierAttachments,
            @NonNull Barrier barrierTags, @NonNull CheckBox checkBox, @NonNull ImageButton dateSelectionClearButton,
            @NonNull View descriptionDivider, @NonNull EditText descriptionEditText,
            @NonNull Group descriptionGroup, @NonNull TextView descriptionLabelTextView,
            @NonNull DividerBlack10Binding divider, @NonNull DividerBlack10Binding divider2,
            @NonNull DividerBlack10Binding dividerAssignTo, @NonNull DividerBlack10Binding dividerTags,
            @NonNull TextView dueDateDateTextView, @NonNull TextView dueDateSelectionTextView,
            @NonNull TextView dueDateTextView, @NonNull TextView dueDateTimeTextView,
            @NonNull RecyclerView filesRecyclerView, @NonNull Group groupTags, @NonNull TextView iconTextView,
            @NonNull RecyclerView imagesRecyclerView, @NonNull TextView maxAttachmentTextView,
            @NonNull View recipientSelectionContainer, @NonNull TextView selectGroupTextView,
            @NonNull View tagsClickArea, @NonNull EditText taskTitleEditText, @NonNull TextView txtTagTitle,
            @NonNull TextView txtTags) {
        // Only stores references; no view is changed, so creating the binding has no visible
        // effect on the layout.
        this.rootView = rootView;
        this.assignToGroup = assignToGroup;
        this.assignToIdGroup = assignToIdGroup;
        this.assignToTextView = assignToTextView;
        this.assignedToNameTextView = assignedToNameTextView;
        this.attachImageButton = attachImageButton;
        this.attachmentContainer = attachmentContainer;
        this.attachmentDivider = attachmentDivider;
        this.avatarImageView = avatarImageView;
        this.barrierAttachments = barrierAttachments;
        this.barrierTags = barrierTags;
        this.checkBox = checkBox;
        this.dateSelectionClearButton = dateSelectionClearButton;
        this.descriptionDivider = descriptionDivider;
        this.descriptionEditText = descriptionEditText;
        this.descriptionGroup = descriptionGroup;
        this.descriptionLabelTextView = descriptionLabelTextView;
        this.divider = divider;
        this.divider2 = divider2;
        this.dividerAssignTo = dividerAssignTo;
        this.dividerTags = dividerTags;
        this.dueDateDateTextView = dueDateDateTextView;
        this.dueDateSelectionTextView = dueDateSelectionTextView;
        this.dueDateTextView = dueDateTextView;
        this.dueDateTimeTextView = dueDateTimeTextView;
        this.filesRecyclerView = filesRecyclerView;
        this.groupTags = groupTags;
        this.iconTextView = iconTextView;
        this.imagesRecyclerView = imagesRecyclerView;
        this.maxAttachmentTextView = maxAttachmentTextView;
        this.recipientSelectionContainer = recipientSelectionContainer;
        this.selectGroupTextView = selectGroupTextView;
        this.tagsClickArea = tagsClickArea;
        this.taskTitleEditText = taskTitleEditText;
        this.txtTagTitle = txtTagTitle;
        this.txtTags = txtTags;
    }

    /**
     * Returning FrameLayout rather than View narrows the interface's return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no container is used to build the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded; the next step adds the view instead, which needs parent
        // to be non-null when the flag is true.
        View root = inflater.inflate(R.layout.fragment_task_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskCreateBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Each lookup searches rootView and all its descendants, itself included, and returns
            // the first match, so a duplicated id binds whichever view is found first.
            id = R.id.assignToGroup;
            Group assignToGroup = rootView.findViewById(id);
            if (assignToGroup == null) {
                break missingId;
            }

            // Each Group has its own id, so finding assignToGroup says nothing about whether this
            // one exists.
            id = R.id.assignToIdGroup;
            Group assignToIdGroup = rootView.findViewById(id);
            if (assignToIdGroup == null) {
                break missingId;
            }

            id = R.id.assignToTextView;
            TextView assignToTextView = rootView.findViewById(id);
            if (assignToTextView == null) {
                break missingId;
            }

            id = R.id.assignedToNameTextView;
            TextView assignedToNameTextView = rootView.findViewById(id);
            if (assignedToNameTextView == null) {
                break missingId;
            }

            id = R.id.attachImageButton;
            ImageButton attachImageButton = rootView.findViewById(id);
            if (attachImageButton == null) {
                break missingId;
            }

            id = R.id.attachmentContainer;
            ScrollView attachmentContainer = rootView.findViewById(id);
            if (attachmentContainer == null) {
                break missingId;
            }

            id = R.id.attachmentDivider;
            View attachmentDivider = rootView.findViewById(id);
            if (attachmentDivider == null) {
                break missingId;
            }

            id = R.id.avatarImageView;
            // The result is assigned to AvatarImageView, so a view of another class under this id
            // throws ClassCastException rather than reaching the null check.
            AvatarImageView avatarImageView = rootView.findViewById(id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.barrierAttachments;
            Barrier barrierAttachments = rootView.findViewById(id);
            if (barrierAttachments == null) {
                break missingId;
            }

            // Barriers and Groups draw nothing, yet they are still children with ids, so the same
            // presence check applies to them.
            id = R.id.barrierTags;
            Barrier barrierTags = rootView.findViewById(id);
            if (barrierTags == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.dateSelectionClearButton;
            ImageButton dateSelectionClearButton = rootView.findViewById(id);
            if (dateSelectionClearButton == null) {
                break missingId;
            }

            id = R.id.descriptionDivider;
            View descriptionDivider = rootView.findViewById(id);
            if (descriptionDivider == null) {
                break missingId;
            }

            id = R.id.descriptionEditText;
            EditText descriptionEditText = rootView.findViewById(id);
            if (descriptionEditText == null) {
                break missingId;
            }

            id = R.id.descriptionGroup;
            Group descriptionGroup = rootView.findViewById(id);
            if (descriptionGroup == null) {
                break missingId;
            }

            id = R.id.descriptionLabelTextView;
            TextView descriptionLabelTextView = rootView.findViewById(id);
            if (descriptionLabelTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            // Looked up as plain View and wrapped only after the null check, so
            // DividerBlack10Binding.bind never receives null; divider2, dividerAssignTo and
            // dividerTags follow the same steps.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            DividerBlack10Binding binding_divider = DividerBlack10Binding.bind(divider);

            id = R.id.divider2;
            View divider2 = rootView.findViewById(id);
            if (divider2 == null) {
                break missingId;
            }
            DividerBlack10Binding binding_divider2 = DividerBlack10Binding.bind(divider2);

            id = R.id.dividerAssignTo;
            View dividerAssignTo = rootView.findViewById(id);
            if (dividerAssignTo == null) {
                break missingId;
            }
            DividerBlack10Binding binding_dividerAssignTo = DividerBlack10Binding.bind(dividerAssignTo);

            id = R.id.dividerTags;
            View dividerTags = rootView.findViewById(id);
            if (dividerTags == null) {
                break missingId;
            }
            DividerBlack10Binding binding_dividerTags = DividerBlack10Binding.bind(dividerTags);

            id = R.id.dueDateDateTextView;
            TextView dueDateDateTextView = rootView.findViewById(id);
            if (dueDateDateTextView == null) {
                break missingId;
            }

            id = R.id.dueDateSelectionTextView;
            TextView dueDateSelectionTextView = rootView.findViewById(id);
            if (dueDateSelectionTextView == null) {
                break missingId;
            }

            id = R.id.dueDateTextView;
            TextView dueDateTextView = rootView.findViewById(id);
            if (dueDateTextView == null) {
                break missingId;
            }

            id = R.id.dueDateTimeTextView;
            TextView dueDateTimeTextView = rootView.findViewById(id);
            if (dueDateTimeTextView == null) {
                break missingId;
            }

            id = R.id.filesRecyclerView;
            // Unlike the View-typed lookups, this assignment can also fail on type: a
            // non-RecyclerView under this id throws ClassCastException.
            RecyclerView filesRecyclerView = rootView.findViewById(id);
            if (filesRecyclerView == null) {
                break missingId;
            }

            id = R.id.groupTags;
            Group groupTags = rootView.findViewById(id);
            if (groupTags == null) {
                break missingId;
            }

            id = R.id.iconTextView;
            TextView iconTextView = rootView.findViewById(id);
            if (iconTextView == null) {
                break missingId;
            }

            id = R.id.imagesRecyclerView;
            RecyclerView imagesRecyclerView = rootView.findViewById(id);
            if (imagesRecyclerView == null) {
                break missingId;
            }

            id = R.id.maxAttachmentTextView;
            TextView maxAttachmentTextView = rootView.findViewById(id);
            if (maxAttachmentTextView == null) {
                break missingId;
            }

            id = R.id.recipientSelectionContainer;
            // Plain View lookups accept a view of any class, so this step and tagsClickArea can
            // fail only on a missing id, never on type.
            View recipientSelectionContainer = rootView.findViewById(id);
            if (recipientSelectionContainer == null) {
                break missingId;
            }

            id = R.id.selectGroupTextView;
            TextView selectGroupTextView = rootView.findViewById(id);
            if (selectGroupTextView == null) {
                break missingId;
            }

            id = R.id.tagsClickArea;
            View tagsClickArea = rootView.findViewById(id);
            if (tagsClickArea == null) {
                break missingId;
            }

            id = R.id.taskTitleEditText;
            EditText taskTitleEditText = rootView.findViewById(id);
            if (taskTitleEditText == null) {
                break missingId;
            }

            id = R.id.txtTagTitle;
            TextView txtTagTitle = rootView.findViewById(id);
            if (txtTagTitle == null) {
                break missingId;
            }

            id = R.id.txtTags;
            TextView txtTags = rootView.findViewById(id);
            if (txtTags == null) {
                break missingId;
            }

            // Reached only after all thirty-five lookups succeed; the cast here throws
            // ClassCastException if the layout's root is not a FrameLayout.
            return new FragmentTaskCreateBinding((FrameLayout) rootView, assignToGroup, assignToIdGroup,
                    assignToTextView, assignedToNameTextView, attachImageButton, attachmentContainer,
                    attachmentDivider, avatarImageView, barrierAttachments, barrierTags, checkBox,
                    dateSelectionClearButton, descriptionDivider, descriptionEditText, descriptionGroup,
                    descriptionLabelTextView, binding_divider, binding_divider2, binding_dividerAssignTo,
                    binding_dividerTags, dueDateDateTextView, dueDateSelectionTextView, dueDateTextView,
                    dueDateTimeTextView, filesRecyclerView, groupTags, iconTextView, imagesRecyclerView,
                    maxAttachmentTextView, recipientSelectionContainer, selectGroupTextView, tagsClickArea,
                    taskTitleEditText, txtTagTitle, txtTags);
        }
        // id still holds the last id tried, which is the one that failed: if every view through
        // dueDateTimeTextView exists but filesRecyclerView does not, the message ends in
        // id/filesRecyclerView and the ten later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
