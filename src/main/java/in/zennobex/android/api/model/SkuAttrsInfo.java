/*
 * One name and value pair that describes an attribute of a SKU.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class SkuAttrsInfo implements Serializable{

    public String name;

    public String value;

}
