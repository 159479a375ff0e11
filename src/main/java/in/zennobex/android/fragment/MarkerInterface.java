package in.zennobex.android.fragment;

/**
 * It declares no methods, so implementing it adds only the type and no behavior.
 */
public interface MarkerInterface {
}
