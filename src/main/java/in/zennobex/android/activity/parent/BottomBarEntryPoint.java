package in.zennobex.android.activity.parent;

/**
 * Interface with no members; InjectingActivity casts its activity component to it.
 */
public interface BottomBarEntryPoint {
}
