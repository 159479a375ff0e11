package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * 单选
 */
public abstract class RadioOptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView footerText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final LinearLayout optionContainer;

    @NonNull
    public final CustomTextView primaryText;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final CustomTextView secondaryText;

    @NonNull
    public final LinearLayout subtitleContainer;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Arguments are stored by position, not by name: radioOptionIcon becomes footerText,
     * radioOptionPrimaryText becomes radioButton and radioOptionHeading becomes optionContainer.
     */
    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView cityLabel, LinearLayout contactInfoContainer, LinearLayout
        contactInfoContent, CustomTextView email, CustomTextView footer, ImageView iconImage,
        ImageView iconLayout, CustomTextView primaryText, RelativeLayout radioOptionContainer,
        LinearLayout radioOptionHeading, CustomTextView radioOptionIcon, RadioButton
        radioOptionPrimaryText, CustomTextView radioOptionSecondaryText, CustomTextView hintText) {
        // cityLabel, email, footer, iconImage, iconLayout and radioOptionContainer are accepted
        // but not kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = radioOptionIcon;
        this.hintText = hintText;
        this.optionContainer = radioOptionHeading;
        this.primaryText = primaryText;
        this.radioButton = radioOptionPrimaryText;
        this.secondaryText = radioOptionSecondaryText;
        this.subtitleContainer = contactInfoContainer;
        this.titleContainer = contactInfoContent;
    }
}
