/*
 * Binds the moment upload screen to a MomentUploadViewModel and an uploading flag, and passes the
 * same view model on to an included layout. Setters and onFieldChange only set bits in
 * mDirtyFlags; h later takes and clears those bits and updates only the views whose inputs
 * changed. q marks a full rebind here and in the included layout, and o reports pending work from
 * either binding. Clicks on the upload container go through one reused listener that calls
 * savePhoto on the current view model.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import binding.MomentUploadLayoutBinding;
import binding.MomentsNoDeliveredProductsLayoutBinding;


import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

import viewmodel.MomentUploadViewModel;

public class MomentUploadLayoutBindingImpl extends MomentUploadLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mViewmodelSavePhotoAndroidViewViewOnClickListener;
    // 0x1 included layout, 0x2 view model, 0x4 uploading, 0x8 full rebind
    private long mDirtyFlags = -1;

    static {
        // Twelve binding slots: slot 5 holds a container whose included layout goes in slot 6, and
        // views found by id fill slots 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, new String[]{"moments_no_delivered_products_layout"},
                new int[]{6}, new int[]{R.layout.moments_no_delivered_products_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollable_container, 8);
        sViewsWithIds.put(R.id.upload_image_container, 9);
        sViewsWithIds.put(R.id.terms_checkbox, 10);
        sViewsWithIds.put(R.id.progress_container, 11);
    }

    public MomentUploadLayoutBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {
        // mapBindings fills the slot array from the view tree using the two static tables; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MomentUploadLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The count 2 matches the two local field ids that onFieldChange routes, 0 for the
        // included layout and 1 for the view model.
        super(bindingComponent, root, 2
                , (MomentsNoDeliveredProductsLayoutBinding) bindings[6]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[11]
                , (RecyclerView) bindings[8]
                , (CheckBox) bindings[10]
                , (LinearLayout) bindings[1]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[2]
                , (Toolbar) bindings[7]
                , (CustomTextView) bindings[3]
                , (CardView) bindings[9]
        );
        B(this.includedLayout);
        // Tags on the bound views are cleared after mapping, and the root then gets this binding
        // under the data binding id so it can be looked up from the root view.
        this.mboundView1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.termsText.setTag(null);
        this.titleText.setTag(null);
        this.uploadContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a full rebind so every view is set on the first pass of h.
        q();
    }

    @Override
    public void q() {
        synchronized (this) {
            // Replacing the flags with 8 rather than OR-ing loses no work, because 8 is inside
            // every mask h tests (0xe, 0xc, 0xa), so all branches run.
            this.mDirtyFlags = 8;
        }
        this.includedLayout.q();
        A();
    }

    @Override
    public boolean o() {
        // Pending work counts if either this binding or the included layout still has dirty flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.o()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true only for changes with field id 0, which the handlers mark dirty; any other
        // id is ignored.
        switch (localFieldId) {
            case 0:
                return includedLayout((MomentsNoDeliveredProductsLayoutBinding) object, fieldId);
            case 1:
                return viewModel((MomentUploadViewModel) object, fieldId);
        }
        return false;
    }

    private boolean includedLayout(MomentsNoDeliveredProductsLayoutBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean viewModel(MomentUploadViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MomentUploadViewModel viewModel) {
        // The id 1 given to D is the one onFieldChange routes to viewModel.
        D(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        A();
    }

    @Override
    public void setUploading(boolean uploading) {
        this.uploading = uploading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        A();
    }

    @Override
    public void h() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so changes arriving during the pass set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean uploading = this.uploading;
        MomentUploadViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelSavePhotoAndroidViewViewOnClickListenerImpl = null;
        int uploadingVisibility = 0;
        int idleVisibility;
        CharSequence viewModelTitle;

        // Example: after setUploading(true) only 0x4 is set; 0x4 & 0xe and 0x4 & 0xc are non-zero
        // but 0x4 & 0xa is zero, so visibilities and text update while the click listener and the
        // included view model stay as they were.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (uploading) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                uploadingVisibility = uploading ? View.VISIBLE : View.GONE;
                idleVisibility = uploading ? View.GONE : View.VISIBLE;
            } else {
                idleVisibility = 0;
            }

            // The title depends on both the view model and uploading, so it is recomputed whenever
            // either bit or a full rebind is set.
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle(uploading);
            } else {
                viewModelTitle = null;
            }
            // One listener instance is reused and withValue swaps in the current view model; with
            // a null view model the listener stays null, which clears the container's click
            // handler below.
            if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                OnClickListenerImpl listener = this.mViewmodelSavePhotoAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mViewmodelSavePhotoAndroidViewViewOnClickListener = listener;
                }
                viewModelSavePhotoAndroidViewViewOnClickListenerImpl = listener.withValue(viewModel);
            }
        } else {
            viewModelTitle = null;
            uploadingVisibility = 0;
            idleVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The included layout gets the same view model, so its own binding follows this one.
            this.includedLayout.setViewModel(viewModel);
            this.uploadContainer.setOnClickListener(viewModelSavePhotoAndroidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.saveButton.setVisibility(uploadingVisibility);
            this.termsText.setVisibility(idleVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.termsText, viewModelTitle);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        this.includedLayout.i();
    }

    /**
     * Reused click target whose view model is replaced by withValue on each rebind; onClick calls
     * savePhoto on whichever value was set last.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MomentUploadViewModel value;

        public OnClickListenerImpl withValue(MomentUploadViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void onClick(View arg0) {
            value.savePhoto();
        }
    }
}
