/*
 * Holds one cart line with product, price, size, stock and category data, and turns two of the
 * prices into display text. The nullable strings such as brandName, productName and size have no
 * defaults, so every constructor call must pass them, even as null; the numeric and boolean fields
 * default to zero or false. hasHsBrandLabel and the two price getters are recomputed on each call
 * from the current field values, so they follow any later change to a var.
 */
package `in`.zennobex.android.hscheckout.domain.model

import `in`.zennobex.android.hscheckout.data.model.MessageBar
import java.io.Serializable
import java.text.DecimalFormat

/**
 * Plain class with hand-written equals, hashCode and toString covering every field, private ones
 * included. Items are mutable, so changing a var after the item is stored in a HashSet or used as
 * a map key leaves it unfindable.
 */
class ReviewCartItem (
    val shoppingCartItemId: Int = 0,
    val sku: String? = null,
    var productId: Int = 0,
    var brandId: Int = 0,
    var brandName: String?,
    var hsBrandLabel: String?,
    var productName: String?,
    var imgSrc: String?,
    var quantity: Int = 0,
    private var discount: String?,
    var retailTotal: Double = 0.0,
    var retailPrice: Double = 0.0,
    var regularPrice: Double = 0.0,
    var subTotal: Double = 0.0,
    var orderPrice: Double = 0.0,
    private var shortName: String?,
    var isPresale: Boolean = false,
    private var price: Float = 0f,
    var size: String?,
    private var color: String?,
    var selectMaxValue: Int = 0,
    var miniSkus: List<Any>?,
    private var addFrom: String?,
    var flagForhigherSize: Boolean = false,
    var isSoldOut: Boolean = false,
    var isSizeSoldOut: Boolean = false,
    var productTileText: String?,
    var lowInventoryText: String?,
    var message: MessageBar?,
    var priceAfterAllDiscount: Double = 0.0,
    var discountPercentage: Int = 0,
    var deliveryDays: Int = 0,
    var higherSizeRecommend: String?,
    var category: String?,
    var subcategory: String?,
    var gender: String?,
    var fromAge: String?,
    var toAge: String?,
    var productType: String?,
    var subProductType: String?,
    var onSale: Boolean = false,
    var isSingleSize: Boolean = false,
    var promoDiscountMessage: String?
                      ) : Serializable {
    /**
     * A label that is null, empty or only whitespace counts as absent.
     */
    val hasHsBrandLabel: Boolean get() = !hsBrandLabel.isNullOrBlank()

    /**
     * Prints regularPrice with no grouping, unlike getFormattedRetailPrice, so 123456.0 gives
     * "123456"; values beyond the Int range clamp, so 3.0E9 gives "2147483647".
     */
    fun getRegularPriceText(): String {
        // toInt truncates toward zero, so 499.99 becomes "499" and -1.5 becomes "-1". NaN gives
        // "0".
        return "${regularPrice.toInt()}"

    }

    /**
     * A fresh DecimalFormat is built on each call, so no formatter is shared between threads; it
     * takes the device's default locale symbols, so the grouping separator printed may not be a
     * comma.
     */
    fun getFormattedRetailPrice(): String {
        // This local shadows the private Float field price, so inside this method the name means
        // retailPrice.
        val price = retailPrice
        // The pattern groups digits Indian style. 1234567.0 formats as "12,34,567", since
        // DecimalFormat repeats the last group size of three. Fractions are dropped by the default
        // of zero fraction digits and rounded half-even, so 99.5 gives "100".
        return DecimalFormat("##,##,##,###").format(price)

    }
    /**
     * Private fields such as discount, price and color are printed here too, so the string shows
     * the full state used by equals.
     */
    override fun toString(): String {
        // message and miniSkus print through their own toString, so what appears for them depends
        // on those types.
        return "ReviewCartItem(shoppingCartItemId=$shoppingCartItemId, sku=$sku, productId=$productId, brandId=$brandId, brandName=$brandName, hsBrandLabel=$hsBrandLabel, productName=$productName, imgSrc=$imgSrc, quantity=$quantity, discount=$discount, retailTotal=$retailTotal, retailPrice=$retailPrice, regularPrice=$regularPrice, subTotal=$subTotal, orderPrice=$orderPrice, shortName=$shortName, isPresale=$isPresale, price=$price, size=$size, color=$color, selectMaxValue=$selectMaxValue, miniSkus=$miniSkus, addFrom=$addFrom, flagForhigherSize=$flagForhigherSize, isSoldOut=$isSoldOut, isSizeSoldOut=$isSizeSoldOut, productTileText=$productTileText, lowInventoryText=$lowInventoryText, message=$message, priceAfterAllDiscount=$priceAfterAllDiscount, discountPercentage=$discountPercentage, deliveryDays=$deliveryDays, higherSizeRecommend=$higherSizeRecommend, category=$category, subcategory=$subcategory, gender=$gender, fromAge=$fromAge, toAge=$toAge, productType=$productType, subProductType=$subProductType, onSale=$onSale, isSingleSize=$isSingleSize, promoDiscountMessage=$promoDiscountMessage)"
    }

    /**
     * The checks follow constructor order; reordering them changes only which difference is found
     * first, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other types; since the class is not open, no subclass can reach the
        // field checks below.
        if (other !is ReviewCartItem) return false

        if (shoppingCartItemId != other.shoppingCartItemId) return false
        // Kotlin's != on nullable strings is null-safe: two nulls are equal and null never equals
        // a string, so no check here can throw.
        if (sku != other.sku) return false
        if (productId != other.productId) return false
        if (brandId != other.brandId) return false
        if (brandName != other.brandName) return false
        if (hsBrandLabel != other.hsBrandLabel) return false
        if (productName != other.productName) return false
        if (imgSrc != other.imgSrc) return false
        if (quantity != other.quantity) return false
        // discount and the other private fields are read on other directly, which Kotlin allows
        // inside the same class.
        if (discount != other.discount) return false
        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0, matching how Double.hashCode treats them; keep the two in step.
        if (retailTotal.compareTo(other.retailTotal) != 0) return false
        if (retailPrice.compareTo(other.retailPrice) != 0) return false
        if (regularPrice.compareTo(other.regularPrice) != 0) return false
        if (subTotal.compareTo(other.subTotal) != 0) return false
        if (orderPrice.compareTo(other.orderPrice) != 0) return false
        if (shortName != other.shortName) return false
        if (isPresale != other.isPresale) return false
        // price is a Float, so Float.compareTo applies the same NaN and signed-zero rules as the
        // Double checks, matching Float.hashCode below.
        if (price.compareTo(other.price) != 0) return false
        if (size != other.size) return false
        if (color != other.color) return false
        if (selectMaxValue != other.selectMaxValue) return false
        // This compares the lists by element, so equality also depends on how the element types
        // define equals.
        if (miniSkus != other.miniSkus) return false
        if (addFrom != other.addFrom) return false
        if (flagForhigherSize != other.flagForhigherSize) return false
        if (isSoldOut != other.isSoldOut) return false
        if (isSizeSoldOut != other.isSizeSoldOut) return false
        if (productTileText != other.productTileText) return false
        if (lowInventoryText != other.lowInventoryText) return false
        // Compared with MessageBar's own equals; if that type keeps the default, two separate but
        // identical messages make the items unequal.
        if (message != other.message) return false
        if (priceAfterAllDiscount.compareTo(other.priceAfterAllDiscount) != 0) return false
        if (discountPercentage != other.discountPercentage) return false
        if (deliveryDays != other.deliveryDays) return false
        if (higherSizeRecommend != other.higherSizeRecommend) return false
        if (category != other.category) return false
        if (subcategory != other.subcategory) return false
        if (gender != other.gender) return false
        if (fromAge != other.fromAge) return false
        if (toAge != other.toAge) return false
        if (productType != other.productType) return false
        if (subProductType != other.subProductType) return false
        if (onSale != other.onSale) return false
        if (isSingleSize != other.isSingleSize) return false
        if (promoDiscountMessage != other.promoDiscountMessage) return false

        // Reached only when every check passed; each earlier line returns at the first differing
        // field.
        return true
    }

    /**
     * Every field compared in equals must feed this hash, and in the same set, so equal items
     * always hash alike. Adding a constructor field means adding it here, in equals and in
     * toString.
     */
    override fun hashCode(): Int {
        // The Int field seeds the hash directly. Each further step multiplies by 31 and adds the
        // next field, letting overflow wrap.
        var result = shoppingCartItemId
        // Null strings contribute 0, so a null sku and an sku whose hash happens to be 0 collide.
        // That only costs hash spread, because equals still tells them apart.
        result = 31 * result + (sku?.hashCode() ?: 0)
        // Worked start: shoppingCartItemId 1 and a null sku give 31 * 1 + 0 = 31, then productId 2
        // gives 31 * 31 + 2 = 963.
        result = 31 * result + productId
        result = 31 * result + brandId
        result = 31 * result + (brandName?.hashCode() ?: 0)
        result = 31 * result + (hsBrandLabel?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (imgSrc?.hashCode() ?: 0)
        // quantity is an Int, so it enters as its own value: a quantity of 3 adds exactly 3 after
        // the multiply.
        result = 31 * result + quantity
        result = 31 * result + (discount?.hashCode() ?: 0)
        // Double.hashCode XORs the high and low halves of the value's 64 bits, so 1.0, with bits
        // 0x3FF0000000000000, contributes 1072693248.
        result = 31 * result + retailTotal.hashCode()
        result = 31 * result + retailPrice.hashCode()
        result = 31 * result + regularPrice.hashCode()
        result = 31 * result + subTotal.hashCode()
        result = 31 * result + orderPrice.hashCode()
        result = 31 * result + (shortName?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a flag never adds 0.
        result = 31 * result + isPresale.hashCode()
        // Float.hashCode is the value's 32 raw bits, so 1.0f adds 1065353216.
        result = 31 * result + price.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + selectMaxValue
        // List.hashCode combines element hashes in order, so the same elements in another order
        // usually change the hash, just as equals treats reordered lists as different.
        result = 31 * result + (miniSkus?.hashCode() ?: 0)
        result = 31 * result + (addFrom?.hashCode() ?: 0)
        result = 31 * result + flagForhigherSize.hashCode()
        result = 31 * result + isSoldOut.hashCode()
        result = 31 * result + isSizeSoldOut.hashCode()
        result = 31 * result + (productTileText?.hashCode() ?: 0)
        result = 31 * result + (lowInventoryText?.hashCode() ?: 0)
        // A null message adds 0; otherwise MessageBar's own hashCode is added, and it must agree
        // with MessageBar's equals for this method to stay consistent.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + priceAfterAllDiscount.hashCode()
        result = 31 * result + discountPercentage
        result = 31 * result + deliveryDays
        result = 31 * result + (higherSizeRecommend?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (subcategory?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (fromAge?.hashCode() ?: 0)
        result = 31 * result + (toAge?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (subProductType?.hashCode() ?: 0)
        result = 31 * result + onSale.hashCode()
        result = 31 * result + isSingleSize.hashCode()
        result = 31 * result + (promoDiscountMessage?.hashCode() ?: 0)
        // After wrapping, the result can be any Int, negative included; hash-based collections
        // such as HashMap accept that.
        return result
    }
}
