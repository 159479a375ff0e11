/*
 * Single filter option: display name, request parameter name and selected state.
 */
package in.zennobex.android.api.model;

public class BrowseFilterItem {

    public String name;
    public String paramName;
    public boolean selected;

}
