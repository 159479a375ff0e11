/*
 * Forwards the binding component, root view and local field count to ViewDataBinding, and discards
 * the seven view arguments a subclass passes in.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

/**
 * Base for a layout with two recycler lists, a header, a subtitle and a close button. None of the
 * seven views is stored as a field.
 */
public abstract class LayoutSortBarViewBindingBase extends androidx.databinding.ViewDataBinding {

    public LayoutSortBarViewBindingBase(Object bindingComponent, View view, int localFieldCount
                               , ConstraintLayout container
                               , ImageButton closeButton
                               , CustomTextView header
                               , ConstraintLayout investPanelArea
                               , RecyclerView primaryList
                               , RecyclerView secondaryList
                               , CustomTextView subtitle
    ) {
        // view is the root handed to ViewDataBinding, and the count sets how many observable
        // fields a subclass can register.
        super(bindingComponent, view, localFieldCount);

    }
}
