/*
 * Serializable sub-attribute with a name, a value and a flag for showing the name.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class ProductSubAttr implements Serializable {
    public boolean isShowAttrName;
    public String subAttributeName;
    public String attributeValue;

}
