/*
 * Gives typed access to the tab strip and page pager of the fragment_tabbed_user_list layout,
 * whose root must be a CoordinatorLayout. The inflate overloads create the tree and pass its root
 * to bind. bind checks the two ids in order and builds the binding only when both are found;
 * otherwise it names the first missing one in a NullPointerException.
 */
package nl.vallelix.vallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import nl.vallelix.meerlanden.R;

public final class FragmentTabbedUserListBinding implements ViewBinding {
    /**
     * Not found by id: bind casts the view it receives, so a root of any other class throws
     * ClassCastException there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout usersTabLayout;

    @NonNull
    public final ViewPager usersViewPager;

    private FragmentTabbedUserListBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout usersTabLayout,
            @NonNull ViewPager usersViewPager) {
        this.rootView = rootView;
        this.usersTabLayout = usersTabLayout;
        this.usersViewPager = usersViewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabbedUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabbedUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so layout params still come from parent; the flag below does
        // the adding and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_tabbed_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabbedUserListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.usersTabLayout;
            // The result is assigned to TabLayout, so a view of another class under this id throws
            // ClassCastException instead of reaching the null check.
            TabLayout usersTabLayout = rootView.findViewById(id);
            if (usersTabLayout == null) {
                break missingId;
            }

            id = R.id.usersViewPager;
            ViewPager usersViewPager = rootView.findViewById(id);
            if (usersViewPager == null) {
                break missingId;
            }

            return new FragmentTabbedUserListBinding((CoordinatorLayout) rootView, usersTabLayout, usersViewPager);
        }
        // Reached only through break; for example, if the tab layout exists but the pager does
        // not, id is R.id.usersViewPager and the message ends in id/usersViewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
