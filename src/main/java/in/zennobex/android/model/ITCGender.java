/*
 * Serializable gender entry with display data, query parameters and its own list of AgeGroup
 * entries.
 */
package in.zennobex.android.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ITCGender implements Serializable {
  public List<AgeGroup> ageGroupList;
  public String displayName;
  public String imageUrl;
  public String name;
  public Map<String, Object> queryParams;
}
