/*
 * View binding for the account help section: inflate builds the layout, finds the required
 * helpItems child and wraps it with HelpOptionsBinding.bind, and getRoot returns the root
 * LinearLayout.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class HelpSectionBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HelpOptionsBinding helpItems;

    private HelpSectionBinding(@NonNull LinearLayout rootView, @NonNull HelpOptionsBinding helpItems) {
        this.rootView = rootView;
        this.helpItems = helpItems;
    }

    @NonNull
    public static HelpSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller must add getRoot() to a parent itself; parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.account_help_section, parent, false);
        int id = R.id.helpItems;
        View helpItems = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        // A layout without the helpItems child fails at once with a NullPointerException naming
        // the missing resource.
        if (helpItems == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        } else {
            return new HelpSectionBinding((LinearLayout) root,
                    HelpOptionsBinding.bind(helpItems));
        }
    }

    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

}
