/*
 * Delivery address with contact details, serviceability and payment flags, and two formatters that
 * build display text from the fields. getAddressDetail joins the non-empty parts into one block,
 * and getPinCode puts a space in the zip code. Both cut strings at fixed positions, so the phone
 * and zip values need minimum lengths.
 */
package in.zennobex.android.api.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AddressItem implements Serializable {

    public long id;
    public String name;
    public String cellPhone;
    public boolean isPrimary;
    public String email;

    public String simpleStreetAddress;

    public String streetAddress;
    public String landmark;
    public String city;
    public String state;
    public String zipCode;
    public String country;

    public boolean isServicable;
    public boolean canPol;
    public boolean canCod;
    public String codMessage;
    public boolean isChoose;

    /**
     * Appends each non-empty part in a fixed order: name and comma, the phone on its own line,
     * then street, landmark, city and state each with a comma, country with "- ", then the zip. A
     * final newline is always added, so an all-empty address yields just "\n".
     */
    public String getAddressDetail() {
        StringBuilder detailBuilder = new StringBuilder();

        if(!TextUtils.isEmpty(name)){
            detailBuilder.append(name.trim());
            detailBuilder.append(",");
        }

        if(!TextUtils.isEmpty(cellPhone)) {
            detailBuilder.append("+91 ");
            // Splits after the fifth character, so the phone needs at least five characters or
            // substring throws; "9876543210" gives "+91 98765 43210" and a newline.
            detailBuilder.append(cellPhone.substring(0,5));
            detailBuilder.append(" ");
            detailBuilder.append(cellPhone.substring(5,cellPhone.length()));
            detailBuilder.append("\n");
        }
        if(!TextUtils.isEmpty(streetAddress)){
            detailBuilder.append(streetAddress);
            detailBuilder.append(",");
        }

        if(!TextUtils.isEmpty(landmark)){
            detailBuilder.append(landmark);
            detailBuilder.append(",");
        }
        if(!TextUtils.isEmpty(city)){
            detailBuilder.append(city);
            detailBuilder.append(",");
        }

        if(!TextUtils.isEmpty(state)){
            detailBuilder.append(state);
            detailBuilder.append(",");
        }
        if(!TextUtils.isEmpty(country)){
            detailBuilder.append(country);
            detailBuilder.append("- ");
        }

        if(!TextUtils.isEmpty(zipCode)){
            // "411001" becomes "411 001"; a zip shorter than three characters makes substring
            // throw.
            detailBuilder.append(zipCode.substring(0,3));
            detailBuilder.append(" ");
            detailBuilder.append(zipCode.substring(3,zipCode.length()));

        }
        detailBuilder.append("\n");
        return detailBuilder.toString();
    }

    /**
     * Same split as in getAddressDetail but with no empty check, so zipCode must be non-null with
     * at least three characters.
     */
    public String getPinCode() {
        StringBuilder detailBuilder = new StringBuilder();
        detailBuilder.append(zipCode.substring(0, 3));
        detailBuilder.append(" ");
        detailBuilder.append(zipCode.substring(3, zipCode.length()));
        return detailBuilder.toString();
    }

    public String getCity() {
        return city;
    }


}
