/*
 * A sort option: a display name paired with an integer sort rule.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class SortItem implements Serializable {

    public String name;

    public int sortRule;

}
