/*
 * Serializable id and name pair describing one brand.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class SearchBrandInfo implements Serializable {

    public int id;
    public String name;
}
