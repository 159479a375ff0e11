/*
 * Serializable record of an id, a display name and a parameter value.
 */
package in.zennobex.android.domain.model.extras;

import java.io.Serializable;

public class BrowseCategoriesInfo implements Serializable {
    public int id;
    public String showName;
    public String paramValue;
}
