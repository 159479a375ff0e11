/*
 * Carries account and session data: names, contact details, ids, a persistent ticket, cart
 * quantity, support info, user config and a guest-data flag. It also holds OTP settings such as
 * sender number, message text, length, timer and auto resend, on top of the shared fields;
 * FacebookLoginResponse extends it.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.AppConfigUser;
import in.zennobex.android.domain.model.extras.SupportInfo;

public class LoginResponse extends ActionResponse {
    public String userName;
    public String phoneNumber;
    public String uuid;
    public String persistentTicket;
    public boolean isLoggedIn;
    public boolean isRegister;
    public int cartItemQty;
    public String gender;
    public String lastName;
    public String firstName;
    public String email;
    public SupportInfo supportInfo;
    public String loginId;
    public String userId;
    public String profileImage;
    public AppConfigUser appConfigUser;
    public boolean hasGuestData;
    public String senderNumber;
    public String textMessage;
    public String mobileStatus;
    public boolean autoFocus;
    public boolean isReadSMSPermissionDenied;
    /**
     * Defaults to 6 until some other value is assigned.
     */
    public int otpLength = 6;
    public boolean investigated;
    public boolean resendOTPAuto;
    public String abTest;
    public int timer;
}
