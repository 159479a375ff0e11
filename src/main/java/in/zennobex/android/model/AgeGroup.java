/*
 * Gson-mapped age group entry whose JSON keys match the field names, with value equality over
 * every field.
 */
package in.zennobex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class AgeGroup {

  @SerializedName(value = "id")
  public String id;
  @SerializedName(value = "displayName")
  public String displayName;
  @SerializedName(value = "imageUrl")
  public String imageUrl;
  @SerializedName(value = "isSelected")
  public boolean isSelected;
  @SerializedName(value = "name")
  public String name;
  @SerializedName(value = "queryParams")
  public HashMap<String, Object> queryParams;


  /**
   * Two entries with the same id but different isSelected compare unequal, so toggling selection
   * changes equality; queryParams are compared entry by entry through HashMap.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    AgeGroup ageGroup = (AgeGroup) o;
    return isSelected == ageGroup.isSelected &&
        Objects.equals(id, ageGroup.id) &&
        Objects.equals(name, ageGroup.name) &&
        Objects.equals(displayName, ageGroup.displayName) &&
        Objects.equals(imageUrl, ageGroup.imageUrl) &&
        Objects.equals(queryParams, ageGroup.queryParams);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields equals checks, so equal objects get equal hash codes; changing a
    // field after the object is put in a hash set changes its hash and breaks lookups.
    return Objects.hash(isSelected, id, name, displayName, imageUrl, queryParams);
  }
}
