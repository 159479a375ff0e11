/*
 * Holds the views of one exchange reason row: a card, a divider, a feedback edit text, a radio
 * image and a reason label. A concrete subclass builds it, or the static inflate() builds it from
 * the row layout using the library's default binding component.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class ExchangeReasonItemBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final ConstraintLayout card;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomEditText feedback;
    @NonNull
    public final ImageView radioButton;
    @NonNull
    public final CustomTextView reason;

    static {
        INIT_MARKER = 0;
    }

    /**
     * The parameters are not in field order. The text view goes to reason and the image view goes
     * to radioButton, so callers must pass them in this order.
     */
    public ExchangeReasonItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, View view2, CustomEditText customEditText, CustomTextView customTextView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.card = constraintLayout;
        this.divider = view2;
        this.feedback = customEditText;
        this.reason = customTextView;
        this.radioButton = imageView;
    }

    @NonNull
    public static ExchangeReasonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot=false leaves adding the row to the parent to the caller, usually a
        // RecyclerView adapter.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, in.zennobex.android.R.layout.exchange_reason_item_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
