/*
 * Holds one delivery address with its recipient name, phone and location parts, plus flags that
 * tell whether it is available and whether it is the primary address.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ShipmentAddress implements Serializable {

    public String firstName;

    public String lastName;

    public String streetAddress;

    public String cellPhone;

    public String simpleStreetAddress;

    public String city;

    public String state;

    public String zipCode;

    public String landmark;

    public boolean available;

    public boolean primary;
    public boolean opa;

}
