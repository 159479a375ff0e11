/*
 * Abstract data binding base for the moments screen that holds the nested binding of the
 * no-delivered-products layout, a checkbox, header and footer layouts, a recycler, a toolbar, a
 * card and three text views. It also carries two variables, a selected flag and a
 * MomentUploadViewModel, which subclasses store through the abstract setters.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MomentsBinding extends ViewDataBinding {

    /**
     * Binding of a nested layout, not a plain view, so its views are reached through this object.
     */
    @NonNull
    public final MomentsNoDeliveredProductsLayoutBinding includedLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView caption;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView title;
    @NonNull
    public final in.zennobex.android.components.textview.CustomTextView subtitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.RelativeLayout header;
    @NonNull
    public final android.widget.RelativeLayout footer;
    /**
     * Defaults to false until setSelected is called.
     */
    public boolean selected;
    /**
     * Null until setViewModel is called in a subclass.
     */
    public in.zennobex.android.viewmodel.moments.MomentUploadViewModel viewModel;

    /**
     * Parameters arrive in a different order from the fields, but each is assigned to the field of
     * the same name, so callers must pass them in this constructor order.
     */
    public MomentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MomentsNoDeliveredProductsLayoutBinding includedLayout
        , android.widget.RelativeLayout header
        , android.widget.RelativeLayout footer
        , androidx.recyclerview.widget.RecyclerView recycler
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout container
        , in.zennobex.android.components.textview.CustomTextView caption
        , in.zennobex.android.components.textview.CustomTextView title
        , androidx.appcompat.widget.Toolbar toolbar
        , in.zennobex.android.components.textview.CustomTextView subtitle
        , androidx.cardview.widget.CardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
        this.checkBox = checkBox;
        this.container = container;
        this.card = card;
        this.caption = caption;
        this.title = title;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
        this.recycler = recycler;
        this.header = header;
        this.footer = footer;
    }
    /**
     * Implemented by subclasses, which are expected to store the value and schedule a rebind.
     */
    public abstract void setSelected(boolean Selected);
    public abstract void setViewModel(in.zennobex.android.viewmodel.moments.MomentUploadViewModel ViewModel);
}
