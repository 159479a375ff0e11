/*
 * Component-side contract that injects dependencies into a PaymentStateActivity.
 */
package in.zennobex.android.hscheckout.ui;

public interface PaymentStateInjector {
    void inject(PaymentStateActivity activity);
}
