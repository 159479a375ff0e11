package in.zennobex.android.application;

/**
 * Implemented by SingletonComponentBase, so the application component gets a chance to set up
 * HsApplication.
 */
public interface ApplicationInitializer {
    /**
     * Initializes with the application object.
     *
     * @param application The global application object.
     */
    void initialize(HsApplication application);
}
