package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import in.zennobex.android.components.edittext.CustomEditText;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base for a radio-option row. Of the eight views passed in, only the container, title, subtitle
 * and radio button are kept as fields.
 */
public abstract class RadioFormBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final RadioButton radioButton;

    /**
     * Arguments are matched by position, so callers must keep this order. The error, input,
     * combined-text and form views are not stored.
     */
    public RadioFormBinding(Object bindingComponent, View view, int localFieldCount
                               , CustomTextView initialErrorView
                               , CustomEditText inputTextView
                               , CustomTextView initialCombinedTextView
                               , LinearLayout container
                               , CustomTextView titleText
                               , LinearLayout formContainer
                               , CustomTextView subtitleText
                               , RadioButton radioButton
    ) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
    }


}
