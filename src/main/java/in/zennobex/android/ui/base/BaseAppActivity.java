/*
 * Tracks connectivity for every subclass activity: onCreate subscribes to connectionStateMonitor
 * with this activity as lifecycle owner, and each reported state updates isOnline and then calls
 * onOnline or onOffline. Going online also dismisses the offline snackbar, while showing it when
 * offline is left to the subclass through showOffLineSnackBar. The snackbar is dismissed again on
 * pause and destroy, so it does not stay up once the screen goes away.
 */
package in.zennobex.android.ui.base;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.DaggerAppCompatActivity;

import in.zennobex.android.R;

import in.zennobex.android.ui.util.ConnectionStateMonitor;

/**
 * Base activity that provides common functionalities: it tracks the connection
 * state and shows or hides the offline snackbar.
 */
public abstract class BaseAppActivity extends DaggerAppCompatActivity {

    /**
     * Must be set before onCreate runs, because onCreate calls observe on it with no null check.
     */
    public ConnectionStateMonitor connectionStateMonitor;
    /**
     * Starts true, so isOnline reports online until the monitor delivers its first state.
     */
    private boolean isOnline = true;
    private Snackbar offLineSnackbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionStateMonitor.observe(this, isConnected -> {
            isOnline = isConnected;
            if(isConnected) {
                hideOffLineSnackBar();
                onOnline();
            } else {
                onOffline();
            }
        });
    }

    public final boolean isOnline() {
        return isOnline;
    }

    public abstract void onOnline();

    public abstract void onOffline();

    public final void showOffLineSnackBar(View view) {
        // LENGTH_INDEFINITE keeps the bar up until the dismiss action, hideOffLineSnackBar or the
        // pause and destroy hooks close it. Each call replaces the stored reference, so those
        // hooks dismiss only the most recent bar.
        offLineSnackbar = Snackbar.make(view, getString(R.string.no_internet_alert_toast), Snackbar.LENGTH_INDEFINITE);
        offLineSnackbar.setAction(getString(R.string.dismiss), v -> {
            if (offLineSnackbar != null) {
                offLineSnackbar.dismiss();
            }
        });
        if (offLineSnackbar != null) {
            offLineSnackbar.show();
        }
    }

    public final void hideOffLineSnackBar() {
        if (offLineSnackbar != null) {
            offLineSnackbar.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideOffLineSnackBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideOffLineSnackBar();
    }
}
