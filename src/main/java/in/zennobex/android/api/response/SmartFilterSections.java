/*
 * A section of smart filter tiles, tagged by a section type string.
 */
package in.zennobex.android.api.response;

import java.io.Serializable;
import java.util.List;

public class SmartFilterSections implements Serializable {
    public List<SmartFilterTile> smartFilterTiles;
    public String sectionType;
}
