/*
 * Immutable brand record with an id, a name and a favourite flag, set only by the constructor and
 * read through getters.
 */
package in.zennobex.android.domain.model.brands;

import com.google.gson.annotations.SerializedName;

public class BrandInfo {

  /**
   * Gson fills each field from the JSON key named in its annotation.
   */
  @SerializedName("id") private int id;
  @SerializedName("name") private String name;
  @SerializedName("isFavourite") private boolean isFavourite;

  public BrandInfo(int id, String name, boolean isFavourite) {
    this.id = id;
    this.name = name;
    this.isFavourite = isFavourite;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isFavourite() {
    return isFavourite;
  }
}
