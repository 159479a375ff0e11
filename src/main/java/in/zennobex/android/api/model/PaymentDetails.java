/*
 * Serializable payment options: method, bank code, a PayBy list, a long button amount, a Card, and
 * a map with Object values.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Payment options model
 */
public class PaymentDetails implements Serializable {
    public String paymentMethod;

    public String bankCode;
    public List<PayBy> payBy;
    public long displayPayButtonAmount;
    public Map<String, Object> payuBankAvailableAPi;
    public Card payUCard;
}
