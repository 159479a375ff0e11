/*
 * Abstract data-binding base for a rating block. The constructor forwards the binding component,
 * root and observed-field count to ViewDataBinding, and stores the list, container and label views
 * as final fields.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import in.zennobex.android.components.list.FixedListView;
import in.zennobex.android.components.textview.CustomTextView;

public abstract class PrrRatingStarBinding extends ViewDataBinding {

    @NonNull
    public final FixedListView ratingList;
    @NonNull
    public final ConstraintLayout ratingContainer;
    @NonNull
    public final CustomTextView ratingLabel;
    public static final int layoutId;

    static {
        layoutId = 0;
    }

    public PrrRatingStarBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount , FixedListView listView, ConstraintLayout container, CustomTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments are stored under new names: listView becomes ratingList, container becomes
        // ratingContainer, and titleText becomes ratingLabel.
        this.ratingList = listView;
        this.ratingContainer = container;
        this.ratingLabel = titleText;
    }
}
