/*
 * Saved or newly entered payment card. Public fields describe the card as received, and three
 * private fields hold client-side state (store request, new-card flag, CVV) behind accessors.
 * Helper methods turn card_mode into a label, group card_no into blocks of four for display, and
 * map card_brand to a resource id.
 */
package in.zennobex.android.api.model;

import android.text.TextUtils;

import in.zennobex.android.R;

import java.io.Serializable;

public class Card implements Serializable {

    // Indicate the type of card to user as full name
    public static final String CC_CARD_FULL_NAME = "Credit card";
    public static final String DC_CARD_FUll_NAME = "Debit card";

    /**
     * card_mode values matched by getCardModeFullName; the match uses equals, so it is
     * case-sensitive.
     */
    public static final String CC_CARD_MODE = "CC";
    public static final String DC_CARD_MODE = "DC";

    // card_brand value of different cards
    public static final String UNKNOWN_BRAND = "UNKNOWN";
    public static final String SWITCH_BRAND = "SWITCH"; // SWITCH
    public static final String DISCOVER_BRAND = "DISCOVERCARD"; // DISCOVERCARD
    public static final String DINERS_BRAND = "DINERS"; // DINERS
    public static final String AMEX_CARD_BRAND = "AMEX"; //AMEX
    public static final String VISA_CARD_BRAND = "VISA"; // VISA
    public static final String MAST_CARD_BRAND = "MASTERCARD"; // MASTERCARD
    public static final String MAESTRO_BRAND = "MAESTRO"; // MAESTRO
    public static final String RUPA_CARD_BRAND = "RUPAY"; // RUPAY



    /**
     * Client-side state, kept private with accessors; a new Card starts as not stored, not new and
     * with no CVV.
     */
    private boolean storeCard = false;
    private boolean isNewCard = false;
    private String cvvCode = null;

    public String name_on_card;
    public String card_brand;
    public String card_bin;
    public String card_mode;
    public String card_token;
    public int is_expired;
    public String card_name;
    public String expiry_month;
    public String expiry_year;
    public String card_no;
    public boolean isPrimary;
    public String card_type;
    public String isDomestic;
    public String fuzzyCardNo;
    public boolean isConsent;
    public String categoryName;

    public String getCardModeFullName() {
        // Calling equals on the constant lets a null card_mode fall through, so null or any other
        // mode returns "".
        if (CC_CARD_MODE.equals(card_mode)) {
            return CC_CARD_FULL_NAME;
        } else if (DC_CARD_MODE.equals(card_mode)) {
            return DC_CARD_FUll_NAME;
        }
        return "";
    }

    /**
     * Inserts a space after each of the first three groups of four, then appends the rest:
     * "1234567812345678" gives "1234 5678 1234 5678". card_no needs at least 12 characters or
     * substring throws; null or empty returns "".
     */
    public String getCardNumberByFormat() {
        if (!TextUtils.isEmpty(card_no)) {
            StringBuilder cardNumber = new StringBuilder();
            cardNumber.append(card_no.substring(0,4));
            cardNumber.append(" ");
            cardNumber.append(card_no.substring(4,8));
            cardNumber.append(" ");
            cardNumber.append(card_no.substring(8,12));
            cardNumber.append(" ");
            // Only numbers longer than 16 get a fourth space, so 19 characters give "1234 5678
            // 1234 5678 123", while a 15-character number ends in a 3-character group.
            if(card_no.length()>16) {
                cardNumber.append(card_no.substring(12, 16));
                cardNumber.append(" ");
                cardNumber.append(card_no.substring(16, card_no.length()));
            }
            else {
                cardNumber.append(card_no.substring(12,card_no.length()));
            }
            return cardNumber.toString();
        }
        return "";
    }

    /**
     * Maps card_brand to a resource id with a case-sensitive switch. SWITCH and MAESTRO share one
     * icon, and any unlisted brand, UNKNOWN included, gets the generic card drawable. Null is
     * handled first because a switch on a null String throws NullPointerException.
     */
    public int getBankImageResource() {
        if (card_brand == null) {
            return R.color.colorPrimary;
        }
        int bankImgRes;
        switch (card_brand) {
            case VISA_CARD_BRAND:
                bankImgRes = R.drawable.container;
                break;
            case SWITCH_BRAND:
            case MAESTRO_BRAND:
                bankImgRes = R.drawable.ic_maestro;
                break;
            case DISCOVER_BRAND:
                bankImgRes = R.drawable.ic_discover;
                break;
            case DINERS_BRAND:
                bankImgRes = R.drawable.ic_diners;
                break;
            case AMEX_CARD_BRAND:
                bankImgRes = R.drawable.ic_amex;
                break;
            case MAST_CARD_BRAND:
                bankImgRes = R.drawable.ic_mastercard;
                break;
            case RUPA_CARD_BRAND:
                bankImgRes = R.drawable.ic_rupay;
                break;
            default:
                bankImgRes = R.drawable.ic_bank_card;
                break;
        }
        return bankImgRes;
    }

    public boolean isStoreCard() {
        return storeCard;
    }

    public void setStoreCard(boolean storeCard) {
        this.storeCard = storeCard;
    }

    public boolean isNewCard() {
        return isNewCard;
    }

    public void setIsNewCard(boolean newCard) {
        isNewCard = newCard;
    }

    /**
     * The CVV exists only in this private field and stays null until setCvvCode is called.
     */
    public String getCvvCode() {
        return cvvCode;
    }

    public void setCvvCode(String cvvCode) {
        this.cvvCode = cvvCode;
    }
}
