/*
 * Turns the order details reply into the data OrderReturnActivity needs for a return. It builds
 * one returnable item for each product of the sub order whose id matches the activity's order id.
 * It stores that list on the activity twice, loads the sorted result into the item adapter and
 * shows the details layout. It then copies the shipment address, pickup dates, other addresses and
 * return reasons into new objects and hands each to the activity, using empty values where the
 * reply has none.
 */
package in.zennobex.android.activity;

import android.util.Log;
import android.view.View;

import in.zennobex.android.api.model.Addresses;
import in.zennobex.android.api.model.Dates;
import in.zennobex.android.api.model.OrderItemActions;
import in.zennobex.android.api.model.ReturnReasons;
import in.zennobex.android.api.model.ShipmentAddress;
import in.zennobex.android.api.model.SkuAttrsInfo;
import in.zennobex.android.api.response.MyOrderDetailsResponse;
import in.zennobex.android.api.response.OrderReturnInfoResponse;
import in.zennobex.android.api.rest.HSRetrofitCallback;
import in.zennobex.android.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class OrderReturnDetailsCallback extends HSRetrofitCallback<MyOrderDetailsResponse> {

    public final OrderReturnActivity activity;

    public OrderReturnDetailsCallback(OrderReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Response<MyOrderDetailsResponse> response) {
        activity.dismissProgress();
        // Progress is dismissed before any check; a good reply without a sub order list updates
        // nothing and shows no error.
        if (response != null && response.isSuccessful() && response.body() != null) {
            if (response.body().subOrderList != null) {

                // Collect the items of the sub order being returned
                MyOrderDetailsResponse orderDetails = response.body();
                String orderId = OrderReturnActivity.getOrderId(activity);
                OrderReturnInfoResponse returnInfo = new OrderReturnInfoResponse();
                returnInfo.ReturnableOrderItems = new ArrayList<>();
                // Every product of every sub order is visited, but only products in a sub order
                // whose id equals the activity's order id, ignoring case, produce an item.
                for (int i = 0; i < orderDetails.subOrderList.size(); i++) {
                    for (int j = 0; j < orderDetails.subOrderList.get(i).customerProductResponses.size(); j++) {
                        if (orderId.equalsIgnoreCase(orderDetails.subOrderList.get(i).orderId)) {
                            OrderReturnInfoResponse.ReturnableOrderItem item = new OrderReturnInfoResponse.ReturnableOrderItem();
                            item.orderId = orderDetails.subOrderList.get(i).orderId;
                            item.orderBarCode = orderDetails.subOrderList.get(i).barCode;
                            item.imgUrl = orderDetails.subOrderList.get(i).customerProductResponses.get(j).imgUrl;
                            item.sku = orderDetails.subOrderList.get(i).customerProductResponses.get(j).sku;
                            // initialQty and returnableQty both start at the product's full
                            // ordered number, and no item starts selected.
                            item.initialQty = orderDetails.subOrderList.get(i).customerProductResponses.get(j).number;
                            Log.d("OrderReturn", "ReturnItemsViewModel " + item.initialQty);
                            item.returnableQty = orderDetails.subOrderList.get(i).customerProductResponses.get(j).number;
                            item.productName = orderDetails.subOrderList.get(i).customerProductResponses.get(j).name;
                            item.imgUrl = orderDetails.subOrderList.get(i).customerProductResponses.get(j).imgUrl;
                            item.returnRefund = orderDetails.subOrderList.get(i).customerProductResponses.get(j).returnRefund;
                            // subTotal takes the same value as returnRefund.
                            item.subTotal = orderDetails.subOrderList.get(i).customerProductResponses.get(j).returnRefund;
                            item.id = orderDetails.subOrderList.get(i).customerProductResponses.get(j).id;
                            item.payMethod = orderDetails.payMethod;
                            item.returnTagMessage = orderDetails.subOrderList.get(i).customerProductResponses.get(j).returnTagMessage;
                            item.isReturnableItemSelected = false;
                            // With no sku attributes the list stays null; with attributes but no
                            // size entry it ends up an empty list.
                            if (orderDetails.subOrderList.get(i).customerProductResponses.get(j).skuAttrs != null) {
                                List<SkuAttrsInfo> skuAttrs = orderDetails.subOrderList.get(i).customerProductResponses
                                        .get(j).skuAttrs;
                                ArrayList<SkuAttrsInfo> sizeAttrs = new ArrayList<>();
                                item.skuAttrsInfosList = new ArrayList<>();
                                // Only the size attribute is kept
                                for (int k = 0; k < skuAttrs.size(); k++) {
                                    // Attribute names are compared ignoring case, so "Size" and
                                    // "SIZE" both match.
                                    if (skuAttrs.get(k).name.equalsIgnoreCase("size")) {
                                        SkuAttrsInfo info = new SkuAttrsInfo();
                                        info.name = skuAttrs.get(k).name;
                                        info.value = skuAttrs.get(k).value;
                                        sizeAttrs.add(info);
                                    }
                                }
                                if (sizeAttrs.size() > 0) {
                                    item.skuAttrsInfosList = sizeAttrs;
                                }
                            }
                            // Only the first action of type RETURN, ignoring case, sets
                            // returnability and the reason; without one, these fields keep the
                            // values a new item starts with.
                            for (OrderItemActions actions : orderDetails.subOrderList.get(i).customerProductResponses
                                    .get(j).actions) {
                                if (actions.type.equalsIgnoreCase("RETURN")) {
                                    item.isReturnable = actions.isTrue;
                                    item.reasonForNoReturn = actions.message;
                                    break;
                                }
                            }
                            // The item is inserted at the product's index within its sub order;
                            // for one matching sub order with products 0, 1 and 2, this gives
                            // positions 0, 1 and 2 in product order.
                            returnInfo.ReturnableOrderItems.add(j, item);
                        }
                    }
                }
                List<OrderReturnInfoResponse.ReturnableOrderItem> returnInfoList = returnInfo.ReturnableOrderItems;
                // The same list object is passed to both setters.
                OrderReturnActivity.setResponse(activity, returnInfoList);
                OrderReturnActivity.setResponseFromServer(activity, returnInfoList);

                // The adapter receives the list that sortReturnableItems returns for the
                // activity's stored response list, not the list built above as it stands.
                OrderReturnActivity.getOrderReturnItemAdapter(activity).setItems(OrderReturnActivity.sortReturnableItems(OrderReturnActivity.getResponseList(activity)));

                // The redraw is posted with runOnUiThread, while the layout visibility below is
                // changed directly.
                activity.runOnUiThread(() -> OrderReturnActivity.getOrderReturnItemAdapter(activity).notifyDataSetChanged());

                OrderReturnActivity.getBinding(activity).returnDetailsLayout.setVisibility(View.VISIBLE);

                MyOrderDetailsResponse addressResponse = response.body();
                // A blank ShipmentAddress is stored even when the reply has no shipment address,
                // so the activity always receives an object, never null.
                ShipmentAddress defaultAddress = new ShipmentAddress();
                ShipmentAddress shipmentAddress = addressResponse.shipmentAddress;
                if (shipmentAddress != null) {
                    defaultAddress.firstName = shipmentAddress.firstName;
                    defaultAddress.lastName = shipmentAddress.lastName;
                    defaultAddress.state = shipmentAddress.state;
                    defaultAddress.city = shipmentAddress.city;
                    defaultAddress.zipCode = shipmentAddress.zipCode;
                    defaultAddress.streetAddress = shipmentAddress.streetAddress;
                    defaultAddress.landmark = shipmentAddress.landmark;
                    defaultAddress.cellPhone = shipmentAddress.cellPhone;
                    defaultAddress.simpleStreetAddress = shipmentAddress.simpleStreetAddress;
                    defaultAddress.opa = shipmentAddress.opa;
                    defaultAddress.available = shipmentAddress.available;
                    defaultAddress.primary = shipmentAddress.primary;
                }
                OrderReturnActivity.setDefaultShipmentAddress(activity, defaultAddress);

                MyOrderDetailsResponse datesResponse = response.body();
                // Only value and pickupDate are carried over; a missing dates list yields an empty
                // list.
                ArrayList<Dates> pickupDatesList = new ArrayList<>();
                if (datesResponse.dates != null) {
                    for (int i = 0; i < datesResponse.dates.size(); i++) {
                        Dates dates = new Dates();
                        dates.value = datesResponse.dates.get(i).value;
                        dates.pickupDate = datesResponse.dates.get(i).pickupDate;
                        pickupDatesList.add(dates);
                    }
                }
                OrderReturnActivity.setPickupDates(activity, pickupDatesList);

                MyOrderDetailsResponse addressesResponse = response.body();
                // Each listed address is copied field by field into a new Addresses object,
                // keeping its id and country; a missing list yields an empty one.
                ArrayList<Addresses> otherListedAddressesList = new ArrayList<>();
                if (addressesResponse.addresses != null) {
                    for (int i = 0; i < addressesResponse.addresses.size(); i++) {
                        Addresses addresses = new Addresses();
                        addresses.id = addressesResponse.addresses.get(i).id;
                        addresses.firstName = addressesResponse.addresses.get(i).firstName;
                        addresses.lastName = addressesResponse.addresses.get(i).lastName;
                        addresses.country = addressesResponse.addresses.get(i).country;
                        addresses.state = addressesResponse.addresses.get(i).state;
                        addresses.city = addressesResponse.addresses.get(i).city;
                        addresses.zipCode = addressesResponse.addresses.get(i).zipCode;
                        addresses.streetAddress = addressesResponse.addresses.get(i).streetAddress;
                        addresses.landmark = addressesResponse.addresses.get(i).landmark;
                        addresses.cellPhone = addressesResponse.addresses.get(i).cellPhone;
                        addresses.simpleStreetAddress = addressesResponse.addresses.get(i).simpleStreetAddress;
                        addresses.opa = addressesResponse.addresses.get(i).opa;
                        addresses.available = addressesResponse.addresses.get(i).available;
                        addresses.primary = addressesResponse.addresses.get(i).primary;
                        otherListedAddressesList.add(addresses);
                    }
                }
                OrderReturnActivity.setOtherListedAddresses(activity, otherListedAddressesList);

                MyOrderDetailsResponse reasonsResponse = response.body();
                ArrayList<ReturnReasons> returnReasonsList = new ArrayList<>();
                if (reasonsResponse.returnReasons != null) {
                    // Reason ids are the 1-based positions in the list
                    for (int i = 0; i < reasonsResponse.returnReasons.size(); i++) {
                        ReturnReasons reasons = new ReturnReasons();
                        // For example, three reasons at indexes 0, 1 and 2 get the ids 1, 2 and 3.
                        reasons.id = i + 1;
                        reasons.description = reasonsResponse.returnReasons.get(i).description;
                        reasons.reasonPlaceholder = reasonsResponse.returnReasons.get(i).reasonPlaceholder;
                        returnReasonsList.add(reasons);
                    }
                }
                OrderReturnActivity.setReturnReasonsList(activity, returnReasonsList);
            }
        } else if (response != null && response.isSuccessful()) {
            // A 2xx reply with no body is passed to the generic error handler with that null body.
            AppUtils.handleErrorResponse(activity, response.body(), null);
        } else {
            displayFailureMessage(activity, response);
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // A transport failure dismisses progress and shows the failure message with no response.
        activity.dismissProgress();
        displayFailureMessage(activity, null);
    }
}
