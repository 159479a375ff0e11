/*
 * Holds a row of three BaseFlexItemBinding cells and the ProductGridRow they show. The constructor
 * stores the three nested bindings, and a subclass's setProductGridRow decides how a row reaches
 * them.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.model.homepage.ProductGridRow;

public abstract class ProductGridBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final BaseFlexItemBinding firstItem;
    @NonNull
    public final BaseFlexItemBinding secondItem;
    @NonNull
    public final BaseFlexItemBinding thirdItem;
    /**
     * Not final, and not assigned in this class; setProductGridRow implementations are left to
     * fill it.
     */
    public ProductGridRow productGridRow;

    public ProductGridBinding(Object bindingComponent, View root, int localFieldCount, BaseFlexItemBinding firstItem, BaseFlexItemBinding secondItem, BaseFlexItemBinding thirdItem) {
        super(bindingComponent, root, localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    public abstract void setProductGridRow(@Nullable ProductGridRow productGridRow);
}
