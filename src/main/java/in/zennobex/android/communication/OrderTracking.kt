/*
 * Builds analytics event attribute maps from an order confirmation response, or from the cached
 * shopping bag returned by AppUtils.getShoppingBagResponse(), and sends them through
 * AnalyticsHelper.trackEvent or the application's facebookAnalytics logger. trackProductOrdered
 * sends one "product_ordered" event per ordered item, trackOrderPlaced sends one "order_placed"
 * event for the whole order, and trackOrderCompleted sends "Order Completed" with order fields
 * plus products from the cached bag. getOrderFacebookCartParams and trackFacebookCart read only
 * the cached bag, so they report nothing useful unless that bag is set when they are called. The
 * object has no fields, and each call builds fresh maps.
 */
package `in`.zennobex.android.communication

import `in`.zennobex.android.analytics.AnalyticsHelper
import android.text.TextUtils
import com.segment.analytics.Properties
import `in`.zennobex.android.api.model.PromoItem
import `in`.zennobex.android.api.response.OrderConfirmationResponse
import `in`.zennobex.android.application.HsApplication
import `in`.zennobex.android.core.util.fromJson
import `in`.zennobex.android.core.util.toJson2
import `in`.zennobex.android.db.AppPreferences
import `in`.zennobex.android.helper.TimeTracker
import `in`.zennobex.android.util.AppUtils
import `in`.zennobex.android.util.CrashLogger

object OrderTracking {
    /**
     * Collects order-level keys first (payment, address, checkout user, durations, order id) and
     * then sends one event per item carrying those keys plus the item's own fields; no event is
     * sent when orderDetails or its items are null or empty.
     */
    fun trackProductOrdered(response: OrderConfirmationResponse) {
        val attributes = HashMap<String, Any?>()
        if (response.paymentDetails != null) {
            attributes["payment_mode"] = response.paymentDetails.paymentMethod
        }
        if (response.address != null) {
            attributes["delivery_city"] = response.address.city
            attributes["state"] = response.address.state
            attributes["pincode"] = response.address.zipCode
        }
        // The checkout user type is read from preferences and added only when it is non-empty, so
        // the key is absent rather than blank.
        if (!TextUtils.isEmpty(AppPreferences.getCheckoutFlowUserType())) {
            attributes["checkout_user"] = AppPreferences.getCheckoutFlowUserType()
        }
        // Only the exact value "CARD" is rewritten to "Card"; any other method, for example "UPI",
        // is sent unchanged, and a null method stays null because the isEmpty check fails.
        if (attributes.containsKey("payment_mode") && !TextUtils.isEmpty(
                attributes["payment_mode"] as String?
            )
            && attributes["payment_mode"] == "CARD"
        ) {
            attributes["payment_mode"] = "Card"
        }
        // Both durations are read once, before the item loop, so every item event of the same
        // order carries identical step and total durations.
        attributes["step_duration"] = TimeTracker.getTimeSinceLastEvent(true)
        attributes["total_duration"] = TimeTracker.getTimeSinceFirstEvent()
        if (response.orderDetails != null) {
            attributes["order_id"] = response.orderDetails.orderId
            // first_order is set only when true; otherwise the key is left out rather than sent as
            // "No".
            if (response.orderDetails.firstOrder) {
                attributes["first_order"] = "Yes"
            }
            if (response.orderDetails.items != null) {
                for (i in response.orderDetails.items.indices) {
                    val productDetailsHashMap = HashMap<String, Any?>()
                    productDetailsHashMap["product_id"] = response.orderDetails.items[i].productId
                    productDetailsHashMap["sku"] = response.orderDetails.items[i].sku
                    productDetailsHashMap["price"] = response.orderDetails.items[i].retailPrice
                    productDetailsHashMap["mrp"] = response.orderDetails.items[i].regularPrice
                    productDetailsHashMap["discount_percentage"] =
                        response.orderDetails.items[i].discountPercentage
                    productDetailsHashMap["quantity"] = response.orderDetails.items[i].quantity
                    productDetailsHashMap["revenue"] =
                        response.orderDetails.items[i].priceAfterAllDiscount
                    productDetailsHashMap["delivery_days"] =
                        response.orderDetails.items[i].deliveryDays
                    productDetailsHashMap["name"] = response.orderDetails.items[i].productName
                    productDetailsHashMap["category"] = response.orderDetails.items[i].category
                    productDetailsHashMap["subcategory"] = response.orderDetails.items[i].subcategory
                    productDetailsHashMap["product_type"] =
                        response.orderDetails.items[i].productType
                    productDetailsHashMap["subproduct_type"] =
                        response.orderDetails.items[i].subProductType
                    productDetailsHashMap["brand"] = response.orderDetails.items[i].brandName
                    productDetailsHashMap["gender"] = response.orderDetails.items[i].gender
                    productDetailsHashMap["from_age"] = response.orderDetails.items[i].fromAge
                    productDetailsHashMap["to_age"] = response.orderDetails.items[i].toAge
                    productDetailsHashMap["preorder"] = response.orderDetails.items[i].isPresale
                    productDetailsHashMap["sale"] = response.orderDetails.items[i].onSale
                    productDetailsHashMap["colour"] = response.orderDetails.items[i].color
                    productDetailsHashMap["size"] = response.orderDetails.items[i].size
                    productDetailsHashMap["image_url"] = response.orderDetails.items[i].imgSrc
                    // The item's fields go into a copy of the order map, so each event carries the
                    // order-level keys plus this item's values only.
                    val itemAttributes = HashMap<String, Any?>(attributes)
                    itemAttributes.putAll(productDetailsHashMap)
                    // Extra product tracking params are fetched only for items with a non-empty
                    // sku, and putAll lets any returned key replace a same-named item or order
                    // key.
                    if (!TextUtils.isEmpty(itemAttributes["sku"] as String?)) {
                        val sku = itemAttributes["sku"] as String?
                        val paramsHashMap = AnalyticsHelper.getProductTrackingParams(sku)
                        if (paramsHashMap.size > 0) {
                            itemAttributes.putAll(paramsHashMap as Map<String, Any?>)
                        }
                    }
                    AnalyticsHelper.trackEvent("product_ordered", itemAttributes, false, false)
                }
            }
        }
    }

