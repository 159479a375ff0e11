/*
 * Adapts a WebView ValueCallback: the received value, cast to String, is forwarded to static K.a
 * along with the captured web view, K and y. A non-String value throws ClassCastException.
 */
package com.microsoft.clarity.g;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class a0 implements ValueCallback {
    public final WebView a;
    public final K b;
    public final y c;

    public a0(K k, y data, WebView webView) {
        this.a = webView;
        this.b = k;
        this.c = data;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        K.a(this.a, this.b, this.c, (String) obj);
    }
}
