/*
 * Defers a call that takes two strings plus either an AndroidInterface or a DortarixWebView. The
 * constructor chosen sets kind, which decides the call that runs.
 */
package in.dortarix.hypersdk.core;

import in.dortarix.hypersdk.safe.DortarixWebView;

public final class WebViewTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final String arg0, arg1;

    /**
     * Kind 0: run calls AndroidInterface.h with this interface, then arg0, then arg1.
     */
    public WebViewTaskRunnable(AndroidInterface androidInterface, String arg0, String arg1){
        this.kind = 0;
        this.target = androidInterface;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Kind 1: run calls DuiInterface.k with arg0, then the web view, then arg1, keeping this
     * parameter order.
     */
    public WebViewTaskRunnable(String arg0, DortarixWebView dortarixWebView, String arg1){
        this.kind = 1;
        this.arg0 = arg0;
        this.target = dortarixWebView;
        this.arg1 = arg1;
    }

    public void run() {
        switch (kind) {
            case (0): {
                AndroidInterface.h(
                        (AndroidInterface) this.target, arg0, arg1);
                break;
            }
            default: {
                DuiInterface.k(arg0, ((DortarixWebView) target), arg1);
            }
        }
    }
}
