/*
 * Holds references for a summary row of title, subtitle, price, detail and action texts inside a
 * RelativeLayout, plus one TimeLogViewModel variable. A subclass supplies the views through the
 * constructor and implements the setter for the model.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.viewmodel.TimeLogViewModel;

public abstract class SummaryLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView actionText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomTextView detailText;
    @NonNull
    public final CustomTextView priceText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView titleText;
    /**
     * A public, non-final field left at null until a model is set.
     */
    public TimeLogViewModel viewModel;

    /**
     * Abstract setter for the layout's only variable; each concrete subclass must implement it.
     */
    public abstract void setViewModel(TimeLogViewModel timeLogViewModel);

    /**
     * Base setup runs first, then the views are stored; each final field must be assigned exactly
     * once here.
     */
    public SummaryLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container, CustomTextView titleText, RelativeLayout headerLayout, CustomTextView subtitleText, CustomTextView priceText, RelativeLayout detailLayout, CustomTextView detailText, CustomTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.actionText = actionText;
    }
}
