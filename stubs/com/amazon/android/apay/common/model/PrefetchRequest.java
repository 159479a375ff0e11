// Stand-in for com.amazon.android.apay.common.model.PrefetchRequest (the Amazon Pay UPI SDK is not
// served): what the app asks the Amazon Shopping app to prefetch; sent to it as JSON. Nothing in
// the app builds one, so it carries no fields here.
package com.amazon.android.apay.common.model;

public class PrefetchRequest {
}
