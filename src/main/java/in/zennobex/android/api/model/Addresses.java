/*
 * Address record with separate first and last names and primary, availability and opa flags; it
 * has only public fields and no formatting methods.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class Addresses implements Serializable{
    public int id;
    public String firstName;
    public String lastName;
    public String streetAddress;
    public String landmark;
    public String city;
    public String state;
    public String zipCode;
    public String country;
    public String cellPhone;
    public boolean primary;
    public boolean available;
    public boolean opa;
    public String simpleStreetAddress;


}
