/*
 * Summarises one order: image list, id, date, money totals, codes and postage. postAge is an int,
 * while the other amounts are doubles.
 */
package in.zennobex.android.api.response;

import java.util.List;

public class OrderDetailResponse extends ActionResponse {

    public List<String> imageList;
    public int orderId;
    public String orderDate;
    public double totalAmount;
    public double totalCredit;
    public double discount;
    public double payAmount;
    public String barCode;
    public String paymentCode;
    public int postAge;
    public boolean firstOrder;
}
