/*
 * Checkout address record that Gson maps from the JSON keys named in @SerializedName, and that can
 * travel as a Serializable. It follows the Kotlin data-class pattern: a full constructor stores
 * all fifteen fields, a mask constructor nulls the fields it selects, and the no-argument
 * constructor nulls every field. equals, hashCode and toString each cover all fifteen fields in
 * the same order, and only some fields have getters.
 */
package in.zennobex.android.hscheckout.data.model;


import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Address details used in checkout
 *
 */
public final class Address implements Serializable {
    /**
     * Every field is a nullable boxed type, so a key missing from the JSON leaves its field null
     * rather than a primitive default.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("country")
    private String country;
    @SerializedName("state")
    private String state;
    @SerializedName("city")
    private String city;
    @SerializedName("zipCode")
    private String zipCode;
    @SerializedName("streetAddress")
    private String streetAddress;
    /**
     * The JSON key is lowercase "landmark" while the field is landMark; renaming either side
     * breaks the mapping.
     */
    @SerializedName("landmark")
    private String landMark;
    @SerializedName("cellPhone")
    private String cellPhone;
    @SerializedName("isPrimary")
    private Boolean isPrimary;
    @SerializedName("canCod")
    private Boolean canCod;
    @SerializedName("canPol")
    private Boolean canPol;
    @SerializedName("isServicable")
    private Boolean isServicable;
    @SerializedName("firstName")
    private String firstName;

    public final Boolean getCanCod() {
        return this.canCod;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getLandMark() {
        return this.landMark;
    }

    public final String getState() {
        return this.state;
    }

    public final String getStreetAddress() {
        return this.streetAddress;
    }

    public final String getZipCode() {
        return this.zipCode;
    }

    public final Boolean getIsServicable() {
        return this.isServicable;
    }

    public final String getName() {
        return this.name;
    }
    /**
     * Declared after the getters, but it is still the last constructor parameter and the last term
     * in equals, hashCode and toString.
     */
    @SerializedName("lastName")
    private String lastName;

    /**
     * Stores each argument as given, with no checks; any of them may be null.
     */
    public Address(Integer id, String name, String country, String state, String city, String zipCode, String streetAddress, String landMark, String cellPhone, Boolean isPrimary, Boolean canCod, Boolean canPol, Boolean isServicable, String firstName, String lastName) {
        super();
        this.id = id;
        this.name = name;
        this.country = country;
        this.state = state;
        this.city = city;
        this.zipCode = zipCode;
        this.streetAddress = streetAddress;
        this.landMark = landMark;
        this.cellPhone = cellPhone;
        this.isPrimary = isPrimary;
        this.canCod = canCod;
        this.canPol = canPol;
        this.isServicable = isServicable;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Each mask bit stands for one parameter in declaration order, from 1 for id up to 16384 for
     * lastName, and a set bit replaces that argument with null. Example: mask 17 (1 + 16) nulls id
     * and city and keeps the rest. The marker argument only tells this signature apart.
     */
    public Address(Integer id, String name, String country, String state, String city, String zipCode, String streetAddress, String landMark, String cellPhone, Boolean isPrimary, Boolean canCod, Boolean canPol, Boolean isServicable, String firstName, String lastName, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (Integer) null : id, (mask & 2) != 0 ? (String) null : name, (mask & 4) != 0 ? (String) null : country, (mask & 8) != 0 ? (String) null : state, (mask & 16) != 0 ? (String) null : city, (mask & 32) != 0 ? (String) null : zipCode, (mask & 64) != 0 ? (String) null : streetAddress, (mask & 128) != 0 ? (String) null : landMark, (mask & 256) != 0 ? (String) null : cellPhone, (mask & 512) != 0 ? (Boolean) null : isPrimary, (mask & 1024) != 0 ? (Boolean) null : canCod, (mask & 2048) != 0 ? (Boolean) null : canPol, (mask & 4096) != 0 ? (Boolean) null : isServicable, (mask & 8192) != 0 ? (String) null : firstName, (mask & 16384) != 0 ? (String) null : lastName);
    }

    public Address() {
        // 32767 is 2^15 − 1, so all fifteen bits are set and every field starts null; Gson can use
        // this constructor before it fills fields from JSON.
        this((Integer) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (String) null, 32767, (DefaultConstructorMarker) null);
    }

    /**
     * Two addresses are equal only when every field matches; Intrinsics.areEqual treats two nulls
     * as equal and otherwise calls equals. Since the class is final, the instanceof test admits
     * only Address objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address address = (Address) o;
        if (!Intrinsics.areEqual(id, address.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, address.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(country, address.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(state, address.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(city, address.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(zipCode, address.zipCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(streetAddress, address.streetAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(landMark, address.landMark)) {
            return false;
        }
        if (!Intrinsics.areEqual(cellPhone, address.cellPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(isPrimary, address.isPrimary)) {
            return false;
        }
        if (!Intrinsics.areEqual(canCod, address.canCod)) {
            return false;
        }
        if (!Intrinsics.areEqual(canPol, address.canPol)) {
            return false;
        }
        if (!Intrinsics.areEqual(isServicable, address.isServicable)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, address.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, address.lastName)) {
            return false;
        }
        return true;
    }

    /**
     * Base-31 polynomial hash over the same fields equals compares, with each null counted as 0,
     * so equal addresses hash alike. Example: a fresh Address() hashes to 0; with only id = 1 the
     * result is 1 multiplied by 31 fourteen times, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (country == null ? 0 : country.hashCode());
        result = result * 31 + (state == null ? 0 : state.hashCode());
        result = result * 31 + (city == null ? 0 : city.hashCode());
        result = result * 31 + (zipCode == null ? 0 : zipCode.hashCode());
        result = result * 31 + (streetAddress == null ? 0 : streetAddress.hashCode());
        result = result * 31 + (landMark == null ? 0 : landMark.hashCode());
        result = result * 31 + (cellPhone == null ? 0 : cellPhone.hashCode());
        result = result * 31 + (isPrimary == null ? 0 : isPrimary.hashCode());
        result = result * 31 + (canCod == null ? 0 : canCod.hashCode());
        result = result * 31 + (canPol == null ? 0 : canPol.hashCode());
        result = result * 31 + (isServicable == null ? 0 : isServicable.hashCode());
        result = result * 31 + (firstName == null ? 0 : firstName.hashCode());
        return result * 31 + (lastName == null ? 0 : lastName.hashCode());
    }

    /**
     * Prints every field, phone and names included, as Address(id=..., ...); null fields appear as
     * "null".
     */
    @Override
    public String toString() {
        return new StringBuilder("Address(id=").append(id).append(", name=").append(name)
                .append(", country=").append(country).append(", state=").append(state).append(", city=").append(city)
                .append(", zipCode=").append(zipCode).append(", streetAddress=").append(streetAddress)
                .append(", landMark=").append(landMark).append(", cellPhone=").append(cellPhone)
                .append(", isPrimary=").append(isPrimary).append(", canCod=").append(canCod).append(", canPol=")
                .append(canPol).append(", isServicable=").append(isServicable).append(", firstName=")
                .append(firstName).append(", lastName=").append(lastName).append(')').toString();
    }
}
