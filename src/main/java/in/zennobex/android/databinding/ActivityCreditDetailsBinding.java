/*
 * Holds direct references to the credit details screen's bottom button, root ConstraintLayout,
 * divider and the included toolbar's own binding. A concrete subclass passes these in after
 * inflation.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.button.BottomButton;
import in.zennobex.android.components.databinding.ToolbarBinding;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ActivityCreditDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BottomButton btnClickHere;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ToolbarBinding includedLayout;

    @NonNull
    public final View divider;

    /**
     * localFieldCount goes to ViewDataBinding, which keeps that many observable slots.
     * includedLayout is the nested ToolbarBinding, so toolbar views are reached through it rather
     * than directly.
     */
    public ActivityCreditDetailsBinding(Object bindingComponent, View view, int localFieldCount, BottomButton btnClickHere,
                                        ConstraintLayout rootLayout, ToolbarBinding includedLayout, CustomTextView textView,
                                        View divider
    ) {
        super(bindingComponent, view, localFieldCount);
        this.btnClickHere = btnClickHere;
        this.rootLayout = rootLayout;
        this.includedLayout = includedLayout;
        this.divider = divider;
    }

}
