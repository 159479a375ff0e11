/*
 * Serves as two unrelated callbacks that share one pair of fields. As a success listener it treats
 * owner as SMSRetriever and ob1 as an Activity; as a refresh listener it treats owner as
 * InflateView and ob1 as a String.
 */
package in.dortarix.hypersdk.core;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RefreshSuccessListener implements SwipeRefreshLayout.OnRefreshListener, OnSuccessListener {
    public final Object owner;
    public final Object ob1;

    public RefreshSuccessListener(Object owner, Object ob1) {
        this.owner = owner;
        this.ob1 = ob1;
    }

    @Override
    public void onSuccess(Object obj) {
        SMSRetriever.b(((SMSRetriever) this.owner), (Activity) this.ob1, (Void) obj);
    }

    @Override
    public void onRefresh() {
        InflateView.i(((InflateView) this.owner), (String) this.ob1);
    }
}
