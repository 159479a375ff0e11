/*
 * Holds the views of one filter section row as final fields: a container, a title, an image and
 * three marker views.
 */
package in.zennobex.android.features.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.textview.CustomTextView;
import in.zennobex.android.components.view.HSImageView;

public abstract class FilterSectionBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout sectionContainer;

    @NonNull
    public final CustomTextView sectionName;

    @NonNull
    public final HSImageView visualClue;

    @NonNull
    public final View newFilterTag;

    @NonNull
    public final View selectedDot;

    @NonNull
    public final View selectionBar;

    /**
     * Parameter names differ from the field names: container becomes sectionContainer, title
     * becomes sectionName and indicator becomes selectionBar. A caller must therefore pass the
     * views in this parameter order.
     */
    public FilterSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout container, CustomTextView title, HSImageView visualClue,
                                    View newFilterTag, View selectedDot, View indicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionContainer = container;
        this.sectionName = title;
        this.visualClue = visualClue;
        this.newFilterTag = newFilterTag;
        this.selectedDot = selectedDot;
        this.selectionBar = indicator;
    }
}
