/*
 * Holds a product SKU's name, prices, stock, delivery, size and display fields, and can be carried
 * by Parcel or Java serialization. The Parcel path covers only fourteen fields: productName,
 * skuId, attrs, the two prices, availableQuantity, saleType, deliveryDate, rackStatus, gender,
 * discount, isPresale, genderLvlSizeChartUrl and eddSecondaryMsg. A SimpleSku rebuilt from a
 * Parcel has every other field at its declared default. equals and hashCode both rest on skuId
 * alone.
 */
package `in`.zennobex.android.plpfilters.domain.model

import android.os.Parcel
import android.os.Parcelable
import `in`.zennobex.android.common.model.VisualCues
import `in`.zennobex.android.domain.model.exchange.DeliveryMessage
import java.io.Serializable

/**
 * The no-arg primary constructor lets the fields start at their defaults and lets the Parcel
 * constructor fill them in afterwards.
 */
class SimpleSku() : Parcelable, Serializable {
    var productName: String? = null
    var skuId: String? = null
    var attrs: ArrayList<Attribute>? = null

    var retailPrice: Float = 0.toFloat()
    var regularPrice: Float = 0.toFloat()

    var deliveryMsg: String? = null
    var availableQuantity: Int = 0
    var saleType: String? = null
    var deliveryDate: String? = null
    var rackStatus: String? = null

    var size: String? = null
    var colour: String? = null
    var deliveryMessage: DeliveryMessage? = null
    var gender: String? = null
    var shippingReturnInfoForSku: String? = null
    var fromAge: Int = 0
    var toAge: Int = 0

    var merchType: String? = null
    var maxDeliveryDays: Int = 0
    var onSale: Int = 0
    var deliveryDays: Int = 0
    var highlightEDD: Int = 0
    var visualCues: List<VisualCues>? = null
    var hsBrandLabel: String? = null
    var edd: String? = null
    var eddColor: String? = null
    var eddPrefix: String? = null
    var eddTextColor: String? = null
    var selectMaxValue: Int = 0
    var price: Int = 0
    var sku: String? = null
    var discount: Int = 0
    var isPresale : Int = 0
    var isSelected: Boolean = false
    var canWishList: Int = 0

    var genderLvlSizeChartUrl:String? =null
    var eddSecondaryMsg: String? = null


    /**
     * Reads fields in the exact order writeToParcel writes them. Any mismatch shifts every later
     * value.
     */
    constructor(parcel: Parcel) : this() {
        productName = parcel.readString()
        skuId = parcel.readString()
        // The list's class loader resolves its elements. A null list written by writeList reads
        // back as null, so attrs stays null.
        attrs = parcel.readArrayList(Attribute::class.java.classLoader) as? ArrayList<Attribute>
        retailPrice = parcel.readFloat()
        regularPrice = parcel.readFloat()
        availableQuantity = parcel.readInt()
        saleType = parcel.readString()
        deliveryDate = parcel.readString()
        rackStatus = parcel.readString()
        gender = parcel.readString()
        discount = parcel.readInt()
        isPresale = parcel.readInt()
        genderLvlSizeChartUrl = parcel.readString()
        eddSecondaryMsg = parcel.readString()
    }

    /**
     * Two SKUs are equal when their skuId values match, even if prices or other fields differ. Two
     * SKUs with null skuId are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimpleSku

        if (skuId != other.skuId) return false

        return true
    }

    /**
     * This matches equals: the hash comes only from skuId, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return skuId?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(skuId)
        // Written as a value list so that readArrayList can read it back
        parcel.writeList(attrs)
        parcel.writeFloat(retailPrice)
        parcel.writeFloat(regularPrice)
        parcel.writeInt(availableQuantity)
        parcel.writeString(saleType)
        parcel.writeString(deliveryDate)
        parcel.writeString(rackStatus)
        parcel.writeString(gender)
        parcel.writeInt(discount)
        parcel.writeInt(isPresale)
        parcel.writeString(genderLvlSizeChartUrl)
        parcel.writeString(eddSecondaryMsg)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<SimpleSku> {
        override fun createFromParcel(parcel: Parcel): SimpleSku {
            return SimpleSku(parcel)
        }

        override fun newArray(size: Int): Array<SimpleSku?> {
            return arrayOfNulls(size)
        }
    }
}
