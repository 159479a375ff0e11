/*
 * View binding for one category row. inflate() inflates item_category, looks up the icon, name,
 * divider and expand icon by id, and hands them with the root to a private constructor. A missing
 * child stops the lookups and ends in a NullPointerException that names the missing id, so a
 * returned binding has every field filled. The root view also serves as container.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.network.widget.NetworkImageView;

public final class ItemCategoryBinding {
  @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final NetworkImageView categoryIcon;
  
    @NonNull
    public final ConstraintLayout container;
  
    @NonNull
    public final TextView categoryNameView;
  
    @NonNull
    public final View divider;
  
    @NonNull
    public final ImageView expandListIcon;

    /**
     * container and rootView receive the same ConstraintLayout from inflate().
     */
    private ItemCategoryBinding(@NonNull ConstraintLayout rootView,
                                @NonNull NetworkImageView categoryIcon, @NonNull ConstraintLayout container
                                , @NonNull TextView categoryName, @NonNull View divider,
                                @NonNull ImageView expandIcon) {
      this.rootView = rootView;
      this.categoryIcon = categoryIcon;
      this.container = container;
      this.categoryNameView = categoryName;
      this.divider = divider;
      this.expandListIcon = expandIcon;
    }

  @NonNull
    public final ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root)
    {
      // The inflated row is not attached to root; root only provides layout parameters, so the
      // caller must add the view itself.
      View rootView = inflater.inflate(R.layout.item_category, root, false);
        // On a missing view, id holds the id of that view when leaving the block.
        int id;
        // Each lookup writes id before searching, so a break leaves id naming the view that was
        // not found, and the code after the block reports it.
        missingId: {
            id = R.id.categoryIcon;
            NetworkImageView categoryIcon = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (categoryIcon == null) {
                break missingId;
            }

          // The root itself serves as container; a root that is not a ConstraintLayout throws
          // ClassCastException here.
          ConstraintLayout container = (ConstraintLayout) rootView;

          id = R.id.categoryNameView;
          TextView categoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (categoryName == null) {
            break missingId;
            }

          id = R.id.divider;
          View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (divider == null) {
            break missingId;
            }

          id = R.id.expandListIcon;
          ImageView expandIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
          if (expandIcon == null) {
            break missingId;
            }

          return new ItemCategoryBinding((ConstraintLayout) rootView, categoryIcon,
                  container, categoryName, divider, expandIcon);
                  }
          // getResourceName() turns the numeric id into its full resource name for the message.
          String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
  }
