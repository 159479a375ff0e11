/*
 * Extends ActionResponse with one page of ProductPlp results and int totals for products, pages
 * and the page number.
 */
package in.zennobex.android.api.model;

import in.zennobex.android.api.response.ActionResponse;

import java.util.ArrayList;

public class RecentlyProduct extends ActionResponse {

	public int totalProducts;
	public int pageNo;
	public ArrayList<ProductPlp> products;
    public int totalPages;
}
