package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.zennobex.android.R;

/**
 * Header with one text view and no variables, so j() has nothing to apply.
 */
public final class ExchangeableHeaderBinding2 extends ItemsHeaderBinding {

    @Nullable
    private static final androidx.databinding.p.i sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exchangeable_items_header_textView, 1);
    }
    /**
     * Starts as all ones. N() resets it to 0x1, and j() clears it without binding anything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean L() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public ExchangeableHeaderBinding2(androidx.databinding.f bindingComponent, @NonNull View root) {
        // Two views: the root LinearLayout at 0 and the header text view at 1, as mapped above.
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExchangeableHeaderBinding2(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so W has no cases.
        super(bindingComponent, root, 0
            , (in.zennobex.android.components.textview.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.c0(root);
        // Invalidate to trigger binds
        N();
    }
}
