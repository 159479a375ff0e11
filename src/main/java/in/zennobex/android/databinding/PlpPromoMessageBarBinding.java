/*
 * Concrete binding for a promo message bar whose LinearLayout root holds a banner background, a
 * logo, a timer with a label, a divider, a details text and a button. mapBindings fills nine
 * slots, and the private constructor casts them into the base fields in the order the base
 * constructor expects. There are no variables or observed fields, so mDirtyFlags only records a
 * pending invalidateAll until executeBindings clears it.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;

public final class PlpPromoMessageBarBinding extends NetworkImageBinding
 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Null because the layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers for each id. The base constructor arguments below index the array by these
        // numbers, for example objects[2] is banner_background and objects[8] is button.
        sViewsWithIds.put(R.id.promo_banner_container, 1);
        sViewsWithIds.put(R.id.banner_background, 2);
        sViewsWithIds.put(R.id.promo_logo, 3);
        sViewsWithIds.put(R.id.message_bar_timer, 4);
        sViewsWithIds.put(R.id.timer_label, 5);
        sViewsWithIds.put(R.id.message_bar_divider, 6);
        sViewsWithIds.put(R.id.message_details_text_view, 7);
        sViewsWithIds.put(R.id.button, 8);
    }

    public PlpPromoMessageBarBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root)
     {
        // 9 slots: slot 0 for the root and eight for the ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlpPromoMessageBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
             Object[] objects)
     {
        // With a local field count of 0 nothing is observed, so onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0
            , (in.zennobex.android.network.widget.NetworkImageView) objects[2]
            , (android.widget.ImageView) objects[8]
            , (android.view.View) objects[6]
            , (android.widget.LinearLayout) objects[4]
            , (in.zennobex.android.components.textview.CustomTextView) objects[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) objects[1]
            , (in.zennobex.android.network.widget.NetworkImageView) objects[3]
            , (in.zennobex.android.components.textview.CustomTextView) objects[5]
            );
        // Every bit is set until the invalidateAll below sets the single bit 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
     {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object  object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,  Object variable)
     {
        // Reports every variable id as set, though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so clearing the flags completes a pass.
            mDirtyFlags = 0;
        }
    }
}
