package in.zennobex.android.model;

/**
 * Singleton flag telling whether the cart is being loaded for the first time
 */
public class FirstCartLoad {

  private static FirstCartLoad instance;

  private boolean firstCartLoad;

  private FirstCartLoad() {
    firstCartLoad = true;
  }

  /**
   * Synchronized so that concurrent first calls still produce a single instance.
   */
  public static synchronized FirstCartLoad getInstance() {
    if (instance == null) {
      instance = new FirstCartLoad();
    }
    return instance;
  }

  public boolean getFirstCartLoad() {
    return firstCartLoad;
  }

  public void setFirstCartLoad(boolean isFirstCartLoad) {
    firstCartLoad = isFirstCartLoad;
  }

}
