/*
 * Abstract binding base for the sort sheet. It keeps the close text, header text and sort list as
 * public fields for callers, while subclasses such as PlpSortFragmentBinding supply those views
 * from the mapped layout.
 */
package in.zennobex.android.components.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.zennobex.android.components.textview.CustomTextView;

public abstract class SortSheetBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_VIEW_ID;
    @NonNull
    public final CustomTextView closeText;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final RecyclerView sortByRecyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding. The relativeLayout argument is accepted
     * but not kept.
     */
    public SortSheetBaseBinding(final Object bindingComponent, final View view, final int localFieldCount, final CustomTextView closeText, final RelativeLayout relativeLayout, final CustomTextView headerText, final RecyclerView sortByRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.closeText = closeText;
        this.headerText = headerText;
        this.sortByRecyclerView = sortByRecyclerView;
    }

    static {
        NO_VIEW_ID = 0;
    }
}
