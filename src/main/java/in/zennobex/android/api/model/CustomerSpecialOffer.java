package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Special offer block: a header with offer lines, and a details header with detail lines.
 */
public class CustomerSpecialOffer implements Serializable {
    public String header;
    public List<String> offer;
    public String headerDetails;
    public List<String> offerDetails;
}
