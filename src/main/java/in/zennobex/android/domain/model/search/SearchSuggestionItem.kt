/*
 * Describes one search suggestion and lets it pass through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order,
 * so any field change must be made in both places. The companion exposes a Creator instance as
 * CREATOR, which Android looks up when it rebuilds the object.
 */
package `in`.zennobex.android.domain.model.search

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class SearchSuggestionItem(
    val id: String?,
    val type: String?,
    val term: String?,
    val displayName: String?,
    val actionURI: String?,
    var trackingData: Map<String, Any?>?,
    val searchParams: String?,
    val query: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(term)
        out.writeString(displayName)
        out.writeString(actionURI)
        // A 0 or 1 flag comes before the map so the reader can tell a null map apart from an empty
        // one.
        if (trackingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writes the size, then each key and value pair; writeValue tags each value with its
            // type so readValue can rebuild it.
            trackingData?.let { td ->
                out.writeInt(td.size)
                for ((k, v) in td) {
                    out.writeString(k)
                    out.writeValue(v)
                }
            }
        }
        out.writeString(searchParams)
        out.writeString(query)
    }

    class Creator :
        Parcelable.Creator<SearchSuggestionItem> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionItem {
            val id = parcel.readString()
            val type = parcel.readString()
            val term = parcel.readString()
            val displayName = parcel.readString()
            val actionURI = parcel.readString()

            val tdi = parcel.readInt()
            // Flag 0 means trackingData was null; otherwise a size and its pairs follow, so flag 1
            // with size 2 gives a two-entry map.
            val td = if (tdi == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val m: MutableMap<String?, Any?> = LinkedHashMap(size)
                run {
                    var i = 0
                    while (i < size) {
                        val k = parcel.readString()
                        val v = parcel.readValue(
                            SearchSuggestionItem::class.java.classLoader
                        )
                        m[k] = v
                        i++
                    }
                }
                m
            }
            val searchParams = parcel.readString()
            val query = parcel.readString()
            // The cast is unchecked because keys are read as nullable; query must have been
            // written non-null, or the !! below throws.
            @Suppress("UNCHECKED_CAST")
            return SearchSuggestionItem(
                id,
                type,
                term,
                displayName,
                actionURI,
                td as Map<String, Any?>?,
                searchParams,
                query!!
            )
        }

        override fun newArray(size: Int): Array<SearchSuggestionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestionItem> = Creator()
    }
}
