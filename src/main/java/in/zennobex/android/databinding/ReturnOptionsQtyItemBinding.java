/*
 * Base binding type that exposes three divider views of a quantity row as public final fields, set
 * once from constructor arguments, while the binding component, root and observable slot count go
 * to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ReturnOptionsQtyItemBinding extends androidx.databinding.ViewDataBinding {

      @NonNull
      public final View firstDivider;
      @NonNull
      public final View secondDivider;
      @NonNull
      public final View thirdDivider;

    public ReturnOptionsQtyItemBinding(Object bindingComponent, View root, int localFieldCount
        , View firstDivider, View secondDivider, View thirdDivider, CustomTextView quantityText) {
        super(bindingComponent, root, localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
}
