/*
 * Serializable record that pairs a display name and a parameter value with a numeric id.
 */
package in.zennobex.android.api.model;

import java.io.Serializable;

public class BrowseCategoriesInfo implements Serializable {

    public String showName;
    public String paramValue;
    public int id;
}
