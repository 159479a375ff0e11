/*
 * Binds a shop-by-tile item to a ShopByTileViewModel. setVariable stores the model, registers it
 * as observable slot 0, sets a dirty bit and requests a rebind, and onFieldChange sets the same
 * bit when the model reports a change to all its properties. executeBindings then takes and clears
 * the flags, reads name, subText and showTileName, and writes them to the title, subtitle and
 * arrow views. It also puts a reusable ShopByTileClickListener on the root that forwards clicks to
 * the model.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;
import in.zennobex.android.viewmodel.homepage.ShopByTileViewModel;

public final class LayoutShopbyTileBinding extends HomepageItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a model and reused afterwards; only its target item is
     * replaced.
     */
    private ShopByTileClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView arrowView;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tile_image, 4);
        sViewsWithIds.put(R.id.deptNameContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public LayoutShopbyTileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 4 to 6 come from the ID map, while slots 0 to 3 (the root, two text views and the
        // arrow) carry expressions and are found by mapBindings from their binding tags rather
        // than by ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    private LayoutShopbyTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one observable, the view model, is tracked in slot 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5], (View) bindings[6], (NetworkImageView) bindings[4]
                , (CustomTextView) bindings[1], (CustomTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView = (ImageView) bindings[3];
        this.arrowView.setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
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
            // 0x2 marks the initial full bind and 0x1 a model change; executeBindings acts on either (mask 0x3).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomepageViewModel((ShopByTileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomepageViewModel(ShopByTileViewModel homepageViewModel, int fieldId) {
        // Only fieldId 0, meaning all properties changed, marks the model dirty; a change to a
        // single property returns false and causes no rebind.
        if (fieldId == /*_all=*/0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 129 is the variable ID this binding accepts for the model; any other ID returns false so
        // the caller knows nothing was set.
        if (129 == variableId) {
            ShopByTileViewModel homepageViewModel = (ShopByTileViewModel) variable;
            // Moves observable slot 0 to the new model, so change callbacks come from it and no
            // longer from any previous model.
            updateRegistration(0, homepageViewModel);
            this.homepageViewModel = homepageViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(129);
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
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change arriving during the bind
            // sets them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopByTileViewModel homepageViewModel = this.homepageViewModel;
        String homepageViewModelSubText = null;
        String homepageViewModelName = null;
        int homepageViewModelShowTileNameViewGONEViewVISIBLE = 0;
        ShopByTileClickListener viewModelClickCallback1 = null;
        boolean homepageViewModelShowTileName = false;
        // Either bit 0x1 (model set or changed) or 0x2 (invalidateAll) causes a full rebind; with
        // a null model, the texts stay null, showTileName stays false and the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (homepageViewModel != null) {
                // read homepageViewModel.name
                homepageViewModelName = homepageViewModel.getName();
                // read homepageViewModel.subText
                homepageViewModelSubText = homepageViewModel.getSubText();
                // read homepageViewModel.showTileName
                homepageViewModelShowTileName = homepageViewModel.isShowTileName();
            }
            if (homepageViewModel != null) {
                ShopByTileClickListener viewModelClickCallback1OldValue;
                if (this.clickListener == null) {
                    this.clickListener = new ShopByTileClickListener();
                    viewModelClickCallback1OldValue = this.clickListener;
                }
                else {
                    viewModelClickCallback1OldValue = this.clickListener;
                }
                // setItem returns the listener itself for a non-null model, so the same instance
                // is installed again with the new target.
                viewModelClickCallback1 = viewModelClickCallback1OldValue.setItem(homepageViewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(homepageViewModelShowTileName) {
                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x8L;
                    }
            } else {
                    if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x4L;
                    }
            }
            // Example: showTileName false gives GONE, so the title, subtitle and arrow are hidden
            // even though their text is still set.
            homepageViewModelShowTileNameViewGONEViewVISIBLE = homepageViewModelShowTileName ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When no model is set, the listener is null and any click handler on the root is
            // cleared.
            this.rootLayout.setOnClickListener(viewModelClickCallback1);
            this.arrowView.setVisibility(homepageViewModelShowTileNameViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, homepageViewModelName);
            this.titleText.setVisibility(homepageViewModelShowTileNameViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitleText, homepageViewModelSubText);
            this.subtitleText.setVisibility(homepageViewModelShowTileNameViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static final class ShopByTileClickListener implements View.OnClickListener {
        private ShopByTileViewModel value;
        public final ShopByTileClickListener setItem(ShopByTileViewModel value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the click listener instead of
            // installing one with no target.
            return (value == null) ? null : this;
        }
        @Override
        public final void onClick(View arg0) {
            // Passes the clicked view to the tile's model.
            value.openShopByTile(arg0);
        }
    }
}
