/*
 * Stores an ITCResponse on the onboarding fragment and then refreshes its gender list. A
 * successful HTTP response whose body action equals "success", ignoring case, is stored as
 * received. Any other outcome stores the response held by the ITCApiFactory singleton instead.
 * That covers a null response, an unsuccessful status, a null body, another action, or a transport
 * failure.
 */
package in.zennobex.android.fragment;

import in.zennobex.android.api.factory.ITCApiFactory;
import in.zennobex.android.api.response.ITCResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;

import retrofit2.Response;

public final class ITCResponseCallback extends HSRetrofitCallback<ITCResponse> {

    public final OnboardingVideoFragment fragment;

    public ITCResponseCallback(OnboardingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response<ITCResponse> response) {
        if (response != null && response.isSuccessful()) {
            ITCResponse data = response.body();
            if (data != null && "success".equalsIgnoreCase(data.action)) {
                OnboardingVideoFragment.setItcResponse(fragment, data);
            } else {
                OnboardingVideoFragment.setItcResponse(fragment, ITCApiFactory.getInstance().getItcResponse());
            }
        } else {
            OnboardingVideoFragment.setItcResponse(fragment, ITCApiFactory.getInstance().getItcResponse());
        }
        // Runs on every response path, after the response has been stored.
        OnboardingVideoFragment.refreshGenderList(fragment);
    }

    @Override
    public void onFailure(Throwable t) {
        ITCResponse itcResponse = ITCApiFactory.getInstance().getItcResponse();
        OnboardingVideoFragment.setItcResponse(fragment, itcResponse);
        OnboardingVideoFragment.refreshGenderList(fragment);
    }
}
