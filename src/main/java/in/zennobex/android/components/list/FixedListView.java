/*
 * Each of the three constructors, for code, for XML inflation and for XML with a default style
 * attribute, turns nested scrolling off right after the RecyclerView is built.
 */
package in.zennobex.android.components.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for short fixed lists (rows of rating stars, NPS scores) that sit inside another
 * scrolling screen: it does not scroll on its own, so the outer screen takes the gestures.
 */
public class FixedListView extends RecyclerView {

    /**
     * No constructor delegates to another, so each one must repeat the call.
     */
    public FixedListView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }
}
