package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Pickup date option with its date text and a value string.
 */
public class Dates implements Serializable {
    public String pickupDate;
    public String value;
}
