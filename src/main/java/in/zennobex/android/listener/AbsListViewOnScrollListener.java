/*
 * Abstract adapter that leaves onScrollStateChanged empty, so subclasses only have to implement
 * onScroll.
 */
package in.zennobex.android.listener;

import android.widget.AbsListView;

public abstract class AbsListViewOnScrollListener implements AbsListView.OnScrollListener{

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
