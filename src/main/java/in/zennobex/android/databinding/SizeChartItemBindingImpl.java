/*
 * Connects the size chart item layout to the data binding runtime. The public constructor has
 * mapBindings collect the root and 19 tagged views into a 20-slot array, and the private
 * constructor passes them to the superclass in that class's own parameter order. With no variables
 * and no observed fields, the binding cycle shrinks to a dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. Every read and write of the flag is synchronized on the instance.
 */
package in.zennobex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.R;
import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.network.widget.NetworkImageView;

/**
 * Binding for one size chart item. It has no variables, so a single dirty bit is its only state.
 */
public final class SizeChartItemBindingImpl extends SizeChartItemBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array. SparseIntArray keys are plain ints, so no
     * boxing is needed.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value means a pass is pending. Reads and writes happen inside
     * synchronized(this), so every thread sees the same value.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot 0 holds the root and these ids take slots 1 to 19, so mapBindings is asked for 20
        // entries. A new id needs the next slot and a larger count.
        viewsWithIds.put(R.id.sizeChartImageContainer, 1);
        viewsWithIds.put(R.id.illustrationImage, 2);
        viewsWithIds.put(R.id.cueLayout, 3);
        viewsWithIds.put(R.id.importantInfoContainer, 4);
        viewsWithIds.put(R.id.info_icon, 5);
        viewsWithIds.put(R.id.important_info, 6);
        viewsWithIds.put(R.id.sizeChartTableContainer, 7);
        viewsWithIds.put(R.id.top_line, 8);
        viewsWithIds.put(R.id.linear_layout_4, 9);
        viewsWithIds.put(R.id.lengthMetricsContainer, 10);
        viewsWithIds.put(R.id.cm_radio_button, 11);
        viewsWithIds.put(R.id.in_radio_button, 12);
        viewsWithIds.put(R.id.weightMetricsContainer, 13);
        viewsWithIds.put(R.id.kg_radio_button, 14);
        viewsWithIds.put(R.id.lb_radio_button, 15);
        viewsWithIds.put(R.id.recyclerView, 16);
        viewsWithIds.put(R.id.scrollArrow, 17);
        viewsWithIds.put(R.id.notes, 18);
        viewsWithIds.put(R.id.bottom_line, 19);
    }

    public SizeChartItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewsWithIds));
    }

    private SizeChartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 19
        // comes first and slot 8 near the end. A wrong index here fails with a ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[19], (RadioButton) bindings[11], (RelativeLayout) bindings[3], (NetworkImageView) bindings[2], (CustomTextView) bindings[6], (RelativeLayout) bindings[4], (RadioButton) bindings[12], (TextView) bindings[5], (RadioButton) bindings[14], (RadioButton) bindings[15], (LinearLayout) bindings[10], (LinearLayout) bindings[9], (CustomTextView) bindings[18], (RecyclerView) bindings[16], (ImageView) bindings[17], (RelativeLayout) bindings[1], (LinearLayout) bindings[7], (View) bindings[8], (LinearLayout) bindings[13]);
        // Slot 0 is the root itself. It is kept here because no superclass parameter receives it.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag left on the root from mapping is cleared before setRootTag stores this binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs. The field already starts
        // at -1, so hasPendingBindings is true either way.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the lock, so scheduling the rebind does not hold this monitor.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the 0 passed to super registers no observed objects
        // and so no change can require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled even though nothing is stored, so a caller that sets any
        // variable gets true.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no variable feeds any view.
            this.dirtyFlags = 0;
        }
    }
}
