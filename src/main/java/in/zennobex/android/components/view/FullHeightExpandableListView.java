/*
 * Keeps the parent's width spec and replaces the height spec with a very large AT_MOST bound.
 */
package in.zennobex.android.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * ExpandableListView laid out inside a scroll view: it takes the height of all its rows, where a plain
 * list there is measured one row high and cuts off the rows below the first.
 */
public class FullHeightExpandableListView extends ExpandableListView {

    public FullHeightExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the bound inside the 30 size bits of a MeasureSpec, since the top two
        // bits hold the mode. Under AT_MOST the list adds up the heights of its visible rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
