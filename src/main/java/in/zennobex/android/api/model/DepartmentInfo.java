/*
 * Serializable description of one department entry, holding its name, action URI, title and
 * description text, three separate image variants each with its own size, and an ordering
 * position.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class DepartmentInfo implements Serializable {

    public String name;
    public String action_uri;
    public String category_description;
    public String category_title;
    public String image_url;
    public int image_height;
    public int image_width;
    /**
     * The store image size is float while the other two image sizes are int, so code comparing or
     * mixing them must convert explicitly.
     */
    public float store_image_height;
    public float store_image_width;
    public String store_image_url;
    public int position;
    public String search_category;
    public String search_image_url;
    public int search_image_width;
    public int search_image_height;
}
