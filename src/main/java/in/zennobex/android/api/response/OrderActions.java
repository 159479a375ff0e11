/*
 * Package-private pair of flags saying whether an order can be returned or exchanged, with an
 * explicit no-argument constructor.
 */
package in.zennobex.android.api.response;

class OrderActions {

    public boolean isReturnable;
    public boolean isExchangeable;

    public OrderActions() {}
}
