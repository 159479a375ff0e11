package in.zennobex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the exchange quantity block. includedRow is the binding of an included layout,
 * not a view.
 */
public abstract class ExchangeItemQuantityBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final CustomTextLayoutBinding includedRow;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The root, the included-row binding and the list are stored once and never replaced.
     */
    public ExchangeItemQuantityBinding(Object obj, View view, int i, ConstraintLayout rootLayout, CustomTextLayoutBinding includedRow, RecyclerView listView) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.includedRow = includedRow;
        this.listView = listView;
    }
}
