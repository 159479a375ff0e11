/*
 * Builds a holder for the activity_orders_main layout that keeps its root ConstraintLayout, the
 * toolbar and the toolbar title. inflate() inflates the layout with no parent and looks up each
 * required child by id. It then either builds the holder or throws an exception that names the
 * first id it could not find. The caller attaches getRoot() to its own window or hierarchy.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

public final class ActivityOrdersMainBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CustomTextView toolbarTitle;

    private ActivityOrdersMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull Toolbar toolbar, @NonNull CustomTextView toolbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public final @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityOrdersMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any parent and nothing is attached here.
        View root = inflater.inflate(R.layout.activity_orders_main, null, false);
        // id always holds the id being looked up, so a break out of the labeled block reports the
        // view that was missing. For example, a found toolbar with an absent toolbarTitle reports
        // the resource name of toolbarTitle.
        int id;
        missingId: {

            // The inflated root is the container itself, so it needs no lookup and is passed as
            // both rootView and container.
            ConstraintLayout container = (ConstraintLayout) root;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            CustomTextView toolbarTitle = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbarTitle);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new ActivityOrdersMainBinding(container, container, toolbar, toolbarTitle);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
