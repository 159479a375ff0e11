/*
 * Brand with a numeric id, a name and a favourite flag.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class BrandInfo implements Serializable {
    public int id;
    public String name;
    public boolean isFavourite;
}
