package in.zennobex.android.model;

/**
 * Model to handle a getting user details through bundle params
 */


public class UserRouteParams {
    /**
     * The user id passed in bundle params.
     */
    public String id;
}
