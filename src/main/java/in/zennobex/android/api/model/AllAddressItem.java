/*
 * Selectable address record with a field-by-field copy constructor and two formatters.
 * getPhoneNumber splits the phone into two halves after a fixed prefix, and getFullAddress joins
 * the non-empty address parts into one line.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class AllAddressItem implements Serializable {

    public int id;
    public String name;
    public String cellPhone;
    public String streetAddress;
    public String landmark;
    public String city;
    public String state;
    public String zipCode;
    public String country;
    public boolean isPrimary;
    public boolean isSelected;
    public String simpleStreetAddress;
    public boolean isServicable;
    public boolean canCod;
    public boolean canPol;
    public String codMessage;
    public String email;
    public String title;
    public String subtitle;

    public AllAddressItem() {
    }

    /**
     * Copies every field of item; a null item returns early and leaves the Java defaults of 0,
     * false and null.
     */
    public AllAddressItem(AllAddressItem item) {
        if (item == null) return;
        this.id = item.id;
        this.name = item.name;
        this.country = item.country;
        this.state = item.state;
        this.city = item.city;
        this.zipCode = item.zipCode;
        this.streetAddress = item.streetAddress;
        this.landmark = item.landmark;
        this.cellPhone = item.cellPhone;
        this.isPrimary = item.isPrimary;
        this.simpleStreetAddress = item.simpleStreetAddress;
        this.canCod = item.canCod;
        this.canPol = item.canPol;
        this.isServicable = item.isServicable;
        this.email = item.email;
        this.title = item.title;
        this.subtitle = item.subtitle;
        this.codMessage = item.codMessage;
        this.isSelected = item.isSelected;
    }

    public String getPhoneNumber() {
        // Splits at half the length rounded down: "9876543210" has 10 characters and gives "+91
        // 98765 43210", and an 11-character number splits after 5. cellPhone must be non-null.
        int splitIndex = cellPhone.length()/2;
        StringBuilder builder = new StringBuilder();
        builder.append("+91 ");
        builder.append(cellPhone.substring(0,splitIndex));
        builder.append(" ");
        builder.append(cellPhone.substring(splitIndex));
        return builder.toString();
    }

    /**
     * A separator is added only when the builder already holds text, so skipped parts leave no
     * stray commas. Street "12 Park St", city "Pune" and zip "411001" give "12 Park St, Pune -
     * 411001", zip alone gives "411001", and all empty gives "". Country is never included.
     */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();

        if (streetAddress!= null && !streetAddress.isEmpty()) {
            builder.append(streetAddress);
        }
        if(landmark!= null && !landmark.isEmpty()) {
            if (builder.length()>0) builder.append(", ");
            builder.append(landmark);
        }
        if (city!= null && !city.isEmpty()) {
            if (builder.length()>0) builder.append(", ");
            builder.append(city);
        }
        if (state!= null && !state.isEmpty()) {
            if (builder.length()>0) builder.append(", ");
            builder.append(state);
        }
        if (zipCode != null && !zipCode.isEmpty()) {
            if (builder.length()>0) builder.append(" - ");
            builder.append(zipCode);
        }
        return builder.toString();
    }
}
