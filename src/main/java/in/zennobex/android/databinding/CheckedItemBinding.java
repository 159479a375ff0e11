/*
 * Holds typed references to a checked list item's two views, a checkable name view and a
 * description text, so callers reach them without view lookups; only a concrete subclass can build
 * it, passing the views through the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class CheckedItemBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CustomTextView descriptionText;
    @NonNull
    public final CheckedTextView nameView;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Base setup with the binding component, root and observed-field count runs first, then both
     * final views are stored; the two views have different types, so passing them in the wrong
     * order fails to compile.
     */
    public CheckedItemBinding(Object bindingComponent, View root, int localFieldCount, CheckedTextView nameView, CustomTextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.descriptionText = descriptionText;
    }
}
