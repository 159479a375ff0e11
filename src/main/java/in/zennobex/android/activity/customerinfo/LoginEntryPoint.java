package in.zennobex.android.activity.customerinfo;

/**
 * Interface with no members; LoginHiltActivity casts its activity component to it.
 */
public interface LoginEntryPoint {
}
