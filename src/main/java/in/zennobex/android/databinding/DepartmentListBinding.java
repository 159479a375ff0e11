/*
 * View binding for the department screen layout. inflate builds the layout and looks up four
 * required children by ID in a fixed order. Only when all four are found does it wrap them with
 * the root in a binding. The constructor keeps just the root, the app bar and the recycler view;
 * the toolbar and tab title must exist but are not stored. The first child that cannot be found
 * ends the lookup with a NullPointerException naming that child's resource.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.UnScrollRecyclerView;
import in.zennobex.android.widget.ControllableAppBarLayout;

public final class DepartmentListBinding {

    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ControllableAppBarLayout appBarLayout;
    @NonNull
    public final UnScrollRecyclerView recyclerView;

    /**
     * momentCordinatorLayout, momentToolbar and tabTitle are accepted here but not assigned to any
     * field.
     */
    private DepartmentListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ControllableAppBarLayout appBarLayout, @NonNull UnScrollRecyclerView recyclerView,
            @NonNull CoordinatorLayout momentCordinatorLayout, @NonNull Toolbar momentToolbar,
            @NonNull CustomTextView tabTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepartmentListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(R.layout.department_fragment, root, false);
        // id always holds the ID of the view looked up next, so a failed lookup leaves the right
        // ID for the error below. Example: if the app bar is found but the recycler view is not,
        // id is departmentsRecyclerView at the throw.
        int id = R.id.departmentsAppbar;
        ControllableAppBarLayout appBarLayout = (ControllableAppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.departmentsAppbar);
        if (appBarLayout != null) {
            id = R.id.departmentsRecyclerView;
            UnScrollRecyclerView recyclerView = (UnScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.departmentsRecyclerView);
            if (recyclerView != null) {
                // The top-level view of the layout is cast here, so it must be a CoordinatorLayout
                // or a ClassCastException is thrown.
                CoordinatorLayout momentCordinatorLayout = (CoordinatorLayout) view;
                id = R.id.momentToolbar;
                Toolbar momentToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.momentToolbar);
                if (momentToolbar != null) {
                    id = R.id.tabTitle;
                    CustomTextView tabTitle = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabTitle);
                    if (tabTitle != null) {
                        return new DepartmentListBinding((CoordinatorLayout) view, appBarLayout, recyclerView,
                                momentCordinatorLayout, momentToolbar, tabTitle);
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName turns the int ID into its
        // full resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
