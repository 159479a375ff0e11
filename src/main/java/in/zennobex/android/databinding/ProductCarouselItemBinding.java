/*
 * Binds a product carousel tile to a ProductTileViewModel kept as local field 0. setVariable() or
 * an observed change sets dirty bit 1, invalidateAll() sets bit 2, and each ends in a rebind
 * request. executeBindings() copies and clears the flags under the object lock, reads price texts,
 * the sold-out and savings states and the retail price visibility from the model. It then writes
 * text, visibility and a click listener to the root and four text views. With no model, the
 * outputs fall back to null text and default visibilities.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.hspdp.ui.activity.ClickDispatcher;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.ProductTileViewModel;

/**
 * Uses title, subtitle, price and description views and a viewModel field from ProductInfoBinding,
 * and keeps the root ConstraintLayout here.
 */
public final class ProductCarouselItemBinding extends ProductInfoBinding { private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 5 and 6; slots 1 to 4 hold the four CustomTextViews and slot 0 the root.
        sViewsWithIds.put(R.id.carousel_image_container, 5);
        sViewsWithIds.put(R.id.carousel_image, 6);
    }

    public ProductCarouselItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductCarouselItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is the view model, handled as case 0 in onFieldChange().
        super(bindingComponent, root, 1, (NetworkImageView) bindings[6], (LinearLayout) bindings[5], (CustomTextView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags on the root and the four text views are cleared once they are held in fields.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 98 is accepted; any other id returns false and leaves state unchanged.
        if (98 != variableId) {
            variableSet = false;
        } else {
            ProductTileViewModel ViewModel = (ProductTileViewModel) variable;
            // Registers the model in local slot 0, so its property changes reach onFieldChange()
            // as case 0.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(98);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ProductTileViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ProductTileViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; other property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear happen under one lock, so a change flagged during the rest of executeBindings() is
            // kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductTileViewModel viewModel = this.viewModel;
        // These defaults are what a null model binds. Sold-out and savings both false make the
        // description and title views GONE. The retail visibility stays 0, which is View.VISIBLE,
        // so the subtitle and price views show with null text, and the root gets a null click
        // listener.
        boolean viewModelIsSoldOut = false;
        boolean viewModelShouldShowSavings = false;

        String viewModelGetRegularPriceText = null;
        String viewModelGetRetailPriceText = null;
        ClickDispatcher viewModelGetClickDispatcher = null;
        int viewModelGetRetailPriceVisibility = 0;
        int descriptionVisibility = 0;
        int priceVisibility = 0;
        // Mask 3 means bit 1 (model set or changed) or bit 2 (the full refresh set by invalidateAll()). Right
        // after construction the flags are 2, so the views are written once even with no model.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelIsSoldOut = viewModel.isSoldOut();
                viewModelShouldShowSavings = viewModel.shouldShowSavings();
                viewModelGetRegularPriceText = viewModel.getRegularPriceText();
                viewModelGetRetailPriceText = viewModel.getRetailPriceText();
                // A new ClickDispatcher, built from the model and the constant 11, is made on each
                // pass and replaces the root's listener.
                viewModelGetClickDispatcher = new ClickDispatcher(viewModel, 11);
                viewModelGetRetailPriceVisibility = viewModel.getRetailPriceVisibility();
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelIsSoldOut) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (viewModelShouldShowSavings) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            if (viewModelIsSoldOut) {
                descriptionVisibility = View.VISIBLE;
            } else {
                descriptionVisibility = View.GONE;
            }
            if (viewModelShouldShowSavings) {
                priceVisibility = View.VISIBLE;
            } else {
                priceVisibility = View.GONE;
            }
        }
        // Example: a sold-out model with no savings and a retail visibility of GONE leaves only
        // descriptionView visible among the four text views.
        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setOnClickListener(viewModelGetClickDispatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetRegularPriceText);
            // priceVisibility, derived from shouldShowSavings(), governs titleView, which shows
            // the regular price text.
            this.titleView.setVisibility(priceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelGetRetailPriceText);
            // The subtitle and price views share the model's retail price visibility; only the
            // subtitle gets text.
            this.subtitleView.setVisibility(viewModelGetRetailPriceVisibility);
            this.priceView.setVisibility(viewModelGetRetailPriceVisibility);
            this.descriptionView.setVisibility(descriptionVisibility);
        }
    }
}
