package in.zennobex.android.api.factory;


import in.zennobex.android.api.RetrofitApiBuilder;
import in.zennobex.android.api.response.LoginTicketResponse;
import in.zennobex.android.api.rest.AccountCardsApi;
import in.zennobex.android.api.rest.HSRetrofitCallback;

/**
 * Lazily created singleton wrapping the account-cards API.
 */
public class AccountCardApiFactory {

    private static AccountCardApiFactory accountCardApiFactory;

    private AccountCardsApi accountCardsApi;

    private AccountCardApiFactory() {
        accountCardsApi = (AccountCardsApi) RetrofitApiBuilder.getInstance().getRetrofitClient().create(AccountCardsApi.class);
    }


    /**
     * static method to return a instance of this singleton class
     *
     * @return AccountCardApiFactory instance
     */
    public static AccountCardApiFactory getInstance() {
        // Double-checked locking; the field is not volatile, so the unlocked first check relies on
        // plain reads.
        if (accountCardApiFactory == null) {
            synchronized (AccountCardApiFactory.class) {
                if (accountCardApiFactory == null) {
                    accountCardApiFactory = new AccountCardApiFactory();
                }
            }
        }
        return accountCardApiFactory;
    }

    /**
     * Drops the cached instance, so the next getInstance builds it on the current client.
     */
    public static synchronized void makeNull() {
        accountCardApiFactory = null;
    }

    public void generateLoginTicketCall(HSRetrofitCallback<LoginTicketResponse> callback) {
        accountCardsApi.generateLoginTicketCall().enqueue(callback);
    }
}
