package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Abstract holder for the exchange reason row; a subclass supplies the views.
 */
public abstract class ExchangeReasonItemBinding extends ViewDataBinding {
    public static final int INIT_MARKER;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomEditText editText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CustomTextView label;

    static {
        // Reading this field forces the class to initialize.
        INIT_MARKER = 0;
    }

    /**
     * Arguments are positional. The text view comes before the image view, unlike the field order,
     * so a subclass must pass them in this order.
     */
    public ExchangeReasonItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, CustomEditText customEditText, CustomTextView customTextView, ImageView imageView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.divider = view2;
        this.editText = customEditText;
        this.label = customTextView;
        this.icon = imageView;
    }
}
