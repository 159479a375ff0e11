/*
 * Runs DynamicUI.b on target for kind 0 and SmsConsentHandler.a for any other kind. The class of
 * target has to match the chosen branch, or the cast in run fails.
 */
package in.dortarix.hypersdk.core;

public final class SmsConsentRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SmsConsentRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (kind){
            case (0):{
                DynamicUI.b((DynamicUI) target);
                break;
            }default:{
                SmsConsentHandler.a((SmsConsentHandler) target);
            }
        }
    }
}
