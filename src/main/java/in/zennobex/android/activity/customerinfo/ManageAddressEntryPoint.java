package in.zennobex.android.activity.customerinfo;

/**
 * Interface with no members, implemented by the activity component.
 */
public interface ManageAddressEntryPoint {
}
