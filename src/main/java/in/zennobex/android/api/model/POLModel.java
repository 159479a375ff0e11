/*
 * Serializable payment choice: mode, gateway and pg strings, a vpa string, and bank, card and
 * wallet data objects.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.domain.model.payment.Wallet;

import java.io.Serializable;

public class POLModel implements Serializable {
    public String paymentMode;
    public String payuPaymentGateway;
    public String paymentGateway;
    public String pg;
    public String vpa;
    public Bank bankData;
    public Card cardData;
    public Wallet walletData;
}
