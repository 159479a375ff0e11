/*
 * Keeps a size chip in step with one SkuItemViewModel. setVariable stores the view model,
 * registers it in observable slot 0 and marks it dirty; later property changes arrive through
 * onFieldChange and add more dirty bits. executeBindings takes and clears those bits under the
 * object's lock, reads size, price, stock and checked state from the view model, and pushes them
 * to the text views and to the frame's background and click handler. Every read and write of
 * mDirtyFlags is synchronized on the binding, so setting bits and the take-and-clear in
 * executeBindings can't interleave.
 */
package in.zennobex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binds one SkuItemViewModel to a size chip. Dirty bits: 1 means the view model was replaced or
 * its field 0 changed, 2 means its field 10 changed, and 4 is set by invalidateAll().
 */
public final class ItemAgeSizePickerBinding extends OrderSummaryBinding  {

    /**
     * Null because the layout includes no child layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only quantity_left is found by id, and it lands in slot 6; the other slots are filled
        // from the layout's binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.quantity_left, 6);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() first clears them.
     */
    private long mDirtyFlags = -1L;

    public ItemAgeSizePickerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array, one per view passed to the base
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemAgeSizePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot used for the view model. The
        // views are passed in the base class's parameter order, not slot order, so slot 2 comes
        // first.
        super(bindingComponent, root, 1
                , (CustomTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[3]
                , (FrameLayout) bindings[0]
                , (CustomTextView) bindings[4]
                );
        // Clears the binding tags that mapBindings used to find these views; quantity_left is
        // skipped because it was found by id.
        this.footerText.setTag(null);
        this.frame.setTag(null);
        this.amountText.setTag(null);
        this.buttonText.setTag(null);
        this.container.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // Sets bit 4 and schedules the first executeBindings, so the views are filled even if
        // setVariable is never called.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock gives a consistent read of the flags that other synchronized methods write.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 4 is inside both the 5 and 7 masks in executeBindings(), so it
            // forces every binding to be reapplied.
            mDirtyFlags = 4L;
        }
        // Schedules executeBindings for a later frame instead of binding at once.
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one setVariable registers the view model in; returning true lets the
        // library schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((in.zennobex.android.viewmodel.SkuItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(in.zennobex.android.viewmodel.SkuItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        // Any other field id is ignored and returns false, so no rebind happens for it.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 140 returns false, telling the caller this layout has no such
        // variable.
        if (140 == variableId) {
            // Registering before storing moves the change listener from the old view model to the
            // new one, so the old one can no longer dirty this binding.
            updateRegistration(0, (in.zennobex.android.viewmodel.SkuItemViewModel) variable);
            this.viewModel = (in.zennobex.android.viewmodel.SkuItemViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Notifies observers of the binding itself that the variable changed.
            notifyPropertyChanged(140);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSize = null;
        boolean viewModelIsOutOfStock = false;
        in.zennobex.android.hsplp.ui.activity.ClickDispatcher viewModelSelectViewHolderAndroidViewViewOnClickListener = null;
        Drawable frameAndroidBackgroundChecked = null;
        int headerTextAndroidViewVISIBLEViewGONE = 0;
        // The field is read once into a local so the whole pass uses the same view model.
        in.zennobex.android.viewmodel.SkuItemViewModel viewModel = this.viewModel;
        boolean viewModelIsChecked = false;
        int buttonTextAndroidViewGONEViewVISIBLE = 0;
        int amountTextAndroidViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelIsInStock = false;
        java.lang.String viewModelPriceText = null;

        if ((dirtyFlags & 7L) != 0) {


            // Bits 1 and 4 pass this mask but bit 2 alone does not. For example, with dirtyFlags =
            // 2 (only field 10 changed), 2 & 5 = 0, so this block is skipped and only the
            // background is redone.
            if ((dirtyFlags & 5L) != 0) {

                // With a null view model the defaults stay: null texts, no click listener, not in
                // stock, not out of stock, so the header is GONE and the button and amount are
                // VISIBLE.
                if (viewModel != null) {
                    // read viewModel.size
                    viewModelSize = viewModel.getSize();
                    // read viewModel.isOutOfStock()
                    viewModelIsOutOfStock = viewModel.isOutOfStock();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // A new ClickDispatcher holding the view model and 11 is built on every pass
                    // through this block.
                    viewModelSelectViewHolderAndroidViewViewOnClickListener = (((new in.zennobex.android.hsplp.ui.activity.ClickDispatcher(viewModel, 11))));
                    // read viewModel.isInStock()
                    viewModelIsInStock = viewModel.isInStock();
                }


                if((dirtyFlags & 5L) != 0) {
                    if(viewModelIsOutOfStock) {
                            dirtyFlags |= 1024L;
                            dirtyFlags |= 256L;
                            dirtyFlags |= 64L;
                    }
                    else {
                            dirtyFlags |= 512L;
                            dirtyFlags |= 128L;
                            dirtyFlags |= 32L;
                    }
                }


                    // read viewModel.isOutOfStock() ? View.VISIBLE : View.GONE
                    headerTextAndroidViewVISIBLEViewGONE = ((viewModelIsOutOfStock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isOutOfStock() ? View.GONE : View.VISIBLE
                    buttonTextAndroidViewGONEViewVISIBLE = ((viewModelIsOutOfStock) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isOutOfStock() ? View.INVISIBLE : View.VISIBLE
                    amountTextAndroidViewINVISIBLEViewVISIBLE = ((viewModelIsOutOfStock) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }



                // Checked state is read for any of bits 1, 2 and 4, and defaults to false when the
                // view model is null.
                if (viewModel != null) {
                    // read viewModel.isChecked()
                    viewModelIsChecked = viewModel.isChecked();
                }


                if((dirtyFlags & 7L) != 0) {
                    if(viewModelIsChecked) {
                            dirtyFlags |= 16L;
                    }
                    else {
                            dirtyFlags |= 8L;
                    }
                }


                // read viewModel.isChecked() ? @drawable/selected_chip_background : @drawable/black_chip_background
                frameAndroidBackgroundChecked = ((viewModelIsChecked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(frame.getContext(), R.drawable.selected_chip_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(frame.getContext(), R.drawable.black_chip_background)));


        }
        if ((dirtyFlags & 5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelSize);
            // The frame is made clickable only when the view model reports in stock, so
            // out-of-stock chips keep the listener but don't respond to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.frame, viewModelSelectViewHolderAndroidViewViewOnClickListener, viewModelIsInStock);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelPriceText);
            // INVISIBLE keeps the price's space in the layout, while GONE removes the button from
            // it.
            this.amountText.setVisibility(amountTextAndroidViewINVISIBLEViewVISIBLE);
            this.buttonText.setVisibility(buttonTextAndroidViewGONEViewVISIBLE);
            this.headerText.setVisibility(headerTextAndroidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 7L) != 0) {

            this.frame.setBackground(frameAndroidBackgroundChecked);
        }
    }
}
