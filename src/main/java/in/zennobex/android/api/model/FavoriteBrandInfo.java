package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Brand id, name and favourite flag, the same shape as BrandInfo.
 */
public class FavoriteBrandInfo implements Serializable {
    public int id;
    public String name;
    public boolean isFavourite;
}
