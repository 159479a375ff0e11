/*
 * Abstract base for bindings that expose a single RecyclerView. It passes the observable slot
 * count on to ViewDataBinding and keeps the list in a public field.
 */
package in.zennobex.android.features.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount sizes the observable slots; FragmentFilterSectionBinding passes 0.
     */
    public RecyclerViewBinding(final Object bindingComponent, final View root, final int localFieldCount, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
