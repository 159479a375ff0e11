/*
 * Binds the views of an OTP verification screen into the typed fields of its parent binding class.
 * The public constructor has mapBindings fill a 12-slot array using the id table in the static
 * block. The private constructor casts each slot into the superclass, clears the root container's
 * tag, tags the root and marks the binding dirty. From then on, mDirtyFlags tracks pending work:
 * invalidateAll and onFieldChange set bits and executeBindings clears them, always under the
 * instance lock.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import in.zennobex.android.R;
import in.zennobex.android.components.messagebar.MessageBarNew;
import in.zennobex.android.components.progress.DotLoader;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.ui.autocomplete.otp.OtpView;

/**
 * Binding with one observed field and no expressions: executeBindings writes nothing, so the bits only mark
 * pending work.
 */
public final class ActivityOtpVerificationBinding extends OtpVerificationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityOtpVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 12 is one more than the highest slot in sViewsWithIds (11), which leaves slot
        // 0 for the root container.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityOtpVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 matches the single field id 0 that onFieldChange handles. Slot 0, the root container, is the
        // one view without a table entry and the only one whose tag is reset.
        super(bindingComponent,root, 1
            , (AppBarLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MessageBarNew) bindings[4]
            , (OtpView) bindings[10]
            , (DotLoader) bindings[5]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[8]
            , (Toolbar) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[6]
        );
        this.rootLayout.setTag(null);
            // setRootTag records this binding on the root view so it can be looked up from that
            // view later.
            setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated, so a binding pass only clears every pending bit.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced, but the value
                // stays nonzero and hasPendingBindings still reports work.
                this.mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            case 0 :
                // Only index 0 of field 0 sets bit 0x1; any other index or field id returns false
                // and leaves the flags unchanged.
                if (index == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 73 is accepted but not stored, since no expression reads it; every other
            // id returns false.
            case 73 :
                return true;
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbarText, 3);
        sViewsWithIds.put(R.id.messageBar, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.waiting, 6);
        sViewsWithIds.put(R.id.textInfoMessage, 7);
        sViewsWithIds.put(R.id.textInfoValue, 8);
        sViewsWithIds.put(R.id.textChange, 9);
        sViewsWithIds.put(R.id.otpView, 10);
        sViewsWithIds.put(R.id.resendOtpTimeLayout, 11);
    }
}
