/*
 * Component-side contract that injects dependencies into an HSShopfloActivity.
 */
package in.zennobex.android.hscheckout.ui;

public interface ShopfloActivityInjector {
    void inject(HSShopfloActivity activity);
}
