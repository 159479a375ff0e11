package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding for the size chart row. It has no variables, so j() only clears the dirty flag.
 */
public final class SizeChartBinding extends ExchangeableItemsSizeChartBinding {

    private static final androidx.databinding.p.i sIncludes = null;
    /**
     * Slot 1 is the chart text and slot 2 the divider. Slot 0 is the root, for three slots in
     * total.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exchangeable_items_size_chart_textView, 1);
        sViewsWithIds.put(R.id.quantity_item_divider, 2);
    }


    private long mDirtyFlags = -1;

    public SizeChartBinding(androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.p.P(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

    private SizeChartBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is handed to the superclass as its container, so no separate root
        // field is kept here.
        super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (CustomTextView) bindings[1]
        , (View) bindings[2]
        );
        this.container.setTag(null);
        c0(root);
        N();
    }

}
