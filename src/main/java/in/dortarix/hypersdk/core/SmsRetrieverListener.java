/*
 * Listens for both outcomes of a Play services task through one target. Failures go to
 * SMSRetriever.a, which casts target to SMSRetriever; successes go to SmsConsentHandler.b, which
 * casts it to SdkTracker.
 */
package in.dortarix.hypersdk.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SmsRetrieverListener implements OnFailureListener, OnSuccessListener {
    public final Object target;

    public SmsRetrieverListener(Object target) {
        this.target = target;
    }

    @Override
    public void onFailure(Exception exc) {
        SMSRetriever.a(((SMSRetriever)this.target), exc);
    }

    @Override
    public void onSuccess(Object obj) {
        SmsConsentHandler.b(((SdkTracker)this.target), (Void) obj);
    }

}
