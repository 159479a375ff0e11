/*
 * Abstract data binding for a row showing two product tiles. Each tile is an included
 * BaseFlexItemBinding kept as a final field. The row also has a ProductGridRow variable whose
 * setter subclasses supply. getProductRow returns mProductRow, which stays null until something
 * assigns it.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.model.homepage.ProductGridRow;

public abstract class TwoItemProductGridBinding extends androidx.databinding.ViewDataBinding {

    public static final int defaultIndex = 0;
    @NonNull
    public final BaseFlexItemBinding firstItem;
    @NonNull
    public final BaseFlexItemBinding secondItem;
    public ProductGridRow mProductRow;

    public TwoItemProductGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseFlexItemBinding firstItem , BaseFlexItemBinding secondItem ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
    }

    public ProductGridRow getProductRow() {
        return mProductRow;
    }

    public abstract void setProductRow(ProductGridRow ProductRow);
}
