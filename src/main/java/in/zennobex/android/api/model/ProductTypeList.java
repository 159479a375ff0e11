/*
 * Serializable id and name pair, also used as the base type for search category and subcategory
 * records.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ProductTypeList implements Serializable {

    public String name;
    public int id;
}
