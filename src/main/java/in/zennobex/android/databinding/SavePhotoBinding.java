/*
 * Binds a photo upload screen to a MomentUploadViewModel and a first-upload flag, and holds a
 * nested binding for the no-delivered-products state. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then reads and clears the bits under the lock and
 * updates only the views whose inputs changed. Bit 1 marks a change in the nested binding, 2 the
 * view model, 4 the flag and 8 a full refresh. The nested binding is invalidated, checked and
 * executed together with this one.
 */
package in.zennobex.android.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;

public final class SavePhotoBinding extends MomentUploadLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener instance is created on the first bind that has a view model, then pointed at
     * each new model instead of being replaced.
     */
    private SavePhotoClickListener mViewmodelSavePhotoAndroidViewViewOnClickListener;
    /**
     * Read and written only under the lock on this object, and cleared only in executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Slot count 12 matches the number passed to mapBindings; index 5 hosts the include, which lands in
        // slot 6.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        // Registers one include whose binding is built from moments_no_delivered_products_layout
        // and reaches the superclass as bindings[6].
        includes.setIncludes(5, new String[]{"moments_no_delivered_products_layout"}, new int[]{6}, new int[]{R.layout.moments_no_delivered_products_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views found by id rather than by a binding tag fill slots 7 to 11.
        sparseIntArray.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollable_container, 8);
        sViewsWithIds.put(R.id.upload_image_container, 9);
        sViewsWithIds.put(R.id.terms_checkbox, 10);
        sViewsWithIds.put(R.id.progress_container, 11);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int descriptionVisibility;
        int detailsVisibility;
        SpannableStringBuilder builder;
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs during binding
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Variables are read outside the lock. A value set after the snapshot is still applied on
        // the next pass, because its setter also sets a dirty bit.
        boolean showDetails = this.showDetails;
        MomentUploadViewModel momentUploadViewModel = this.viewModel;
        SavePhotoClickListener savePhotoClickListener = null;
        // 14 combines bits 2, 4 and 8, so a new view model, a new flag or a full refresh each
        // require new values.
        if ((dirtyFlags & 14) != 0) {
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= showDetails ? 160 : 80;
            }
            // 12 combines bits 4 and 8, because visibility depends only on the flag. For example,
            // showDetails true gives bottomLayout VISIBLE and descriptionText GONE, and false
            // swaps them.
            if ((dirtyFlags & 12) != 0) {
                if (showDetails) {
                    detailsVisibility = View.VISIBLE;
                } else {
                    detailsVisibility = View.GONE;
                }
                if (showDetails) {
                    descriptionVisibility = View.GONE;
                } else {
                    descriptionVisibility = View.VISIBLE;
                }
            } else {
                // These placeholders are applied only under mask 12, which is clear on this path.
                detailsVisibility = 0;
                descriptionVisibility = 0;
            }
            // The text depends on both the model and the flag, so it is recomputed when either
            // changes. With no model, builder stays null and both texts are set to null.
            if (momentUploadViewModel != null) {
                builder = momentUploadViewModel.getDescriptionText(showDetails);
            } else {
                builder = null;
            }
            // 10 combines bits 2 and 8, because the listener depends only on the model. With no
            // model, savePhotoClickListener stays null and the button is left without a listener.
            if ((dirtyFlags & 10) != 0 && momentUploadViewModel != null) {
                SavePhotoClickListener cachedListener = this.mViewmodelSavePhotoAndroidViewViewOnClickListener;
                if (cachedListener == null) {
                    cachedListener = new SavePhotoClickListener();
                    this.mViewmodelSavePhotoAndroidViewViewOnClickListener = cachedListener;
                }
                // Re-points the cached instance at the current model; withValue returns it here
                // because the model is non-null.
                savePhotoClickListener = cachedListener.withValue(momentUploadViewModel);
            }
        } else {
            builder = null;
            detailsVisibility = 0;
            descriptionVisibility = 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // Passes the same model to the nested binding, whose own flags then schedule its
            // views.
            this.emptyStateBinding.setViewModel(momentUploadViewModel);
            this.submitButton.setOnClickListener(savePhotoClickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            this.bottomLayout.setVisibility(detailsVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, builder);
            // The same builder goes to both text views, so they always show identical text.
            TextViewBindingAdapter.setText(this.termsText, builder);
        }
        // Runs the nested binding's pending work in this same pass, after its variable was set
        // above.
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // The lock is released before the nested binding is asked, since that binding takes its
        // own lock.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 forces every guarded block in executeBindings to run.
            this.mDirtyFlags = 8;
        }
        // Invalidating the nested binding too lets a full refresh reach its views.
        this.emptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        MomentsNoDeliveredProductsLayoutBinding noDeliveredProductsBinding;
        // Slot 0 is the nested binding and slot 1 the view model, matching the count of 2 given in
        // the constructor; any other slot reports no change.
        if (localFieldId == 0) {
            noDeliveredProductsBinding = (MomentsNoDeliveredProductsLayoutBinding) object;
            return onChangeNoDeliveredProductsLayout(fieldId);
        } else if (localFieldId != 1) {
            return false;
        } else {
            MomentUploadViewModel momentUploadViewModel = (MomentUploadViewModel) object;
            // Field id 0 is data binding's id for a change to the whole object. Changes to single
            // properties return false, so no rebind is scheduled for them.
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                // Returning true after setting bit 2 makes the caller request a rebind.
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Sets bit 1 only for a whole-object change of the nested binding, and returns true so the
     * caller requests a rebind.
     */
    public final boolean onChangeNoDeliveredProductsLayout(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // MomentUploadLayoutBinding
    public final void setIsFirstUpload(boolean showDetails) {
        // The value is stored before bit 4 is set, so the pass that the bit triggers sees the new
        // value.
        this.showDetails = showDetails;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 47 is the id setVariable maps to setIsFirstUpload; the two must stay in step.
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override // MomentUploadLayoutBinding
    public final void setViewModel(MomentUploadViewModel momentUploadViewModel) {
        // Registers the model as observed local field 1 before storing it, so its change events
        // reach onFieldChange.
        updateRegistration(1, momentUploadViewModel);
        this.viewModel = momentUploadViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 165 is the id setVariable maps to setViewModel.
        notifyPropertyChanged(165);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (47 == variableId) {
            // The value must be a non-null Boolean because it is unboxed to boolean.
            setIsFirstUpload((Boolean) variable);
        } else if (165 != variableId) {
            // Unknown ids return false so callers can tell that the variable does not belong to
            // this layout.
            return false;
        } else {
            setViewModel((MomentUploadViewModel) variable);
        }
        return true;
    }

    public SavePhotoBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private SavePhotoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A count of 2 reserves the two observer slots used by onFieldChange. Each slot is cast to
        // its view type, and a mismatch throws ClassCastException.
        super(bindingComponent, view, 2, (MomentsNoDeliveredProductsLayoutBinding) bindings[6], (RelativeLayout) bindings[5], (RelativeLayout) bindings[11], (RecyclerView) bindings[8], (CheckBox) bindings[10], (LinearLayout) bindings[1], (CustomTextView) bindings[4], (CustomTextView) bindings[2], (Toolbar) bindings[7], (CustomTextView) bindings[3], (CardView) bindings[9]);
        // All bits stay set only until invalidateAll below replaces them with 8.
        this.mDirtyFlags = -1;
        // Links the nested binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyStateBinding);
        // Clears the mapping tags on each bound view so they are not read as binding markers
        // again.
        this.contentContainer.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.termsText.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(view);
        // Schedules the first full bind; until it runs, the views keep their layout values.
        invalidateAll();
    }

    /**
     * Click handler of the upload button: saves the photo through the current view model.
     */
    public static final class SavePhotoClickListener implements View.OnClickListener {
        /**
         * Holds the model that onClick calls; the binding attaches this listener only after
         * withValue was given a non-null model.
         */
        private MomentUploadViewModel value;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Delegates the click to the model's savePhoto.
            this.value.savePhoto();
        }

        /**
         * The model is stored even when null, but null is then returned, so a button with no model
         * gets no listener and onClick never runs with a null value.
         */
        public final SavePhotoClickListener withValue(MomentUploadViewModel momentUploadViewModel) {
            this.value = momentUploadViewModel;
            if (momentUploadViewModel == null) {
                return null;
            }
            return this;
        }
    }
}
