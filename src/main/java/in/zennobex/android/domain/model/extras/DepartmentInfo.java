/*
 * Serializable department record holding names, image URLs with their sizes, a position,
 * description and title text and an action URI, all as public fields.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class DepartmentInfo implements Serializable {
    public String name;
    public String image_url;
    public String store_image_url;
    public String search_category;
    public int position;
    /**
     * The store image sizes are floats, while every other image size here is an int.
     */
    public float store_image_width;
    public float store_image_height;
    public String search_image_url;
    public int search_image_width;
    public int search_image_height;
    public int image_width;
    public int image_height;
    public String category_description;
    public String category_title;
    public String action_uri;
}
