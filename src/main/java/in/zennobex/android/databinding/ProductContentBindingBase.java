/*
 * Abstract data binding base for a product content layout that keeps a LinearLayout, a
 * RecyclerView and a CustomTextView as public final fields, each set once by the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class ProductContentBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView emptyText;

    /**
     * Each view argument is stored as given; subclasses supply them from the inflated hierarchy.
     */
    public ProductContentBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout listLayout, RecyclerView recyclerView, CustomTextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
