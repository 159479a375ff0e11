/*
 * Plain holder of one applied filter, its value, name and section type, all set by the
 * constructor; it is not an ActionResponse.
 */
package in.zennobex.android.api.response;

public class AppliedSmartFilters {

    public String filterValue;
    public String name;
    public String sectionType;

    public AppliedSmartFilters(String filterValue, String name, String sectionType) {
        this.filterValue = filterValue;
        this.name = name;
        this.sectionType = sectionType;
    }
}
