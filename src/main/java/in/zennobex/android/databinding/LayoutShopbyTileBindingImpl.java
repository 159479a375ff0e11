/*
 * Binds a tile layout to a ShopByTileViewModel. setViewModel or a whole-object change notification
 * sets bit 0x1, and invalidateAll sets 0x2. When either bit is set, executeBindings reads the
 * click target, two texts and a content-visible flag from the model and applies them all in one
 * block. The root view forwards clicks to the model's onTileClick, while an id-less image and both
 * text views share one visibility derived from isContentVisible.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;


import in.zennobex.android.R;

import binding.LayoutShopbyTileBinding;

import shopby.ShopByTileViewModel;

public class LayoutShopbyTileBindingImpl extends LayoutShopbyTileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; only three views with ids need mapping, at indexes 4 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tile_image, 4);
        sViewsWithIds.put(R.id.deptNameContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * The root and an image without an id are held here because the base class gets fields only
     * for the other views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView3;
    /**
     * Cached listener, created on the first bind with a non-null model and re-pointed with
     * withValue afterwards.
     */
    private OnClickListenerImpl mShopByTileViewModelTileClickListenerAndroidViewViewOnClickListener;
    /**
     * 0x1 marks a new or wholly changed view model and 0x2 is invalidateAll. executeBindings also
     * ORs 0x4 or 0x8 into its local copy.
     */
    private long mDirtyFlags;

    public LayoutShopbyTileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutShopbyTileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view model in slot 0. Bindings 1 and 2 are the primary and
        // secondary text views, and 3 is the id-less image.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.view.View) bindings[6]
                , (in.zennobex.android.network.widget.NetworkImageView) bindings[4]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
                , (in.zennobex.android.components.textview.CustomTextView) bindings[2]
        );
        mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(ShopByTileViewModel ViewModel) {
        // Slot 0 is the one onFieldChange routes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes made during this pass set new bits for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShopByTileViewModel viewModel = this.viewModel;

        boolean viewModelContentVisible = false;
        LayoutShopbyTileBindingImpl.OnClickListenerImpl viewModelTileClickListenerAndroidViewViewOnClickListener = null;
        CharSequence viewModelPrimaryText = null;
        CharSequence viewModelSecondaryText = null;

        long temp9 = dirtyFlags & 0x3L;
        if (temp9 != 0) {
            // With a null model every value keeps its default: no click listener, null texts and
            // visibility false, which hides the image and both texts.
            if (viewModel != null) {
                // the listener instance is reused across rebinds
                viewModelTileClickListenerAndroidViewViewOnClickListener = mShopByTileViewModelTileClickListenerAndroidViewViewOnClickListener;
                if (viewModelTileClickListenerAndroidViewViewOnClickListener == null) {
                    viewModelTileClickListenerAndroidViewViewOnClickListener = new LayoutShopbyTileBindingImpl.OnClickListenerImpl();
                    mShopByTileViewModelTileClickListenerAndroidViewViewOnClickListener = viewModelTileClickListenerAndroidViewViewOnClickListener;
                }
                viewModelTileClickListenerAndroidViewViewOnClickListener = viewModelTileClickListenerAndroidViewViewOnClickListener.withValue(viewModel);
                viewModelPrimaryText = viewModel.getPrimaryText();
                viewModelSecondaryText = viewModel.getSecondaryText();
                viewModelContentVisible = viewModel.isContentVisible();
            }
            if (temp9 != 0) {
                if (viewModelContentVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        long temp81 = dirtyFlags & 0x3L;
        // Inside the update block below this is VISIBLE or GONE; the 0 branch is reached only when
        // no view is updated. Example: isContentVisible false gives GONE for mboundView3,
        // primaryTextView and secondaryTextView together.
        int gone1 = temp81 != 0 ? viewModelContentVisible ? android.view.View.VISIBLE : android.view.View.GONE : 0;
        if (temp81 != 0) {
            // The listener goes on the root, so the whole tile takes the click. The texts are set
            // even while their views are hidden.
            this.mboundView0.setOnClickListener(viewModelTileClickListenerAndroidViewViewOnClickListener);
            this.mboundView3.setVisibility(gone1);
            TextViewBindingAdapter.setText(this.primaryTextView, viewModelPrimaryText);
            this.primaryTextView.setVisibility(gone1);
            TextViewBindingAdapter.setText(this.secondaryTextView, viewModelSecondaryText);
            this.secondaryTextView.setVisibility(gone1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed; both bits hit the same 0x3 mask, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ShopByTileViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(ShopByTileViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field 0) triggers a rebind. Notifications for single
            // properties return false, so the texts and visibility refresh only through a
            // whole-object change, setViewModel or invalidateAll.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Re-pointed with withValue on each bind that has a non-null model; onClick passes the clicked
     * view on to onTileClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ShopByTileViewModel value;

        public OnClickListenerImpl withValue(ShopByTileViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(android.view.View v) {
            value.onTileClick(v);
        }
    }
}
