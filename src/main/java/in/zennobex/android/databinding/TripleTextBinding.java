/*
 * Holds references to the title, subtitle and value texts of a three-text row. A subclass supplies
 * them through the constructor after the ViewDataBinding setup.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class TripleTextBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView valueText;

    static {
        // Set once at class load.
        NO_FLAGS = 0;
    }

    /**
     * Three CustomTextView parameters sit close together, so swapped arguments still compile and
     * silently mislabel the fields; callers must keep this exact order.
     */
    public TripleTextBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText, RelativeLayout container, CustomTextView labelText, CustomTextView subtitleText, CustomTextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
