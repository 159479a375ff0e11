/*
 * One store-tile image: two image URLs, a width and height, and an action given as a URI or as a
 * type and value pair.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class StoreTileGrid implements Serializable{
    public String imageUrl;

    public String appImageUrl;

    public String actionUri;

    public int width;

    public int height;

    public String action_type;

    public String action_value;
}
