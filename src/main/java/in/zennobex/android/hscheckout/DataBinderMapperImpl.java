/*
 * Maps this checkout module's layouts to their data binding classes for the data binding runtime.
 * A layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 12. getDataBinder then switches on that number and checks the root view's tag before
 * building a binding. LayoutTagLookup answers the reverse question, tag to layout id, for
 * getLayoutId, and InnerBrLookup names binding variable ids. Layouts from other modules fall
 * through to null here and are left to the mappers returned by collectDependencies.
 */
package in.zennobex.android.hscheckout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.zennobex.android.hscheckout.databinding.OrderSummaryBinding;
import in.zennobex.android.hscheckout.databinding.AddressSectionBindingImpl;
import in.zennobex.android.hscheckout.databinding.ButtonBarBindingImpl;
import in.zennobex.android.hscheckout.databinding.CheckoutDataBindingImpl;
import in.zennobex.android.hscheckout.databinding.CheckoutLayoutBinding;
import in.zennobex.android.hscheckout.databinding.LottieLayoutBinding;
import in.zennobex.android.hscheckout.databinding.OrderSummaryBindingImpl;
import in.zennobex.android.hscheckout.databinding.PaymentOptionsBindingImpl;
import in.zennobex.android.hscheckout.databinding.PriceRowBindingImpl;
import in.zennobex.android.hscheckout.databinding.RootRelativeBindingImpl;
import in.zennobex.android.hscheckout.databinding.ToolbarBindingImpl;
import in.zennobex.android.hscheckout.databinding.WebViewLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    // Layout identifiers
    private static final int LAYOUT_ACTIVITYHSPAYMENTSTATE = 1;

    /**
     * Local numbers run from 1 upward with no gaps. 0 stays free because the lookup returns 0 for
     * an unknown layout, and getDataBinder treats 0 as a layout not handled here.
     */
    private static final int LAYOUT_ACTIVITYHSPAYMENTSUCCESS = 2;

    private static final int LAYOUT_ACTIVITYHSSHOPFLO = 3;

    private static final int LAYOUT_ACTIVITYORDERCONFIRMATIONNEW = 4;

    private static final int LAYOUT_CONFIRMPRODUCTITEM = 5;

    private static final int LAYOUT_FRAGMENTCHECKOUT = 6;

    private static final int LAYOUT_ITEMHSCHECKOUTADDRESS = 7;

    private static final int LAYOUT_ITEMHSCHECKOUTMESSAGEBAR = 8;

    private static final int LAYOUT_ITEMHSCHECKOUTPAY = 9;

    private static final int LAYOUT_MESSAGEBARERRORDATA = 10;

    private static final int LAYOUT_PAYMENTHSPROCESSINGFRAGMENT = 11;

    private static final int LAYOUT_PRICEITEM = 12;

    //Internal Layout Lookup
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

    static {
        // Each of the twelve layouts is registered once. A layout added to the switch in
        // getDataBinder must also be put here and in LayoutTagLookup, or that case is never
        // reached.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_payment_state, LAYOUT_ACTIVITYHSPAYMENTSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_payment_success, LAYOUT_ACTIVITYHSPAYMENTSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hsshopflo, LAYOUT_ACTIVITYHSSHOPFLO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirmation_new, LAYOUT_ACTIVITYORDERCONFIRMATIONNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirm_product_item, LAYOUT_CONFIRMPRODUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_checkout, LAYOUT_FRAGMENTCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hscheckout_address, LAYOUT_ITEMHSCHECKOUTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hscheckout_message_bar, LAYOUT_ITEMHSCHECKOUTMESSAGEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hscheckout_pay, LAYOUT_ITEMHSCHECKOUTPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bar_error_data, LAYOUT_MESSAGEBARERRORDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_hs_processing_fragment, LAYOUT_PAYMENTHSPROCESSINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_item, LAYOUT_PRICEITEM);
    }

    @Override
    public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below: the base adapters and the common,
        // components and features modules.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new in.zennobex.android.common.DataBinderMapperImpl());
        result.add(new in.zennobex.android.components.DataBinderMapperImpl());
        result.add(new in.zennobex.android.features.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key. A layout id from another module therefore
        // gives 0, skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here. A view of one of
            // these layouts that has no tag is rejected with a RuntimeException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag for its own layout, with the _0 suffix, and builds
            // the binding class named there. Any other tag throws IllegalArgumentException naming
            // the layout and the tag received; for example, price_item's tag arriving with the
            // fragment_checkout id.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHSPAYMENTSTATE: {
                    if("layout/activity_hs_payment_state_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hs_payment_state is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHSPAYMENTSUCCESS: {
                    if("layout/activity_hs_payment_success_0".equals(tag)) {
                        return new LottieLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hs_payment_success is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHSSHOPFLO: {
                    if("layout/activity_hsshopflo_0".equals(tag)) {
                        return new WebViewLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hsshopflo is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYORDERCONFIRMATIONNEW: {
                    if("layout/activity_order_confirmation_new_0".equals(tag)) {
                        return new CheckoutLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_confirmation_new is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFIRMPRODUCTITEM: {
                    if("layout/confirm_product_item_0".equals(tag)) {
                        return new OrderSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for confirm_product_item is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKOUT: {
                    if("layout/fragment_checkout_0".equals(tag)) {
                        return new CheckoutDataBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHSCHECKOUTADDRESS: {
                    if("layout/item_hscheckout_address_0".equals(tag)) {
                        return new AddressSectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hscheckout_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHSCHECKOUTMESSAGEBAR: {
                    if("layout/item_hscheckout_message_bar_0".equals(tag)) {
                        return new RootRelativeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hscheckout_message_bar is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMHSCHECKOUTPAY: {
                    if("layout/item_hscheckout_pay_0".equals(tag)) {
                        return new PaymentOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hscheckout_pay is invalid. Received: " + tag);
                }
                case  LAYOUT_MESSAGEBARERRORDATA: {
                    if("layout/message_bar_error_data_0".equals(tag)) {
                        return new OrderSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for message_bar_error_data is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYMENTHSPROCESSINGFRAGMENT: {
                    if("layout/payment_hs_processing_fragment_0".equals(tag)) {
                        return new ButtonBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for payment_hs_processing_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_PRICEITEM: {
                    if("layout/price_item_0".equals(tag)) {
                        return new PriceRowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for price_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched
        // case either returns or throws.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal = null;
        // A null tag and an unknown tag both map to 0, the value used for no layout.
        if (tag == null) {
            return 0;
        }
        tmpVal = LayoutTagLookup.layoutIdByTag.get(tag);
        // The Integer is unboxed only after the null check, so a tag missing from the map gives 0
        // rather than a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered. This returns "_all" for 0 and null for any other id, which is
        // what SparseArray.get gives for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Holder class: sKeys is filled by the static block the first time convertBrIdToString
         * touches it.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout whose first view has no tag
            // throws; otherwise every path, known layout or not, returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }


    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root view tag. getLayoutId reads it, and
     * its twelve keys are the same strings the switch in getDataBinder compares against.
     */
    public static final class LayoutTagLookup {
        public final static HashMap<String, Integer> layoutIdByTag;

        static {
            // Filled once, in the static initializer that runs when layoutIdByTag is first read.
            // The capacity of 12 matches the entries put below.
            layoutIdByTag = new HashMap<>(12);
            layoutIdByTag.put(
                    "layout/activity_hs_payment_state_0",
                    Integer.valueOf(R.layout.activity_hs_payment_state)
            );
            layoutIdByTag.put(
                    "layout/activity_hs_payment_success_0",
                    Integer.valueOf(R.layout.activity_hs_payment_success)
            );
            layoutIdByTag.put(
                    "layout/activity_hsshopflo_0",
                    Integer.valueOf(R.layout.activity_hsshopflo)
            );
            layoutIdByTag.put(
                    "layout/activity_order_confirmation_new_0",
                    Integer.valueOf(R.layout.activity_order_confirmation_new)
            );
            layoutIdByTag.put(
                    "layout/confirm_product_item_0",
                    Integer.valueOf(R.layout.confirm_product_item)
            );
            layoutIdByTag.put(
                    "layout/fragment_checkout_0",
                    Integer.valueOf(R.layout.fragment_checkout)
            );
            layoutIdByTag.put(
                    "layout/item_hscheckout_address_0",
                    Integer.valueOf(R.layout.item_hscheckout_address)
            );
            layoutIdByTag.put(
                    "layout/item_hscheckout_message_bar_0",
                    Integer.valueOf(R.layout.item_hscheckout_message_bar)
            );
            layoutIdByTag.put(
                    "layout/item_hscheckout_pay_0",
                    Integer.valueOf(R.layout.item_hscheckout_pay)
            );
            layoutIdByTag.put(
                    "layout/message_bar_error_data_0",
                    Integer.valueOf(R.layout.message_bar_error_data)
            );
            layoutIdByTag.put(
                    "layout/payment_hs_processing_fragment_0",
                    Integer.valueOf(R.layout.payment_hs_processing_fragment)
            );
            layoutIdByTag.put(
                    "layout/price_item_0",
                    Integer.valueOf(R.layout.price_item)
            );
        }

        /**
         * Private constructor: the class only carries the static map and is never instantiated.
         */
        private LayoutTagLookup() { }
    }
}
