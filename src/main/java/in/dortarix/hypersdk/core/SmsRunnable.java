/*
 * Defers SmsReceiver.a with a SmsConsentHandler argument when kind is 0, or Renderer.a with a
 * String array for any other kind, casting ob0 and ob1 to match at run time.
 */
package in.dortarix.hypersdk.core;

public final class SmsRunnable implements Runnable {
    public final int kind;
    public final Object ob0, ob1;

    public SmsRunnable(int kind, Object ob0, Object ob1) {
        this.kind = kind;
        this.ob0 = ob0;
        this.ob1 = ob1;
    }

    @Override
    public void run(){
        switch (kind){
            case(0):
                SmsReceiver.a(((SmsReceiver)this.ob0), (SmsConsentHandler)this.ob1);
                break;
            default:
                Renderer.a(((Renderer)this.ob0), (String[]) this.ob1);
        }
    }
}
