/*
 * Abstract binding base that accepts a RecyclerView and a text view but stores neither. It only
 * forwards the component, root view and local field count to ViewDataBinding.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class RecyclerTextBinding extends androidx.databinding.ViewDataBinding {

    public RecyclerTextBinding(Object bindingComponent, View view, int localFieldCount
                                  , RecyclerView momentRecycler
                                  , CustomTextView textView
    ) {
        super(bindingComponent, view, localFieldCount);

    }
}
