package in.zennobex.android.hscheckout.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base for the address row binding. Subclasses pass views in this constructor's parameter order.
 */
public abstract class ItemCheckoutBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;

    @NonNull
    public final CustomTextView addressPlaceholder;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView rightText;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ProgressBar rightLoader;
    @NonNull
    public final CustomTextView shipTo;

    /**
     * guideline keeps the argument order only and is not kept in a field.
     */
    public ItemCheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView addressPlaceholder, View divider, Guideline guideline, CustomTextView rightText, AppCompatImageView rightIcon, ProgressBar rightLoader, CustomTextView shipTo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressPlaceholder = addressPlaceholder;
        this.divider = divider;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
        this.rightLoader = rightLoader;
        this.shipTo = shipTo;
    }
}
