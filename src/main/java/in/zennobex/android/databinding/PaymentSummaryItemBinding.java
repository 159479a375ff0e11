/*
 * Holds the views of one payment summary row: a RelativeLayout container with a title and a
 * subtitle text view. Concrete subclasses pass them to the constructor.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class PaymentSummaryItemBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameter order is title, container, subtitle, which is not the field order, so
     * subclasses must pass the views in this order.
     */
    public PaymentSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView titleText2, RelativeLayout container2, CustomTextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.container = container2;
        this.subtitleText = subtitleText2;
    }
}
