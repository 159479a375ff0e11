/*
 * Empty marker type held by CheckoutLauncher.callback and cast to ResultListener.
 */
package com.lorsalix.sdk;

public interface CheckoutCallback {
}
