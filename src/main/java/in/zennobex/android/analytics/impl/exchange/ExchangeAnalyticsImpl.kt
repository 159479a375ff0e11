/*
 * Implements ExchangeAnalyticsRepository by turning exchange-flow models into property maps and
 * sending them through AnalyticsHelper.trackWithExtras under fixed event names. Each method builds
 * its own HashMap, adds a string field only when StringUtils2.isPresent accepts it, and sends the
 * map only if it is non-empty. Tracking happens synchronously when a method is called, not when
 * the returned Completable is subscribed. The returned Completable is already complete and carries
 * no result.
 */
package `in`.zennobex.android.analytics.impl.exchange

import `in`.zennobex.android.analytics.AnalyticsHelper
import `in`.zennobex.android.common.util.StringUtils2
import `in`.zennobex.android.data.repository.exchange.ExchangeAnalyticsRepository
import `in`.zennobex.android.domain.model.exchange.ExchangeAbortedItem
import `in`.zennobex.android.domain.model.exchange.ProductExchangedAnalyticsResponse
import `in`.zennobex.android.domain.model.exchange.ProductExchangedItem
import io.reactivex.Completable

class ExchangeAnalyticsImpl constructor(private val analyticsHelper: AnalyticsHelper) :
    ExchangeAnalyticsRepository {

    /**
     * Builds the product_exchanged event from the response. Optional string fields are renamed to
     * snake_case keys such as subcategory, merch_type and subproduct_type, and each is added only
     * when present.
     */
    override fun sendAnalyticsResponse(productExchangedAnalyticsResponse: ProductExchangedAnalyticsResponse): Completable {
        val exchangeProperties: HashMap<String, Any?> = HashMap()
        // A value rejected by isPresent leaves its key out of the map instead of being sent as
        // empty.
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.exchangeReason)) {
            exchangeProperties["exchange_reason"] = productExchangedAnalyticsResponse.exchangeReason
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.paymentMethod)) {
            exchangeProperties["payment_method"] = productExchangedAnalyticsResponse.paymentMethod
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.pincode)) {
            exchangeProperties["pincode"] = productExchangedAnalyticsResponse.pincode
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.city)) {
            exchangeProperties["city"] = productExchangedAnalyticsResponse.city
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.state)) {
            exchangeProperties["state"] = productExchangedAnalyticsResponse.state
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.category)) {
            exchangeProperties["category"] = productExchangedAnalyticsResponse.category
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.subCategory)) {
            exchangeProperties["subcategory"] = productExchangedAnalyticsResponse.subCategory
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.productType)) {
            exchangeProperties["product_type"] = productExchangedAnalyticsResponse.productType
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.gender)) {
            exchangeProperties["gender"] = productExchangedAnalyticsResponse.gender
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.hbt)) {
            exchangeProperties["hbt"] = productExchangedAnalyticsResponse.hbt
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.merchType)) {
            exchangeProperties["merch_type"] = productExchangedAnalyticsResponse.merchType
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.shipping)) {
            exchangeProperties["shipping"] = productExchangedAnalyticsResponse.shipping
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.orderNumber)) {
            exchangeProperties["order_number"] = productExchangedAnalyticsResponse.orderNumber
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.orderId)) {
            exchangeProperties["order_id"] =
                productExchangedAnalyticsResponse.orderId
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.sku)) {
            exchangeProperties["sku"] = productExchangedAnalyticsResponse.sku
        }
        // These day counts, quantity, price and age range are put unconditionally, whatever their
        // value, unlike the string fields around them.
        exchangeProperties["days_since_order"] = productExchangedAnalyticsResponse.daysSinceOrder
        exchangeProperties["days_since_shipped"] =
            productExchangedAnalyticsResponse.daysSinceShipped
        exchangeProperties["days_since_delivery"] =
            productExchangedAnalyticsResponse.daysSinceDelivery
        exchangeProperties["quantity"] = productExchangedAnalyticsResponse.quantity
        exchangeProperties["price"] = productExchangedAnalyticsResponse.price
        exchangeProperties["from_age"] = productExchangedAnalyticsResponse.fromAge
        exchangeProperties["to_age"] = productExchangedAnalyticsResponse.toAge
        // The style, season, pattern, character, weave and sub product type attributes follow the
        // same present-only rule as the first block.
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.style)) {
            exchangeProperties["style"] = productExchangedAnalyticsResponse.style
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.season)) {
            exchangeProperties["season"] = productExchangedAnalyticsResponse.season
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.pattern)) {
            exchangeProperties["pattern"] = productExchangedAnalyticsResponse.pattern
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.character)) {
            exchangeProperties["character"] = productExchangedAnalyticsResponse.character
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.weave)) {
            exchangeProperties["weave"] = productExchangedAnalyticsResponse.weave
        }
        if (StringUtils2.isPresent(productExchangedAnalyticsResponse.subProductType)) {
            exchangeProperties["subproduct_type"] =
                productExchangedAnalyticsResponse.subProductType
        }

        // Because the unconditional keys above are always added, the map is never empty at this
        // point, so product_exchanged is sent on every call.
        if (!exchangeProperties.isEmpty()) {
            AnalyticsHelper.trackWithExtras(
                "product_exchanged",
                exchangeProperties,
                false,
                false
            )
        }

        // Returned only after tracking is done. An exception from trackWithExtras would propagate
        // out of this call itself, not through the Completable's error path.
        return Completable.complete()
    }

    /**
     * Sends reason_selected with a single reason key. A reason rejected by isPresent leaves the
     * map empty, so nothing is tracked. Unlike its siblings this returns Unit, so there is no
     * Completable to chain.
     */
    override fun removeExchange(reason: String) {
        val exchangeProperties: HashMap<String, Any?> = HashMap()
        if (StringUtils2.isPresent(reason))
            exchangeProperties["reason"] = reason

        if (!exchangeProperties.isEmpty()) {
            AnalyticsHelper.trackWithExtras(
                "reason_selected",
                exchangeProperties,
                false,
                false
            )
        }
    }

    /**
     * Sends dialog_action_clicked with action and type when present. If only one passes isPresent,
     * the event carries just that key. If neither passes, nothing is tracked, but the Completable
     * still completes.
     */
    override fun sendExchangeStatus(type: String, action: String): Completable {
        val exchangeProperties: HashMap<String, Any?> = HashMap()
        if (StringUtils2.isPresent(action))
            exchangeProperties["action"] = action

        if (StringUtils2.isPresent(type))
            exchangeProperties["type"] = type

        if (!exchangeProperties.isEmpty()) {
            AnalyticsHelper.trackWithExtras(
                "dialog_action_clicked",
                exchangeProperties,
                false,
                false
            )
        }

        return Completable.complete()
    }

    /**
     * Builds exchange_aborted from whichever fields are set on the aborted item. It follows the
     * same present-only rule, plus a numeric check for quantity.
     */
    override fun trackAbortedExchange(exchangeAbortedItem: ExchangeAbortedItem): Completable {
        val exchangeProperties: HashMap<String, Any?> = HashMap()
        if (StringUtils2.isPresent(exchangeAbortedItem.fromScreen))
            exchangeProperties["from_screen"] =
                exchangeAbortedItem.fromScreen

        // A quantity of 0 is treated as unset and omitted. Any other value, negatives included, is
        // sent.
        if (exchangeAbortedItem.quantity != 0)
            exchangeProperties["quantity"] =
                exchangeAbortedItem.quantity

        if (StringUtils2.isPresent(exchangeAbortedItem.reason))
            exchangeProperties["reason"] =
                exchangeAbortedItem.reason

        if (StringUtils2.isPresent(exchangeAbortedItem.sizeAvailability))
            exchangeProperties["size_availability"] =
                exchangeAbortedItem.sizeAvailability

        if (StringUtils2.isPresent(exchangeAbortedItem.error))
            exchangeProperties["error"] = exchangeAbortedItem.error
        // hasAddressServiceable goes through the same string presence check as the text fields, so
        // it is sent only when isPresent accepts it.
        if (StringUtils2.isPresent(exchangeAbortedItem.hasAddressServiceable))
            exchangeProperties["has_address_serviceable"] =
                exchangeAbortedItem.hasAddressServiceable

        // The event fires if at least one field survived. For example, with only fromScreen
        // present, exchange_aborted is sent with just from_screen.
        if (!exchangeProperties.isEmpty())
            AnalyticsHelper.trackWithExtras(
                "exchange_aborted",
                exchangeProperties,
                false,
                false
            )


        return Completable.complete()
    }

    /**
     * Builds product_exchange_clicked from the exchanged item, again keeping only the fields that
     * carry a value.
     */
    override fun trackProductExchanged(productExchangedItem: ProductExchangedItem): Completable {
        val productExchangedProps: HashMap<String, Any?> = HashMap()
        if (StringUtils2.isPresent(productExchangedItem.orderId))
            productExchangedProps["order_id"] =
                productExchangedItem.orderId
        if (StringUtils2.isPresent(productExchangedItem.sku))
            productExchangedProps["sku"] = productExchangedItem.sku
        // An item price of exactly 0.0 is treated like an absent value and omitted. Any non-zero
        // price is sent as it is.
        if (productExchangedItem.itemPrice != 0.0)
            productExchangedProps["item_price"] =
                productExchangedItem.itemPrice
        if (StringUtils2.isPresent(productExchangedItem.category))
            productExchangedProps["category"] =
                productExchangedItem.category
        if (StringUtils2.isPresent(productExchangedItem.subCategory))
            productExchangedProps["subcategory"] =
                productExchangedItem.subCategory
        if (StringUtils2.isPresent(productExchangedItem.productType))
            productExchangedProps["product_type"] =
                productExchangedItem.productType

        // Example: with only sku present, the event goes out with a single sku key. If nothing is
        // present, the call tracks nothing and still returns a completed Completable.
        if (!productExchangedProps.isEmpty())
            AnalyticsHelper.trackWithExtras(
                "product_exchange_clicked",
                productExchangedProps,
                false,
                false
            )


        return Completable.complete()
    }
}
