/*
 * Abstract binding for a list layout that exposes its root RelativeLayout and its RecyclerView,
 * with a constant variable id of 0 set in a static block.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public static final int emptyVariableId;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    emptyVariableId = 0;
  }

  /**
   * The itemsList argument becomes the recyclerView field, so the list must be passed third, after
   * the placeholder image.
   */
  public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView placeholderImage, RecyclerView itemsList,
      CustomTextView placeholderText, CustomTextView placeholderSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = itemsList;
  }
}
