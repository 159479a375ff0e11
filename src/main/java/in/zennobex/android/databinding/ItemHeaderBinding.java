/*
 * Abstract data binding for a header row. It keeps one label text view and an
 * OrderMilestoneViewModel field; the statusContainer layout passed to the constructor is not
 * stored.
 */
package in.zennobex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.zennobex.android.viewmodel.OrderMilestoneViewModel;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView label;
    /**
     * Nothing in this class assigns it, so it stays null unless set elsewhere.
     */
    public OrderMilestoneViewModel mViewModel;

    public ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label , LinearLayout statusContainer ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
