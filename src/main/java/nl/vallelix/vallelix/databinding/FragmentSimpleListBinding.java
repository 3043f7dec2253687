/*
 * Gives typed access to the views of the fragment_simple_list layout, so callers use fields
 * instead of looking each view up. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each required id under that root, wraps the two included sub-layouts in
 * their own binding objects, and builds the instance only once all are found. The first absent id
 * aborts with a NullPointerException naming it, so a layout missing a view fails at binding time
 * rather than at first use.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import nl.vallelix.meerlanden.R;

public final class FragmentSimpleListBinding implements ViewBinding {
    /**
     * Same object as content; kept private and reached through getRoot by code that only knows the
     * ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root view into this field, so it and getRoot always
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final NestedScrollView emptyLayout;

    /**
     * Wraps an included layout; its inner views are reached through this object's own fields, not
     * through this class.
     */
    @NonNull
    public final GroupListEmptyViewBinding groupListEmptyView;

    @NonNull
    public final ViewMergedHorizontalProgressBarBinding horizontalProgressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentSimpleListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
            @NonNull NestedScrollView emptyLayout, @NonNull GroupListEmptyViewBinding groupListEmptyView,
            @NonNull ViewMergedHorizontalProgressBarBinding horizontalProgressBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.content = content;
        this.emptyLayout = emptyLayout;
        this.groupListEmptyView = groupListEmptyView;
        this.horizontalProgressBar = horizontalProgressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Declaring LinearLayout rather than View narrows the interface's return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is created detached and no container is used to build its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // left to the flag below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_simple_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // A layout whose root is not a LinearLayout fails here with ClassCastException, before
            // any id is checked.
            LinearLayout content = (LinearLayout) rootView;

            id = R.id.emptyLayout;
            NestedScrollView emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.groupListEmptyView;
            View groupListEmptyView = rootView.findViewById(id);
            if (groupListEmptyView == null) {
                break missingId;
            }
            // Only reached once the view exists, so the nested bind never receives null.
            GroupListEmptyViewBinding binding_groupListEmptyView = GroupListEmptyViewBinding.bind(groupListEmptyView);

            id = R.id.horizontalProgressBar;
            View horizontalProgressBar = rootView.findViewById(id);
            if (horizontalProgressBar == null) {
                break missingId;
            }
            ViewMergedHorizontalProgressBarBinding binding_horizontalProgressBar = ViewMergedHorizontalProgressBarBinding.bind(horizontalProgressBar);

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as content.
            return new FragmentSimpleListBinding((LinearLayout) rootView, content, emptyLayout,
                    binding_groupListEmptyView, binding_horizontalProgressBar, recyclerView, refreshLayout);
        }
        // Example: if emptyLayout and groupListEmptyView exist but horizontalProgressBar does not,
        // id holds R.id.horizontalProgressBar and the message ends in id/horizontalProgressBar;
        // recyclerView and refreshLayout are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
