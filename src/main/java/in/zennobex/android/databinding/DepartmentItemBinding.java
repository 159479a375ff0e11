/*
 * Inflates the department page item layout without attaching it to the parent, then looks up the
 * image and the two header text views by id. A lookup that finds nothing leaves the labelled block
 * early, and the failed id is turned into its resource name for a NullPointerException. A binding
 * is therefore built only when all three child views are present, and the root itself doubles as
 * the item container.
 */
package in.zennobex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * View binding for a department page item.
 */
public final class DepartmentItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetworkImageView departmentItemImage;

  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final CustomTextView header1Text;

  @NonNull
  public final CustomTextView header2Text;

  private DepartmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NetworkImageView departmentItemImage, @NonNull RelativeLayout itemContainer,
      @NonNull CustomTextView header1Text, @NonNull CustomTextView header2Text) {
    this.rootView = rootView;
    this.departmentItemImage = departmentItemImage;
    this.itemContainer = itemContainer;
    this.header1Text = header1Text;
    this.header2Text = header2Text;
  }

  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartmentItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // view itself.
    View root = inflater.inflate(R.layout.department_page_item_layout, parent, false);
    // id always holds the lookup being tried, so after a break it names the missing view; for
    // example, a layout without header2 reaches the throw with id set to R.id.header2.
    int id;
    missingId: {
      id = R.id.departmentItemImage;
      NetworkImageView departmentItemImage = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (departmentItemImage == null) {
        break missingId;
      }

      // The root is cast instead of searched, so itemContainer and getRoot return the same view.
      RelativeLayout itemContainer = (RelativeLayout) root;

      id = R.id.header1;
      CustomTextView header1Text = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header1Text == null) {
        break missingId;
      }

      id = R.id.header2;
      CustomTextView header2Text = (CustomTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
      if (header2Text == null) {
        break missingId;
      }

      return new DepartmentItemBinding((RelativeLayout) root, departmentItemImage, itemContainer,
          header1Text, header2Text);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