    /**
     * Sends a single "order_placed" event combining order amounts, payment, address, message bars,
     * header banner, promo data and session params.
     */
    fun trackOrderPlaced(response: OrderConfirmationResponse) {
        val attributes = HashMap<String, Any?>()
        // add order details tracking
        if (response.orderDetails != null) {
            attributes["order_id"] = response.orderDetails.orderId
            if (response.orderDetails.firstOrder) {
                attributes["first_order"] = "Yes"
            }
            attributes["discount"] = response.orderDetails.discount
            attributes["discount_percentage"] = response.orderDetails.discountPercentage
            attributes["promotion_discount"] = response.orderDetails.promoDiscount
            attributes["promo_code"] = response.orderDetails.promoCode
            attributes["total_amount"] = response.orderDetails.totalAmount
            attributes["shipping"] = response.orderDetails.shipping
            attributes["total_quantity"] = response.orderDetails.totalQuantity
            attributes["total_item_price"] = response.orderDetails.productAmount
            attributes["net_amount"] = response.orderDetails.payAmount
            attributes["sku_count"] = response.orderDetails.itemCount
            attributes["credit"] = response.orderDetails.totalCredit
        }

        // add payment details tracking
        if (response.paymentDetails != null) {
            attributes["payment_mode"] = response.paymentDetails.paymentMethod
        }

        // add delivery city tracking
        if (response.address != null) {
            attributes["delivery_city"] = response.address.city
            attributes["state"] = response.address.state
            attributes["pincode"] = response.address.zipCode
        }
        // A single messageBar takes precedence over the messageBars list. The count type differs
        // by branch: "1" and "0" are strings, while the list branch stores the Int size, so two
        // bars give message_count 2 and an array of two messages.
        if (response.messageBar != null) {
            attributes["message_count"] = "1"
            val messageBar = arrayOfNulls<String>(1)
            messageBar[0] = response.messageBar.message
            attributes["message_bar"] = messageBar
        } else if (response.messageBars != null) {
            attributes["message_count"] = response.messageBars.size
            val messageBar = arrayOfNulls<String>(response.messageBars.size)
            for (i in response.messageBars.indices) {
                messageBar[i] = response.messageBars[i].message
            }
            attributes["message_bar"] = messageBar
        } else {
            // With no message data, message_bar becomes the string "none" instead of an array.
            attributes["message_count"] = "0"
            attributes["message_bar"] = "none"
        }
        // The banner is the action of the second header item (index 1), so at least two header
        // items are required before reading it.
        if (response.header != null && response.header.items != null &&
            response.header.items.size > 1 && response.header.items[1] != null
        ) {
            attributes["banner"] = response.header.items[1].action
        }
        if (attributes.containsKey("payment_mode") && !TextUtils.isEmpty(
                attributes["payment_mode"] as String?
            )
            && attributes["payment_mode"] == "CARD"
        ) {
            attributes["payment_mode"] = "Card"
        }
        // paymentOffersActive is added on every call, whatever else the response contains.
        attributes["paymentOffersActive"] = response.paymentOffersActive
        // The promo list is serialised with toJson2 and parsed back with fromJson, so the
        // attribute holds the parsed result instead of the model list; an empty or null list adds
        // no key.
        if (response.orderDetails?.promoApplied != null && response.orderDetails?.promoApplied!!.isNotEmpty()
        ) {
            attributes["promoApplied"] =
                fromJson(response.orderDetails!!.promoApplied.toJson2())
        }
        // Session params are merged last, so any key they share with the order attributes replaces
        // the order value.
        val sessionsParams =
            AnalyticsHelper.getSessionParams(true)
        attributes.putAll(sessionsParams as Map<String, Any?>)
        AnalyticsHelper.trackEvent("order_placed", attributes, false, false)
    }

