/*
 * Holds carousel product records with a feedSize and a totalRecords count, with no logic.
 */
package in.zennobex.android.api.response;

import in.zennobex.android.api.model.ProductPlp;

import java.util.List;

public class ProductCarouselResponse extends ActionResponse {

    public List<ProductPlp> records;
    public int feedSize;
    public int totalRecords;
}
