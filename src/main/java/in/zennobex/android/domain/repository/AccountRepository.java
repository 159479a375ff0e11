/*
 * Declares the account operations as Kotlin suspend functions as seen from Java: OTP login and
 * sign-up, account deletion, logout, pin code checks and address book changes. Each method takes
 * the caller's Continuation as its last argument and returns Object. By the coroutine convention,
 * that Object is either the finished UiResult or a suspension marker; in the second case the
 * UiResult arrives later through the Continuation. Request data travels as string maps, so these
 * signatures do not fix the keys a call needs.
 */
package in.zennobex.android.domain.repository;

import in.zennobex.android.api.response.AccountMobileResponse;
import in.zennobex.android.api.response.ActionResponse;
import in.zennobex.android.api.response.AddressResponse;
import in.zennobex.android.api.response.CheckPinCodeResponse;
import in.zennobex.android.api.response.LoginResponse;
import in.zennobex.android.components.base.UiResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AccountRepository {
    Object sendOTP(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<LoginResponse>> completion);

    Object verifyOtp(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<LoginResponse>> completion);

    Object register(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<LoginResponse>> completion);

    Object verifyDeleteAccount(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<ActionResponse>> completion);

    Object getAccountMobile(@NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<AccountMobileResponse>> completion);

    Object logout(@NotNull Continuation<? super UiResult<ActionResponse>> completion);

    /**
     * Takes a path string as well as the parameter map, and yields a LoginResponse like sendOTP,
     * verifyOtp and register.
     */
    Object otpPathUriFlow(@NotNull String path, @NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<LoginResponse>> completion);

    Object checkPinCode(@NotNull String pinCode, @NotNull Continuation<? super UiResult<CheckPinCodeResponse>> completion);

    /**
     * Unlike checkPinCode, it also takes a parameter map along with the pin code.
     */
    Object checkPinCodeExchange(@NotNull String pinCode, @NotNull Map<String, String> params, @NotNull Continuation<? super UiResult<CheckPinCodeResponse>> completion);

    Object getAllAddresses(@NotNull Continuation<? super UiResult<AddressResponse>> completion);

    Object saveNewAddress(@NotNull Map<String, String> addressDetails, @NotNull Continuation<? super UiResult<AddressResponse>> completion);

    /**
     * Has the same signature as saveNewAddress but is a separate operation, so callers must pick
     * the right one.
     */
    Object saveNewAddressCart(@NotNull Map<String, String> addressDetails, @NotNull Continuation<? super UiResult<AddressResponse>> completion);

    Object updateAddress(@NotNull String addressId, @NotNull Map<String, String> updateDetails, @NotNull Continuation<? super UiResult<AddressResponse>> completion);

    Object deleteAddress(String addressId, @NotNull Continuation<? super UiResult<AddressResponse>> completion);

    Object selectAddress(@NotNull String id, @NotNull Continuation<? super UiResult<AddressResponse>> completion);
}
