/*
 * Binds a MomentUploadViewModel so that a click on the text view calls its
 * openHomeWithUploadResult. The binding spans several root views: every root is tagged with this
 * binding, and roots[0] is passed to the superclass. setViewModel registers the view model as
 * observed local field 0, sets bit 0x1 and requests a rebind. executeBindings then reuses one
 * cached MomentClickListener, points it at the current view model and sets it on the text view, or
 * sets null when there is no view model.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.moments.MomentUploadViewModel;

public final class MomentsNoDeliveredProductsLayoutBinding extends ViewModelTextBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Listener cached from the first bind that has a view model. It is reused on later passes, and
     * only its target view model changes.
     */
    private MomentClickListener mViewmodelOpenMomentsAndroidViewViewOnClickListener;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MomentsNoDeliveredProductsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Bindings are collected across all the given root views, not from a single root.
        this(bindingComponent, views, collectBindings(bindingComponent, views));
    }

    private static Object[] collectBindings(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {

        androidx.databinding.ViewDataBinding.IncludedLayouts includes = sIncludes;
        SparseIntArray viewsWithIds = sViewsWithIds;
        // Two slots: the root LinearLayout in slot 0 and the text view in slot 1. Both tables are
        // null, so nothing else is mapped.
        final Object[] bindings = mapBindings(bindingComponent, roots, 2, includes, viewsWithIds);

        return bindings;
    }

    private MomentsNoDeliveredProductsLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots,
                                                    Object[] bindings) {
        // 1 observed local field: the view model registered in setViewModel.
        super(bindingComponent, roots[0], 1
                , (CustomTextView) bindings[1]
        );
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        textView.setTag(null);
        // Each root is tagged with this binding under the data binding tag id, so the binding can
        // be looked up from any of its roots.
        for (View view : roots) {
            view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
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
            // 0x2 is the full-invalidation bit; 0x1 is the view-model bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the view model that setViewModel registers with
                // updateRegistration(0, ...).
                return onFieldChange((MomentUploadViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFieldChange(MomentUploadViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets bit 0x1; any other id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 165 is the one that setViewModel announces; any other id is rejected with false.
        if (165 == variableId) {
            setViewModel((MomentUploadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(MomentUploadViewModel viewModel) {
        // Registration comes first, so later property changes on the new view model, not on the
        // previous one, reach onFieldChange. Passing null removes the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is taken and cleared in one locked step, as in the other bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MomentClickListener viewModelOpenMomentsAndroidViewViewOnClickListener = null;
        MomentUploadViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the listener stays null, so the text view's click listener is
            // removed.
            if (viewModel != null) {
                MomentClickListener
                    viewModelOpenMomentsAndroidViewViewOnClickListener1 =
                        mViewmodelOpenMomentsAndroidViewViewOnClickListener;
                // The listener is created only once; later passes just retarget it.
                if (viewModelOpenMomentsAndroidViewViewOnClickListener1 == null) {
                    viewModelOpenMomentsAndroidViewViewOnClickListener1 =
                            (new MomentClickListener());
                                    mViewmodelOpenMomentsAndroidViewViewOnClickListener =
                                            viewModelOpenMomentsAndroidViewViewOnClickListener1;
                }
                // withValue returns the same cached instance for a non-null view model, so no new
                // listener object is created per pass.
                viewModelOpenMomentsAndroidViewViewOnClickListener =
                        viewModelOpenMomentsAndroidViewViewOnClickListener1.withValue(viewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same 0x3 test as the block above, e.g. after a setViewModel call (bit
            // 0x1) or after the first invalidateAll (bit 0x2).
            this.textView.setOnClickListener(viewModelOpenMomentsAndroidViewViewOnClickListener);
        }
    }
    /**
     * Click adapter that forwards to the one view model it was last given.
     */
    public static final class MomentClickListener implements View.OnClickListener {
        private MomentUploadViewModel value;
        public final MomentClickListener withValue(MomentUploadViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public final void onClick(android.view.View arg0) {
            // Calls the view model stored by withValue before the listener was attached.
            this.value.openHomeWithUploadResult();
        }
    }
}
