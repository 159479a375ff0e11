/*
 * Binds the username from a MomentLikesViewModel to a name label placed beside a customer image
 * view. The view model comes in through setVariable (id 68) or setViewModel, which observe it in
 * slot 0, and changes to property 24 arrive through onFieldChange. Every path sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings re-reads the username whenever any of the
 * three bits is set.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkCircleImageView;
import in.zennobex.android.viewmodel.moments.MomentLikesViewModel;

public final class CustomerImageBinding extends CustomerImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 1 is the view model, bit 2 is property 24, and bit 4 is a full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has an id-only slot (2); the name label (1) and the root (0) are found by
        // their binding tags.
        sViewsWithIds.put(R.id.customer_image, 2);
    }


    public CustomerImageBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private CustomerImageBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // A slot count of 1 reserves observable slot 0. The image view is passed to the base but
        // is never written by executeBindings.
        super(_bindingComponent, _root, 1, (NetworkCircleImageView) bindings[2], (CustomTextView) bindings[1]);
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    // Marks the dirty bits belonging to the changed view model property.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        if (localFieldId != 0) {
            return false;
        }

        MomentLikesViewModel viewModel = (MomentLikesViewModel) object;

        // Id 0 (whole object) and id 24 each mark one bit, and both bits fall inside mask 7, so
        // either one causes the username to be re-read. Other ids return false.
        if (variableId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (variableId == 24) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;

        if (68 == variableId) {
            this.setViewModel((MomentLikesViewModel) object);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(MomentLikesViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        // Tells listeners of this binding that variable 68 changed, then queues a rebind that runs
        // with bit 1 set.
        this.notifyPropertyChanged(68);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MomentLikesViewModel viewModel = this.viewModel;
        String momentUsername = null;
        // Mask 7 matches any of the three bits. A null view model leaves the username null, and
        // that null is passed as the label text.
        if ((flags & 7L) != 0L && viewModel != null) {
            momentUsername = viewModel.getUsername();
        }

        if ((flags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, momentUsername);
        }

    }
}