    /**
     * Sends "Order Completed" with order id, bar code, revenue and currency from the response, and
     * products taken from the cached shopping bag.
     */
    fun trackOrderCompleted(response: OrderConfirmationResponse) {
        val orderHashMap = HashMap<String, Any?>()

        // add order details tracking
        if (response.orderDetails != null) {
            orderHashMap["order_id"] = response.orderDetails.orderId // Order ID Here
            orderHashMap["order_bar_code"] = response.orderDetails.orderBarCode //Bar Code
        }

        if (response.orderSummary != null) {
            // add total amount
            if (response.orderSummary.totalOrderAmount != null) {
                orderHashMap["revenue"] = response.orderSummary.totalOrderAmount.value //Total Price Here.
            }
        }
        // Currency is fixed to INR for every event, whatever the order contains.
        orderHashMap["currency"] = "INR"

        // Products come from the cached bag, not from the confirmation response, so the products
        // key is left out when no bag is cached.
        if (AppUtils.getShoppingBagResponse() != null) {
            val reviewOrderResponse = AppUtils.getShoppingBagResponse()
            val products = arrayListOf<Properties.Product>() // fill cart items in products
            for (i in 0 until reviewOrderResponse.cartItems.size) {
                val item = reviewOrderResponse.cartItems[i]
                // Each product gets its id as a string, its sku, and a line total of orderPrice
                // times quantity; for example, orderPrice 499 with quantity 2 gives 998.
                val product = Properties.Product(
                    "" + item.productId,
                    item.sku,
                    item.orderPrice * item.quantity
                )
                product["quantity"] = item.quantity
                product["name"] = item.productName
                product["brand"] = item.brandName
                products += product
            }
            orderHashMap["products"] = products
        }
        AnalyticsHelper.trackEvent("Order Completed", orderHashMap, false, false)
    }


