/*
 * Holds nullable product descriptors, age bounds, flags, attributes and extra string pairs, and
 * flattens them to and from an Android Parcel. writeToParcel emits the fields in declaration
 * order, and createFromParcel reads them back in that same order through the constructor's
 * arguments, so the two methods must always change together. Nullable Ints, the Boolean, the
 * attribute list and the extras map each carry a leading presence int, while strings rely on
 * Parcel's own null handling. Nested attributes go through ProductAttr's own parcel methods.
 */
package `in`.zennobex.android.hspdp.domain.model.productdetail

import android.os.Parcel
import android.os.Parcelable

data class ProductTrackingMeta(
    val brandName: String?,
    val categoryName: String?,
    val countryOfOrigin: String?,
    val fromAge: Int?,
    val gender: String?,
    val isPidAplus: Boolean?,
    var maxDeliveryDays: Int?,
    val onSale: Int?,
    val productAttrs: List<ProductAttr>?,
    val productTypeName: String?,
    val slug: String?,
    val subProductTypeName: String?,
    val subcategoryName: String?,
    val toAge: Int?,
    val extras: Map<String, String>?,
    val styleCode: String?,
    val styleCodePidCount: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductTrackingMeta> {
        // Each nullable value is preceded by a presence flag (0 = null).
        override fun createFromParcel(parcel: Parcel): ProductTrackingMeta {
            // Arguments are evaluated left to right, so each read takes the next value
            // writeToParcel wrote; a null fromAge was written as a single 0 and a fromAge of 7 as
            // 1 then 7, so the flag decides whether a second int is read.
            return ProductTrackingMeta(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt().let {
                        // A flag of 0 means the list was null; otherwise the next int is the
                        // count, and a count of 0 gives an empty list rather than null.
                        if (it == 0) null
                        else {
                            val productAttrs = arrayListOf<ProductAttr>()
                            val size = parcel.readInt()
                            repeat(size) {
                                // Each element takes exactly the two strings that
                                // ProductAttr.writeToParcel wrote, which keeps the later fields
                                // aligned.
                                productAttrs.add(ProductAttr.createFromParcel(parcel))
                            }
                            productAttrs
                        }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt().let {
                        if (it == 0) null
                        else {
                            val extras = mutableMapOf<String, String>()
                            val size = parcel.readInt()
                            repeat(size) {
                                // The key is read before the value, matching the write order; the
                                // non-null assertions depend on the writer emitting both strings
                                // for every entry, which Map<String, String> requires.
                                extras[parcel.readString()!!] = parcel.readString()!!
                            }
                            extras
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProductTrackingMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(brandName)
        dest.writeString(categoryName)
        dest.writeString(countryOfOrigin)
        fromAge.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(gender)
        isPidAplus.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The Boolean is stored as an int after its flag, so false becomes 1, 0 and true
                // becomes 1, 1.
                dest.writeInt(if (it) 1 else 0)
            }
        }

        maxDeliveryDays.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        onSale.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        productAttrs.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // The size goes before the elements so the reader knows how many ProductAttr
                // records to read; the same flags are passed to each element.
                dest.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(productTypeName)
        dest.writeString(slug)
        dest.writeString(subProductTypeName)
        dest.writeString(subcategoryName)
        toAge.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        extras.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                // After the count, entries are written as alternating key and value strings, so
                // {a=b} becomes 1, 1, "a", "b".
                dest.writeInt(it.size)
                it.forEach { e ->
                    dest.writeString(e.key)
                    dest.writeString(e.value)
                }
            }
        }
        // styleCode and styleCodePidCount are written last, matching the final two constructor
        // arguments read in createFromParcel.
        dest.writeString(styleCode)
        styleCodePidCount.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }
}
