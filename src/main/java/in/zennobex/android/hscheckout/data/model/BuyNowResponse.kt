/*
 * A checkout response that Gson maps from JSON and that can also be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Most nullable values are preceded by an int flag, 0 for null and 1 for present.
 * Nested objects are stored in three ways: dialog as a Parcelable, MessageBar through its own
 * CREATOR, and the other objects through Java serialization. Android uses CREATOR to rebuild
 * instances from a Parcel.
 */
package `in`.zennobex.android.hscheckout.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import `in`.zennobex.android.domain.response.base.DialogDataItem
import `in`.zennobex.android.hscheckout.data.model.Mobile as MobileInfo

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson starts
 * from these defaults. A JSON key that is absent keeps its default, such as a fresh
 * OrderSummary(), while a key with an explicit JSON null sets the field to null.
 */
data class BuyNowResponse(
    @field:SerializedName("action")
    var action: String? = null,
    @field:SerializedName("dialog")
    var dialog: DialogDataItem? = null,
    @field:SerializedName("userType")
    var userType: String? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("messageBar")
    var messageBar: MessageBar? = null,
    @field:SerializedName("messageBars")
    var messageBars: List<MessageBar>? = emptyList(),
    @field:SerializedName("userDetails")
    var userDetails: UserDetails? = null,
    @field:SerializedName("redirectPath")
    var redirectPath: String? = null,
    @field:SerializedName("address")
    var address: Address? = null,
    @field:SerializedName("mobile")
    var mobile: MobileInfo? = MobileInfo(),
    @field:SerializedName("orderSummary")
    var orderSummary: OrderSummary? = OrderSummary(),
    @field:SerializedName("userCredits")
    var userCredits: UserCredits? = null,
    @field:SerializedName("showMobileScreen")
    var showMobileScreen: Boolean? = null,
    @field:SerializedName("hasAddress")
    var hasAddress: Boolean? = null,
    @field:SerializedName("hasEmail")
    var hasEmail: Boolean? = null,
    @field:SerializedName("isPhoneVerifiedForCod")
    var isPhoneVerifiedForCod: Boolean? = null,
    @field:SerializedName("refreshCartForRemovedItem")
    var refreshCartForRemovedItem: Boolean? = null,
    @field:SerializedName("removedItemCount")
    var removedItemCount: Int? = null,
    @field:SerializedName("discountCartAbandonment")
    var discountCartAbandonment: DiscountCartAbandonment? = DiscountCartAbandonment(),
    @field:SerializedName("paymentDetails")
    var paymentDetails: PaymentDetails? = null,
    @field:SerializedName("paymentModeMessage")
    var paymentModeMessage: List<PaymentModeMessage>? = emptyList(),
) : Parcelable {

    // Type of the first selected payment mode message, else the payment mode from the payment details
    fun getPaymentMessage(): String? {
        // find returns the first entry whose selected is true. For example, with entries (CARD,
        // false) and (COD, true) the result is COD. If the list is null, empty or has nothing
        // selected, the result is paymentDetails.paymentMode, and it is null when paymentDetails
        // is also null.
        return paymentModeMessage?.find { it.selected }?.type ?: paymentDetails?.paymentMode
    }

    // Reads values in exactly the order writeToParcel writes them. Reordering, adding or removing
    // a field on only one side shifts every read that follows it.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(BuyNowResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MessageBar.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<MessageBar>().apply {
            repeat(parcel.readInt()) {
                add(MessageBar.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readSerializable() as UserDetails?,
        parcel.readString(),
        parcel.readSerializable() as Address?,
        parcel.readSerializable() as MobileInfo?,
        parcel.readSerializable() as OrderSummary?,
        parcel.readSerializable() as UserCredits?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as DiscountCartAbandonment?,
        parcel.readSerializable() as PaymentDetails?,
        if (parcel.readInt() == 0) null else ArrayList<PaymentModeMessage>().apply {
            // The count read here bounds the loop, and each element is cast to a non-null
            // PaymentModeMessage.
            repeat(parcel.readInt()) {
                add(parcel.readSerializable() as PaymentModeMessage)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        // writeParcelable records null and the object's class itself, which readParcelable in the
        // constructor relies on.
        parcel.writeParcelable(dialog, flags)
        parcel.writeString(userType)
        parcel.writeString(message)
        if (messageBar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the MessageBar's contents are written, with no class name, so the reader must
            // create it with MessageBar.CREATOR directly.
            messageBar!!.writeToParcel(parcel, flags)
        }
        if (messageBars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many to read back.
            parcel.writeInt(messageBars!!.size)
            messageBars!!.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
        // writeSerializable handles null values itself, so these fields need no presence flag.
        parcel.writeSerializable(userDetails)
        parcel.writeString(redirectPath)
        parcel.writeSerializable(address)
        parcel.writeSerializable(mobile)
        parcel.writeSerializable(orderSummary)
        parcel.writeSerializable(userCredits)
        if (showMobileScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showMobileScreen!!) 1 else 0)
        }
        if (hasAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasAddress!!) 1 else 0)
        }
        if (hasEmail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasEmail!!) 1 else 0)
        }
        if (isPhoneVerifiedForCod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPhoneVerifiedForCod!!) 1 else 0)
        }
        if (refreshCartForRemovedItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (refreshCartForRemovedItem!!) 1 else 0)
        }
        if (removedItemCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(removedItemCount!!)
        }
        parcel.writeSerializable(discountCartAbandonment)
        parcel.writeSerializable(paymentDetails)
        if (paymentModeMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each element goes through Java serialization, so PaymentModeMessage must be
            // Serializable for writing to succeed.
            parcel.writeInt(paymentModeMessage!!.size)
            paymentModeMessage!!.forEach { value ->
                parcel.writeSerializable(value)
            }
        }
    }

    // Returns 0, meaning the written contents include no file descriptors.
    override fun describeContents(): Int = 0

    // Named CREATOR so that Android finds it as the static field it requires on a Parcelable
    // class.
    companion object CREATOR : Parcelable.Creator<BuyNowResponse> {
        override fun createFromParcel(parcel: Parcel) = BuyNowResponse(parcel)

        /**
         * Used by Android when it unparcels arrays of this type.
         */
        override fun newArray(size: Int) = arrayOfNulls<BuyNowResponse?>(size)
    }
}
