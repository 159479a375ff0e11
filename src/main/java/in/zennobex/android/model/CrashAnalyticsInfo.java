/*
 * Serializable record of a class name plus one parameter name and value. It is set once by the
 * constructor, which takes the name before the value, and has no setters.
 */
package in.zennobex.android.model;

import java.io.Serializable;

public class CrashAnalyticsInfo implements Serializable {

  private String className;
  private String paramName;
  private String paramValue;

  public CrashAnalyticsInfo(String className, String paramName, String paramValue) {
    this.className = className;
    this.paramValue = paramValue;
    this.paramName = paramName;
  }

  public String getClassName() {
    return className;
  }

  public String getParamName() {
    return paramName;
  }

  public String getParamValue() {
    return paramValue;
  }

}
