package in.zennobex.android.hspdp.ui.activity;

/**
 * Interface with no members, implemented by the activity component.
 */
public interface PdpActivityEntryPoint {
}
