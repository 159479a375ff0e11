package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Holds the two text views of the order cancel header. A concrete subclass supplies them.
 */
public abstract class OrderCancelHeaderBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final CustomTextView primaryText;
    @NonNull
    public final CustomTextView secondaryText;


    public OrderCancelHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView primaryText , CustomTextView secondaryText ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
