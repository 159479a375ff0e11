/*
 * Serializable attribute with a name, a value, a show flag and a list of ProductSubAttr children.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * Product attributes model
 */
public class ProductAttr implements Serializable {
    public boolean isShowAttr;
    public String attributeName;
    public String attributeValue;
    public List<ProductSubAttr> productSubAttrList;

}
