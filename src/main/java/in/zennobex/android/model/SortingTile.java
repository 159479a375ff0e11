/*
 * Describes one selectable tile with optional age groups and query parameters, compared field by
 * field.
 */
package in.zennobex.android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class SortingTile implements Serializable {

    public String id;
    public String imageUrl;
    public String name;
    public boolean isSelected;
    public List<AgeGroup> ageGroups;
    public HashMap<String, Object> queryParams;

    /**
     * Returns the first age group flagged isSelected, or null when the list is null, empty or has
     * none selected.
     */
    public AgeGroup getSelectedAgeGroup() {
        AgeGroup selectedAgeGroup = null;
        if (ageGroups != null && ageGroups.size() > 0) {
            for (int i = 0; i < ageGroups.size(); i++) {
                if (ageGroups.get(i).isSelected) {
                    selectedAgeGroup = ageGroups.get(i);
                    break;
                }
            }
        }
        return selectedAgeGroup;
    }

    /**
     * Equality covers all six fields, including isSelected and the mutable list and map. Toggling
     * selection or editing them changes both equals and hashCode, so a tile used as a hash key may
     * no longer be found.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SortingTile that = (SortingTile) o;
        return isSelected == that.isSelected &&
                Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(queryParams, that.queryParams) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(ageGroups, that.ageGroups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isSelected, name, queryParams, imageUrl, ageGroups);
    }
}
