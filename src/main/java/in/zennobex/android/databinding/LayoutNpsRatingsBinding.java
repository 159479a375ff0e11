/*
 * Holds the five views of the ratings layout for a generated subclass to bind: a fixed list,
 * title, subtitle, icon and badge text.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class LayoutNpsRatingsBinding extends ViewDataBinding {
  public static final int TAG_KEY = 0;
    @NonNull
    public final FixedListView list;
    @NonNull
    public final CustomTextView title;
    @NonNull
    public final CustomTextView subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomTextView badge;

    /**
     * Forwards the binding component, root and observed field count to ViewDataBinding, then keeps
     * each given view in its matching final field.
     */
    public LayoutNpsRatingsBinding(Object bindingComponent, View root, int localFieldCount, FixedListView list, CustomTextView title, CustomTextView subtitle, ImageView icon, CustomTextView badge) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.badge = badge;
    }
}
