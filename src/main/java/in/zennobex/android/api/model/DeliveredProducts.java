package in.zennobex.android.api.model;

import java.io.Serializable;

/**
 * Delivered product entry: name, numeric id and image URL.
 */
public class DeliveredProducts implements Serializable {
    public String productName;
    public int productId;
    public String imageUrl;
}
