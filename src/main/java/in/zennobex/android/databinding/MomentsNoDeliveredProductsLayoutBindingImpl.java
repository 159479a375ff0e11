/*
 * Binds a layout with one action button to a MomentUploadViewModel, so that clicking the button
 * calls openMoments on it. The layout may have several root views, and each is tagged with this
 * binding. Setters and onFieldChange set bits in mDirtyFlags, and h later clears them and
 * reattaches the click listener when the view model or a full rebind is pending.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import binding.MomentsNoDeliveredProductsLayoutBinding;


import in.zennobex.android.components.textview.CustomTextView;

import viewmodel.MomentUploadViewModel;

public class MomentsNoDeliveredProductsLayoutBindingImpl extends MomentsNoDeliveredProductsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private OnClickListenerImpl mViewmodelOpenMomentsAndroidViewViewOnClickListener;
    // 0x1 view model, 0x2 full rebind
    private long mDirtyFlags = -1;

    public MomentsNoDeliveredProductsLayoutBindingImpl(DataBindingComponent bindingComponent,
                                                       View[] root) {
        // Only two binding slots: slot 0 is the LinearLayout and slot 1 the action button; there
        // are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MomentsNoDeliveredProductsLayoutBindingImpl(DataBindingComponent bindingComponent, View[] root,
                                                        Object[] bindings) {
        // root[0] is the root passed up, so an empty root array fails here; the 1 matches the
        // single local field id 0 that onFieldChange handles.
        super(bindingComponent, root[0], 1
                , (CustomTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        // Every root view carries the tag, so the binding can be found from any of them.
        for (View v : root) {
            v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        q();
    }

    @Override
    public void q() {
        synchronized (this) {
            // The full-rebind bit is 2 here, and it lies inside the 0x3 mask that h tests.
            this.mDirtyFlags = 2;
        }
        A();
    }

    @Override
    public boolean o() {
        synchronized (this) {
            // Unlike the parent screen's binding, there are no included layouts to ask, so only
            // the own flags count.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return viewModel((MomentUploadViewModel) object, fieldId);
        }
        return false;
    }

    private boolean viewModel(MomentUploadViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MomentUploadViewModel viewModel) {
        // Id 0 is the one onFieldChange routes to viewModel.
        D(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        A();
    }

    @Override
    public void h() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListenerImpl viewModelOpenMomentsAndroidViewViewOnClickListenerImpl = null;
        MomentUploadViewModel viewModel = this.viewModel;
        // Mask 0x3 covers both the view model bit and the full-rebind bit, so either one leads to
        // the listener being set again.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        // A null view model leaves the listener null, so the button's click handler is cleared.
        if (viewModelDirtyFlags != 0 && viewModel != null) {
            OnClickListenerImpl listener = this.mViewmodelOpenMomentsAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mViewmodelOpenMomentsAndroidViewViewOnClickListener = listener;
            }
            viewModelOpenMomentsAndroidViewViewOnClickListenerImpl = listener.withValue(viewModel);
        }
        if (viewModelDirtyFlags != 0) {
            this.actionButton.setOnClickListener(viewModelOpenMomentsAndroidViewViewOnClickListenerImpl);
        }
    }

    /**
     * Shared click target; withValue replaces its view model on each rebind and onClick calls
     * openMoments on it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MomentUploadViewModel value;

        public OnClickListenerImpl withValue(MomentUploadViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            value.openMoments();
        }
    }
}
