package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for the exchangeable items header. It has no variables, so j() only clears the dirty
 * flag.
 */
public final class ExchangeableHeaderBinding extends ExchangeItemsAddressHeaderBinding {

    private static final androidx.databinding.p.i sIncludes = null;
    /**
     * Slot 1 is the header text and slot 0 is the root layout, which gives the two slots requested
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exchangeable_items_header_textView, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public ExchangeableHeaderBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public final boolean L() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void N() {
        synchronized (this) {
            // A single bit is enough because nothing here is observed. W() always returns false.
            mDirtyFlags = 0x1L;
        }
        Y();
    }

    @Override
    public final boolean W(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean d0(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private ExchangeableHeaderBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if slot 1 is not a CustomTextView or slot 0 is not a
        // LinearLayout.
        super(bindingComponent, root, 0
        , (CustomTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        c0(root);
        // N() runs after all fields are assigned.
        N();
    }

}
