/*
 * Binds one String variable, the kid name, into a text view inside a root LinearLayout. setKidName
 * stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings takes a snapshot of
 * the mask under the lock and clears it, then copies kidName into kidNameText when bit 0x1 or the
 * full-invalidation bit 0x2 is set.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

public final class MomentDetailKidCapsuleBinding extends KidCapsuleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Both tables are null: there are no includes and no views mapped only by id, so only the
        // root and the bound text view fill the two slots.
        sViewsWithIds = null;
    }

    public MomentDetailKidCapsuleBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private MomentDetailKidCapsuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (CustomTextView) bindings[1]
        );
        // Every bit stays dirty until invalidateAll() narrows the mask to 0x2.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        kidNameText.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 54 is accepted, the same id that setKidName announces; any other id returns
        // false.
        if (54 == variableId) {
            setKidName((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setKidName(String text) {
        this.kidName = text;
        // The lock guards the mask against a concurrent snapshot in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the observers of this binding under id 54, then schedules executeBindings.
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared in one locked step. A setter that runs after this step sets
        // a fresh bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.kidName;
        // 0x3 covers both the name bit and the invalidate-all bit. E.g. right after construction
        // the mask is 0x2, so the text is applied even while kidName is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kidNameText, text);
        }
    }
}
