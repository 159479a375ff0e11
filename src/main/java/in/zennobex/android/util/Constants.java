/*
 * Groups named holder classes, all empty except CancellableItemsHolder. CancellableItemsHolder is
 * a process-wide singleton that keeps one OrderCancelInfoResponse, so code can set the response in
 * one place and read it in another.
 */
package in.zennobex.android.util;

import in.zennobex.android.api.response.OrderCancelInfoResponse;

public class Constants
{
    public static final class Legal
    {
    }

    public static final class Homepage
    {
    }

    public static final class AccountSection
    {
    }

    public static final class AccountConnectSection
    {
    }

    public static final class AccountHeader
    {
    }

    public static final class CardAction
    {
    }

    public static final class OrderStatus
    {
    }

    public static final class MilestoneStatus
    {
    }

    public static final class userType
    {
    }

    public static final class otpReason
    {
    }

    public static final class otpReasonType
    {
    }

    public static class CancellableItemsHolder
    {
        private static CancellableItemsHolder mCancellableItemsHolder = null;

        private OrderCancelInfoResponse mOrderCancelInfoResponse;

        private CancellableItemsHolder(){}

        public static CancellableItemsHolder getInstance()
        {
            // Creation happens under the class lock, so concurrent first calls still produce a
            // single instance.
            synchronized (CancellableItemsHolder.class)
            {
                if (mCancellableItemsHolder == null)
                {
                    mCancellableItemsHolder = new CancellableItemsHolder();
                }
            }
            return mCancellableItemsHolder;
        }

        public OrderCancelInfoResponse getOrderCancelInfoResponse()
        {
            // Null until setOrderCancelInfoResponse runs; each set replaces the previous response.
            return mOrderCancelInfoResponse;
        }

        public void setOrderCancelInfoResponse(OrderCancelInfoResponse responseHolder)
        {
            mOrderCancelInfoResponse = responseHolder;
        }
    }
}
