/*
 * Serializable product entry: name, caption, image, int id and quantity, and an action URI.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ProductInfos implements Serializable {

	public String caption;
	public String imageUrl;
	public int productId;
	public int qty;
	public String actionUri;
	public String productName;
}
