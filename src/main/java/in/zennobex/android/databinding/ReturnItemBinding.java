/*
 * Abstract data binding base for a returnable item row that keeps nineteen inflated views as
 * public final fields, plus a mutable view model reference. The constructor copies the views
 * straight from its arguments, including an included MessageBarLayoutBinding for the header
 * section. How a model is stored and bound through setViewModel is left to the concrete subclass,
 * which also supplies the views in the constructor's fixed argument order.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;
import in.zennobex.android.viewmodel.ReturnableItemViewModel;

public abstract class ReturnItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout bottomSection;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final MessageBarLayoutBinding headerSection;
    @NonNull
    public final HSImageView imageView;
    @NonNull
    public final LinearLayout tailLayout;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView actionText;
    @NonNull
    public final CustomTextView labelText;
    @NonNull
    public final CustomTextView valueText;
    @NonNull
    public final CustomTextView hintText;
    @NonNull
    public final CustomTextView extraText;
    @NonNull
    public final CustomTextView footnoteText;

    /**
     * Public and non-final, so it is null by default and any caller holding the base type can read
     * the current model.
     */
    public ReturnableItemViewModel viewModel;

    /**
     * Arguments are positional and ordered differently from the field declarations, so a subclass
     * must pass each view in exactly this order; for example, the seventh view argument, after
     * titleText, container, subtitleText, priceText, checkBox and bodyLayout, is the header
     * section binding.
     */
    public ReturnItemBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText,
                                FrameLayout container, CustomTextView subtitleText,
                                CustomTextView priceText, CheckBox checkBox, LinearLayout bodyLayout,
                                MessageBarLayoutBinding headerSection, CustomTextView actionText, LinearLayout footerLayout,
                                ImageView imageView, HSImageView hsImageView,
                                CustomTextView labelText, CustomTextView valueText,
                                LinearLayout bottomSection, CustomTextView hintText, LinearLayout buttonLayout,
                                CustomTextView extraText, LinearLayout extraLayout,
                                CustomTextView footnoteText, LinearLayout tailLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.checkBox = checkBox;
        this.bodyLayout = bodyLayout;
        this.headerSection = headerSection;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        // The imageView field is filled from the hsImageView argument, not from the argument named
        // imageView, which matches its HSImageView type.
        this.imageView = hsImageView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.bottomSection = bottomSection;
        this.hintText = hintText;
        this.buttonLayout = buttonLayout;
        this.extraText = extraText;
        this.extraLayout = extraLayout;
        this.footnoteText = footnoteText;
        this.tailLayout = tailLayout;
    }

    /**
     * Implemented by the concrete binding; the annotation allows a null model.
     */
    public abstract void setViewModel(@Nullable ReturnableItemViewModel viewModel);

}
