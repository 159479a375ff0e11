/*
 * Abstract binding for a refund or credit header item that exposes its RecyclerView and an
 * AppCompatTextView label. The constructor takes the recycler view first and the label second, the
 * reverse of field order, and stores each once.
 */
package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding pairing a RecyclerView with a text label; both are final and non-null.
 */
public abstract class ReturnRefundCreditHeaderItemBindingBase extends ViewDataBinding {
    public static final int defaultId = 0;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final RecyclerView recyclerView;

    public ReturnRefundCreditHeaderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        // The two parameter types differ, so swapping the arguments would not compile.
        this.recyclerView = recyclerView;
        this.label = label;
    }
}
