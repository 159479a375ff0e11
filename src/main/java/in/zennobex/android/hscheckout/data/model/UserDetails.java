/*
 * Holds a user record mapped from JSON by Gson field names: a numeric id and cart quantity, names,
 * contact and login strings, registration and status text, three boxed flags and a profileImage
 * string. All sixteen fields are boxed types or strings, so each may be null, and none has a
 * setter; values come only from the constructors or from deserialization. equals and hashCode
 * cover every field in declaration order, and toString prints all of them, including email, phone
 * number and persistentTicket.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserDetails implements Serializable {

    /**
     * Integer rather than int, so an absent id stays null and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("userId")
    private Integer userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("userName")
    private String userName;
    /**
     * Boxed like userId, so null is distinct from a zero quantity.
     */
    @SerializedName("cartItemQty")
    private Integer cartItemQty;
    @SerializedName("persistentTicket")
    private String persistentTicket;
    @SerializedName("email")
    private String email;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Stored as raw text; no date parsing or format check happens in this class.
     */
    @SerializedName("registrationDate")
    private String registrationDate;
    /**
     * The three Boolean flags are tri-state: TRUE, FALSE or null, and equals treats null as
     * different from FALSE.
     */
    @SerializedName("isRegister")
    private Boolean isRegister;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("loginId")
    private String loginId;
    @SerializedName("mobileStatus")
    private String mobileStatus;
    @SerializedName("isLoggedIn")
    private Boolean isLoggedIn;
    @SerializedName("isCustomerCreatedOnPlaceOrder")
    private Boolean isCustomerCreatedOnPlaceOrder;
    @SerializedName("profileImage")
    private String profileImage;

    /**
     * Stores all sixteen arguments as given, with no null checks.
     */
    public UserDetails(
            Integer userId,
            String firstName,
            String lastName,
            String userName,
            Integer cartItemQty,
            String persistentTicket,
            String email,
            String phoneNumber,
            String registrationDate,
            Boolean isRegister,
            String uuid,
            String loginId,
            String mobileStatus,
            Boolean isLoggedIn,
            Boolean isCustomerCreatedOnPlaceOrder,
            String profileImage
    ) {
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.userName = userName;
        this.cartItemQty = cartItemQty;
        this.persistentTicket = persistentTicket;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.registrationDate = registrationDate;
        this.isRegister = isRegister;
        this.uuid = uuid;
        this.loginId = loginId;
        this.mobileStatus = mobileStatus;
        this.isLoggedIn = isLoggedIn;
        this.isCustomerCreatedOnPlaceOrder = isCustomerCreatedOnPlaceOrder;
        this.profileImage = profileImage;
    }

    public final Integer getCartItemQty() {
        return cartItemQty;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getLoginId() {
        return loginId;
    }

    public final String getMobileStatus() {
        return mobileStatus;
    }

    public final String getPersistentTicket() {
        return persistentTicket;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getProfileImage() {
        return profileImage;
    }

    public final Integer getUserId() {
        return userId;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getUuid() {
        return uuid;
    }

    /**
     * Returns the boxed flag as is, so a caller using it in a condition must handle null first.
     */
    public final Boolean getIsLoggedIn() {
        return isLoggedIn;
    }

    public final Boolean getIsRegister() {
        return isRegister;
    }

    /**
     * Bit n of mask, from 1 up to 32768, nulls the nth argument in declaration order; for example
     * mask 1 + 16 = 17 nulls userId and cartItemQty and keeps the other fourteen. The marker is
     * not read.
     */
    public UserDetails(Integer userId, String firstName, String lastName, String userName, Integer cartItemQty, String persistentTicket,
                       String email, String phoneNumber, String registrationDate, Boolean isRegister, String uuid, String loginId,
                       String mobileStatus, Boolean isLoggedIn, Boolean isCustomerCreatedOnPlaceOrder, String profileImage, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) == 0 ? userId : null,
                (mask & 2) == 0 ? firstName : null,
                (mask & 4) == 0 ? lastName : null,
                (mask & 8) == 0 ? userName : null,
                (mask & 16) == 0 ? cartItemQty : null,
                (mask & 32) == 0 ? persistentTicket : null,
                (mask & 64) == 0 ? email : null,
                (mask & 128) == 0 ? phoneNumber : null,
                (mask & 256) == 0 ? registrationDate : null,
                (mask & 512) == 0 ? isRegister : null,
                (mask & 1024) == 0 ? uuid : null,
                (mask & 2048) == 0 ? loginId : null,
                (mask & 4096) == 0 ? mobileStatus : null,
                (mask & 8192) == 0 ? isLoggedIn : null,
                (mask & 16384) == 0 ? isCustomerCreatedOnPlaceOrder : null,
                (mask & 32768) == 0 ? profileImage : null
        );
    }

    public UserDetails() {
        // 65535 is 2^16 - 1, all sixteen bits set, so every field starts null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    public boolean equals(Object obj) {
        // Identity short-circuit, then a type check that also rejects null, then a field-by-field
        // comparison that stops at the first mismatch.
        if (this == obj) return true;
        if (!(obj instanceof UserDetails)) return false;
        UserDetails other = (UserDetails) obj;
        // areEqual treats two nulls as equal and otherwise calls equals, so two separate Integer
        // objects holding 5 match.
        if (!Intrinsics.areEqual(userId, other.userId)) return false;
        if (!Intrinsics.areEqual(firstName, other.firstName)) return false;
        if (!Intrinsics.areEqual(lastName, other.lastName)) return false;
        if (!Intrinsics.areEqual(userName, other.userName)) return false;
        if (!Intrinsics.areEqual(cartItemQty, other.cartItemQty)) return false;
        if (!Intrinsics.areEqual(persistentTicket, other.persistentTicket)) return false;
        if (!Intrinsics.areEqual(email, other.email)) return false;
        if (!Intrinsics.areEqual(phoneNumber, other.phoneNumber)) return false;
        if (!Intrinsics.areEqual(registrationDate, other.registrationDate)) return false;
        if (!Intrinsics.areEqual(isRegister, other.isRegister)) return false;
        if (!Intrinsics.areEqual(uuid, other.uuid)) return false;
        if (!Intrinsics.areEqual(loginId, other.loginId)) return false;
        if (!Intrinsics.areEqual(mobileStatus, other.mobileStatus)) return false;
        if (!Intrinsics.areEqual(isLoggedIn, other.isLoggedIn)) return false;
        if (!Intrinsics.areEqual(isCustomerCreatedOnPlaceOrder, other.isCustomerCreatedOnPlaceOrder))
            return false;
        return Intrinsics.areEqual(profileImage, other.profileImage);
    }

    public int hashCode() {
        // Polynomial hash over sixteen fields with multiplier 31; int overflow simply wraps, and
        // each null field adds 0. For an object whose only non-null field is profileImage, every
        // earlier step stays 0 and the result is profileImage.hashCode().
        int result = (userId == null ? 0 : userId.hashCode()) * 31;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        result = (result + (cartItemQty == null ? 0 : cartItemQty.hashCode())) * 31;
        result = (result + (persistentTicket == null ? 0 : persistentTicket.hashCode())) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        result = (result + (registrationDate == null ? 0 : registrationDate.hashCode())) * 31;
        result = (result + (isRegister == null ? 0 : isRegister.hashCode())) * 31;
        result = (result + (uuid == null ? 0 : uuid.hashCode())) * 31;
        result = (result + (loginId == null ? 0 : loginId.hashCode())) * 31;
        result = (result + (mobileStatus == null ? 0 : mobileStatus.hashCode())) * 31;
        // Boolean.TRUE hashes to 1231 and FALSE to 1237, so TRUE and FALSE flags give different
        // hashes while null adds 0.
        result = (result + (isLoggedIn == null ? 0 : isLoggedIn.hashCode())) * 31;
        result = (result + (isCustomerCreatedOnPlaceOrder == null ? 0 : isCustomerCreatedOnPlaceOrder.hashCode())) * 31;
        // The last field is added without a trailing multiply, so the final factor of 31 applies
        // to the sum up to isCustomerCreatedOnPlaceOrder.
        return result + (profileImage == null ? 0 : profileImage.hashCode());
    }

    public String toString() {
        // Output has the form UserDetails(field=value, ...) with nulls printed as null, so the
        // default object yields userId=null through profileImage=null.
        return new StringBuilder("UserDetails(userId=").append(userId).append(", firstName=").append(firstName)
                .append(", lastName=").append(lastName).append(", userName=").append(userName)
                .append(", cartItemQty=").append(cartItemQty).append(", persistentTicket=")
                .append(persistentTicket).append(", email=").append(email).append(", phoneNumber=")
                .append(phoneNumber).append(", registrationDate=").append(registrationDate)
                .append(", isRegister=").append(isRegister).append(", uuid=").append(uuid).append(", loginId=")
                .append(loginId).append(", mobileStatus=").append(mobileStatus)
                .append(", isLoggedIn=").append(isLoggedIn).append(", isCustomerCreatedOnPlaceOrder=")
                .append(isCustomerCreatedOnPlaceOrder).append(", profileImage=").append(profileImage).append(')').toString();
    }

}
