/*
 * Customer bank details: bank name, IFSC code, account number and account holder name.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class CustomerBankInfo implements Serializable {
    public String bank;
    public String ifsc;
    public String accountNo;
    public String customerName;
}
