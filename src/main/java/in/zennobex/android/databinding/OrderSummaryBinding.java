/*
 * Abstract binding for an order summary block with header, quantity, amount and footer texts, a
 * frame and a container, plus a slot for a SkuItemViewModel. The constructor stores its views in
 * public final fields. viewModel is a plain mutable field that the constructor leaves null.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.SkuItemViewModel;

public abstract class OrderSummaryBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CustomTextView buttonText;
    @NonNull
    public final CustomTextView amountText;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final CustomTextView footerText;
    /**
     * Not final and not set in this class, so it stays null until something assigns it.
     */
    public SkuItemViewModel viewModel;

    public OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView header, ConstraintLayout container, CustomTextView quantity, CustomTextView price,
                               CustomTextView amount, FrameLayout frame, CustomTextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = header;
        this.container = container;
        // The quantity view is exposed as buttonText.
        this.buttonText = quantity;
        this.amountText = amount;
        this.frame = frame;
        this.footerText = footer;
    }
}