    /**
     * Returns discount, shipping and promo values from the cached bag's order details, and an
     * empty map when the bag or its orderDetails is null.
     */
    fun getOrderFacebookCartParams(): HashMap<String, Any> {
        val orderHashMap = HashMap<String, Any>()

        // add order details tracking
        val response = AppUtils.getShoppingBagResponse()

        if (response != null && response.orderDetails != null) {
            // Discount and discount percentage are added only when positive, so a zero discount
            // leaves those keys out.
            if (response.orderDetails!!.discount > 0) {
                orderHashMap["discount"] = response.orderDetails!!.discount
            }
            if (response.orderDetails!!.discountPercentage > 0) {
                orderHashMap["discount_percentage"] = response.orderDetails!!.discountPercentage
            }
            // Shipping is always present, set to 0 when the order's value is zero or negative.
            if (response.orderDetails!!.shipping > 0) {
                orderHashMap["shipping"] = response.orderDetails!!.shipping
            } else {
                orderHashMap["shipping"] = 0
            }

            // The promo list prefers creditPromotionData over promotionData and stays an empty
            // list when neither has order promo codes.
            var promoList: List<PromoItem>? = ArrayList()
            if (response.creditPromotionData != null && response.creditPromotionData!!.orderPromocodes != null) {
                promoList = response.creditPromotionData!!.orderPromocodes
            } else if (response.promotionData != null && response.promotionData!!.orderPromocodes != null) {
                promoList = response.promotionData!!.orderPromocodes
            }
            if (promoList!!.size > 0) {
                // Every match overwrites the earlier one, so the last applied promo with a code
                // and a positive discount wins; applied A (50) followed by applied B (20) yields
                // promo_code B and promotion_discount 20.
                for (i in promoList.indices) {
                    val promoItem = promoList[i]
                    if (promoItem.applied && !TextUtils.isEmpty(promoItem.code)) {
                        if (promoItem.discount > 0) {
                            orderHashMap["promo_code"] = promoItem.code
                            orderHashMap["promotion_discount"] = promoItem.discount
                        }
                    }
                }
            }
        }
        return orderHashMap
    }


    /**
     * Logs a purchase to the Facebook analytics logger from the cached bag, passing sku and brand
     * lists, item count, total amount and a promo code.
     */
    fun trackFacebookCart() {
        try {
            val response = AppUtils.getShoppingBagResponse()
            if (response != null && response.orderDetails != null) {
                // Both lists are passed through toString(), so the logger receives a bracketed,
                // comma-separated string such as "[SKU1, SKU2]".
                val productList: MutableList<String?> = ArrayList()
                val productBrandList: MutableList<String?> = ArrayList()
                if (response.cartItems.isNotEmpty()) {
                    for (reviewCartItem in response.cartItems) {
                        productList.add(reviewCartItem.sku)
                        productBrandList.add(reviewCartItem.brandName)
                    }
                }

                // Only the first credit promo code is taken, whether or not it is applied, and
                // promotionData is never consulted here; otherwise promoCode stays null.
                var promoCode: String? = null
                if (response.creditPromotionData != null) {
                    if (response.creditPromotionData!!.orderPromocodes != null && response.creditPromotionData!!.orderPromocodes!!.size > 0) {
                        promoCode = response.creditPromotionData!!.orderPromocodes!![0].code
                    }
                }
                HsApplication.getInstance().facebookAnalytics.logPurchase(
                    productList.toString(),
                    productBrandList.toString(),
                    response.orderDetails!!.itemCount,
                    response.orderDetails!!.totalAmount,
                    promoCode
                )
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so a failed purchase log never reaches the
            // caller.
            CrashLogger.logException(e)
        }
    }

}
