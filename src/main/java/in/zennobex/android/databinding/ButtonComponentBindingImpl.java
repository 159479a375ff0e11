/*
 * Maps the button component's root LinearLayout, its image and its two text views into the binding
 * through mapBindings. It binds no variables and observes no fields, so its dirty flag only
 * records whether a rebind was requested since the last executeBindings.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class ButtonComponentBindingImpl extends ButtonComponentBinding  {

    /**
     * There are no included layouts, so mapBindings resolves views through the ID map alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Every bit is set before the constructor runs. invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    static {
        // Slots match the casts below: buttonText is slot 1 (TextView), buttonImage is slot 2
        // (ImageView), subtitle is slot 3 (TextView), and slot 0 is the root LinearLayout. The
        // size 4 passed to mapBindings covers all four.
        sViewsWithIds.put(R.id.buttonText, 1);
        sViewsWithIds.put(R.id.buttonImage, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public ButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the root, the
        // image, then the two texts. localFieldCount is 0, so there are no observed fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
        );
        // button is slot 0, the root. Its tag is cleared and setRootTag(root) ties it to this
        // binding before the first invalidateAll.
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 0x1 set, so hasPendingBindings returns true until executeBindings clears the flags.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flags are cleared, and no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
