package in.zennobex.android.activity.base;

/**
 * Interface with no members; PermissionShareActivity casts its activity component to it.
 */
public interface ActivityInjector {
}
