/*
 * Serializable id and name pair that both search category types extend.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class ProductTypeList implements Serializable {
    public int id;
    public String name;
}
