/*
 * Click listener that pairs each click with a fixed id set at construction and passes both to a
 * shared callback, so one callback can serve many views.
 */
package in.zennobex.android.generated.callback;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public interface ClickCallback {

        public void onViewClicked(int id, View v);
    }

    public final ClickCallback callback;
    public final int viewId;

    public ViewClickListener(ClickCallback callback, int viewId) {
        this.callback = callback;
        this.viewId = viewId;
    }

    @Override
    public final void onClick(View view) {
        // The id passed on is the stored one, not the clicked view's own id.
        callback.onViewClicked(viewId, view);
    }
}
