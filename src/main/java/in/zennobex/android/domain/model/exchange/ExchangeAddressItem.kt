/*
 * Holds one address entry with its contact details, display texts and option flags, all mutable.
 * The empty constructor leaves the strings null, id at 0 and every flag false. The second
 * constructor copies nineteen non-null values one to one into the nineteen fields.
 */
package `in`.zennobex.android.domain.model.exchange

class ExchangeAddressItem() {

    /**
     * Defaults to 0, so an instance from the empty constructor cannot be told apart by id from one
     * whose real id is 0.
     */
    var id: Int = 0
    var name: String? = null
    var country: String? = null
    var state: String? = null
    var city: String? = null
    var zipCode: String? = null
    var streetAddress: String? = null
    var landmark: String? = null
    var cellPhone: String? = null
    var isPrimary: Boolean = false
    var simpleStreetAddress: String? = null
    var canCod: Boolean = false
    var canPol: Boolean = false
    var isServicable: Boolean = false
    var email: String? = null
    var title: String? = null
    var subtitle: String? = null
    var codMessage: String? = null
    /**
     * Set at construction and freely changed afterwards. Nothing here keeps it consistent across
     * instances, so keeping a single selection is left to the caller.
     */
    var isSelected: Boolean = false

    /**
     * Parameters are positional and many neighbouring ones are Strings, so swapping two of them at
     * a call site still compiles.
     */
    constructor(
        id: Int,
        name: String,
        country: String,
        state: String,
        city: String,
        zipCode: String,
        streetAddress: String,
        landmark: String,
        cellPhone: String,
        isPrimary: Boolean,
        simpleStreetAddress: String,
        canCod: Boolean,
        canPol: Boolean,
        isServicable: Boolean,
        email: String,
        title: String,
        subtitle: String,
        codMessage: String,
        isSelected: Boolean
    ) : this() {
        this.id = id
        this.name = name
        this.country = country
        this.state = state
        this.city = city
        this.zipCode = zipCode
        this.streetAddress = streetAddress
        this.landmark = landmark
        this.cellPhone = cellPhone
        this.isPrimary = isPrimary
        this.simpleStreetAddress = simpleStreetAddress
        this.canCod = canCod
        this.canPol = canPol
        this.isServicable = isServicable
        this.email = email
        this.title = title
        this.subtitle = subtitle
        this.codMessage = codMessage
        this.isSelected = isSelected
    }
}
