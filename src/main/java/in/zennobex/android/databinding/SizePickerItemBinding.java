/*
 * Abstract data-binding base for a size option item. It holds its card, frame, two rows, radio
 * button and two text views as final fields, plus a public SkuItemViewModel field whose setter
 * subclasses provide.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.SkuItemViewModel;

public abstract class SizePickerItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final LinearLayout optionRow;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final LinearLayout actionRow;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    public SkuItemViewModel viewModel;

    public abstract void setViewModel(SkuItemViewModel SkuItemViewModel);

    /**
     * Arguments arrive as frame, cardView, optionRow, actionRow, which differs from the field
     * order. optionRow and actionRow are both LinearLayouts, and titleText and subtitleText are
     * both CustomTextViews, so swapping either pair still compiles.
     */
    public SizePickerItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, CardView cardView, LinearLayout optionRow, LinearLayout actionRow, RadioButton radioButton, CustomTextView titleText, CustomTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.cardView = cardView;
        this.optionRow = optionRow;
        this.actionRow = actionRow;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
