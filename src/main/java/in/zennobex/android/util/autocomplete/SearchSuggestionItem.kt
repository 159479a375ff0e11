/*
 * Carries one search suggestion as an Android Parcelable so it can travel in bundles and intents.
 * The parcel constructor reads the fields in exactly the order writeToParcel writes them. The
 * nullable map is written after a presence flag and then an entry count. equals, hashCode and
 * toString cover all eight properties, and CREATOR hands the parcel constructor to the framework.
 */
package `in`.zennobex.android.util.autocomplete

import android.os.Parcel
import android.os.Parcelable

class SearchSuggestionItem(
    private val id: String?,
    val type: String?,
    val term: String?,
    private val displayName: String?,
    val actionURI: String?,
    val trackingData: Map<String, Any?>?,
    val searchParams: String?,
    val query: String
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A flag of 0 means the map was null; otherwise a count follows, then that many
            // key/value pairs.
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in written order; the cast is unchecked because
            // readString may return a null key.
            LinkedHashMap<String?, Any?>(size).apply {
                for (i in 0 until size) {
                    put(parcel.readString(), parcel.readValue(SearchSuggestionItem::class.java.classLoader))
                }
            } as Map<String, Any?>
        },
        parcel.readString(),
        parcel.readString()!!
    )

    /**
     * Field order here must match the parcel constructor exactly; moving one write shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(term)
        parcel.writeString(displayName)
        parcel.writeString(actionURI)
        // The local copy allows a smart cast to non-null inside the else branch.
        val trackingData = trackingData
        if (trackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackingData.size)
            trackingData.forEach {
                parcel.writeString(it.key)
                parcel.writeValue(it.value)
            }
        }
        parcel.writeString(searchParams)
        parcel.writeString(query)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionItem) return false

        if (this.id != other.id) return false
        if (this.type != other.type) return false
        if (this.term != other.term) return false
        if (this.displayName != other.displayName) return false
        if (this.actionURI != other.actionURI) return false
        if (this.trackingData != other.trackingData) return false
        if (this.searchParams != other.searchParams) return false
        if (this.query != other.query) return false
        return true
    }

    override fun hashCode(): Int {
        var c = 0
        // The nullable hashCode extension gives 0 for null, and each step multiplies by 31 before
        // adding, so field order changes the result.
        c = 31 * c + id.hashCode()
        c = 31 * c + type.hashCode()
        c = 31 * c + term.hashCode()
        c = 31 * c + displayName.hashCode()
        c = 31 * c + actionURI.hashCode()
        c = 31 * c + trackingData.hashCode()
        c = 31 * c + searchParams.hashCode()
        c = 31 * c + query.hashCode()
        return c
    }

    override fun toString(): String {
        return "SearchSuggestionItem(id=$id, type=$type, term=$term, displayName=$displayName," +
                " actionURI=$actionURI, trackingData=$trackingData, searchParams=$searchParams, " +
                "query=$query)"
    }

    class SearchSuggestionItemCreator : Parcelable.Creator<SearchSuggestionItem> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionItem {
            return SearchSuggestionItem(parcel)
        }

        override fun newArray(size: Int): Array<SearchSuggestionItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSuggestionItem> = SearchSuggestionItemCreator()
    }
}
