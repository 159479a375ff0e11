package in.zennobex.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

/**
 * Binding base whose exposed views are the container layout and the rating list.
 */
public abstract class ExperienceRatingBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final FixedListView ratingRecyclerView;

    /**
     * Of the view arguments, only containerLayout and the rating list are stored.
     */
    public ExperienceRatingBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView titleText, FixedListView ratingList,
                                          RelativeLayout containerLayout, CustomTextView hintText, CustomTextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.ratingRecyclerView = ratingList;
    }
}
