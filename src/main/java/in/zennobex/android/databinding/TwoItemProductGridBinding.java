package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.model.homepage.ProductGridRow;

/**
 * A product grid row made of two nested flex item bindings. setProductRow is left to the concrete
 * subclass.
 */
public abstract class TwoItemProductGridBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final BaseFlexItemBinding leftItem;
    @NonNull
    public final BaseFlexItemBinding rightItem;
    public ProductGridRow mProductRow;

    public TwoItemProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseFlexItemBinding leftItem , BaseFlexItemBinding rightItem ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftItem = leftItem;
        this.rightItem = rightItem;
    }

    public abstract void setProductRow(ProductGridRow ProductRow);
}
