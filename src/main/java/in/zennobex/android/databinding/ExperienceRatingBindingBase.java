package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding base whose only exposed view is the container layout.
 */
public abstract class ExperienceRatingBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Of the view arguments, only containerLayout is stored.
     */
    public ExperienceRatingBindingBase(Object obj, View view, int i, CustomTextView titleText, FixedListView ratingList,
                                          RelativeLayout containerLayout, CustomTextView hintText, CustomTextView footerText) {
        super(obj, view, i);
        this.containerLayout = containerLayout;
    }
}
