// Stand-in for the Amazon Pay UPI SDK's prefetch service connection (the SDK is not served; its code
// imports it as prefetch.PrefetchServiceConnection): PrefetchServiceWrapper binds the Amazon Shopping
// app's prefetch service with it and waits on its callback's latch. A connected service is kept in the
// callback's session and the wait released; a lost or empty binding goes to the callback.
package prefetch;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amazon.android.apay.upi.service.PrefetchConnectionCallback;

import PrefetchAgreement.PrefetchAgreementInterface;

public class PrefetchServiceConnection implements ServiceConnection {

    public PrefetchConnectionCallback callback;

    public PrefetchServiceConnection(Context context) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (callback == null) {
            return;
        }
        callback.session.service = PrefetchAgreementInterface.Stub.asInterface(service);
        callback.session.connection = this;
        callback.latch.countDown();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (callback != null) {
            callback.onDisconnected(false);
        }
    }

    @Override
    public void onNullBinding(ComponentName name) {
        if (callback != null) {
            callback.onDisconnected(true);
        }
    }
}
