/*
 * Holds the floating filter's LinearLayout container, its RecyclerView listView and an emptyText
 * view, as passed in by a concrete subclass.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class FloatingFilterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView emptyText;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout container;

    /**
     * The three view arguments have distinct types, so passing them out of order fails to compile.
     */
    public FloatingFilterBinding(Object bindingComponent, View view, int localFieldCount, CustomTextView emptyText,
                                 RecyclerView listView, LinearLayout container
    ) {
        super(bindingComponent, view, localFieldCount);
        this.emptyText = emptyText;
        this.listView = listView;
        this.container = container;
    }
}
