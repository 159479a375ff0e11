/*
 * Abstract data binding for a group header. It stores a title text view and two plain views,
 * divider and separator, as final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FavouriteBrandsGroupHeaderBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;
    @NonNull
    public final CustomTextView title;


    public FavouriteBrandsGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView title , View divider , View separator ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.separator = separator;
    }
}
