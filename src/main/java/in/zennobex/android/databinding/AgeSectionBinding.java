/*
 * Inflates the age section item and exposes its root ConstraintLayout and two heading TextViews.
 * inflate() builds it without attaching it to the parent, casts the root to serve as the
 * container, then looks up the two headings in order. If a heading is not found, the labeled block
 * ends at that point. The id being searched for is turned into a resource name for a
 * NullPointerException.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;

public final class AgeSectionBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView heading1Text;

    @NonNull
    public final TextView heading2Text;

    /**
     * inflate() passes the same object as rootView and parent, so container and getRoot() refer to
     * one view.
     */
    private AgeSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout
        parent, @NonNull TextView heading1View,
        @NonNull TextView heading2View) {
        this.rootView = rootView;
        this.container = parent;
        this.heading1Text = heading1View;
        this.heading2Text = heading2View;
    }

    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgeSectionBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_age_section, parent, false);
        int id;
        missingId: {
            // The container is the root itself, so only the two headings can be missing.
            ConstraintLayout container = (ConstraintLayout) root;

            id = R.id.h1Text;
            TextView heading1Text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (heading1Text == null) {
                break missingId;
            }

            id = R.id.h2Text;
            TextView heading2Text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (heading2Text == null) {
                break missingId;
            }

            return new AgeSectionBinding((ConstraintLayout) root, container, heading1Text,
                heading2Text);
        }
        // For example, a layout without h2Text passes the first check, breaks at the second, and
        // the message names h2Text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
