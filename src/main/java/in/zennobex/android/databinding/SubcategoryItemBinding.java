/*
 * View binding for the subcategory item layout that inflates item_subcategory and looks up its
 * required children by id. inflate returns a binding only when each looked-up child exists;
 * otherwise it throws with the name of the first missing id.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class SubcategoryItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same view as rootView, since the root is cast into this field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView subcategoryName;

    private SubcategoryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull NetworkImageView subCategoryIcon, @NonNull ConstraintLayout container,
            @NonNull TextView subcategoryName) {
        this.rootView = rootView;
        this.container = container;
        this.subcategoryName = subcategoryName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent) {
        // The layout is never attached to the parent; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_subcategory, parent, false);
        int id;
        // A break leaves the block with id still holding the id that failed, which the code after
        // the block turns into the error message.
        missingId: {
            id = R.id.subCategoryIcon;
            NetworkImageView subCategoryIcon = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subCategoryIcon == null) {
                break missingId;
            }

            // The root itself serves as the container, so it needs no lookup.
            ConstraintLayout container = (ConstraintLayout) root;

            id = R.id.subcategoryName;
            TextView subcategoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subcategoryName == null) {
                break missingId;
            }

            return new SubcategoryItemBinding((ConstraintLayout) root, subCategoryIcon, container,
                    subcategoryName);
        }
        // Resolves the failed id to its resource name so the exception text names the missing
        // view.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
