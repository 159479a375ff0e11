/*
 * Serializable order totals and checkout flags with no logic: amounts such as payAmount,
 * totalAmount, discount and postAge are doubles, discountPercentage and itemCount are ints,
 * isCanCod and isCanPol are booleans, and expireDate is kept as a String.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Order implements Serializable {

    public double payAmount;

    public int discountPercentage;

    public String errorMsg;

    public double discount;

    public boolean isCanPol;

    public String useReliefWay;

    public boolean isCanCod;

    public double totalAmount;

    public String paymentCode;

    public int customerId;

    public String addressShowInfo;

    public int itemCount;

    public String orderType;

    public double postAge;

    public double availableReferral;

    public double availableWelcome;

    public boolean isForcedRemove;

    public int orderIndex;

    public double totalCredit;

    public double productAmount;

    public boolean isRecheckout;

    public String expireDate;
}
