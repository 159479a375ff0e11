/*
 * A quick filter tile pairing a filter value with a display name. The three position fields start
 * at -1, meaning not yet set.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;

public class SmartFilterTile implements Serializable {
    public String filterValue;
    public String name;
    /**
     * Callers assign section, option and listing positions after building the tile; -1 means no
     * position has been assigned.
     */
    public int sectionIndex = -1;
    public int optionIndex = -1;
    public int listingIndex = -1;

    public SmartFilterTile(String filterValue, String name){
        this.filterValue = filterValue;
        this.name = name;
    }
}
