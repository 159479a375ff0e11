/*
 * A single lazily created instance holds one NudgeDetail, null until set. Reading it does not
 * clear it; showing it only once depends on the reader setting it back to null.
 */
package in.zennobex.android.util;

import in.zennobex.android.api.model.NudgeDetail;

/**
 * Holds the nudge that came with the last sign-in until the account screen shows it once.
 */
public final class NudgeDetailHolder {
    private static NudgeDetailHolder instance;

    private NudgeDetail nudgeDetail;

    private NudgeDetailHolder() {
    }

    public static synchronized NudgeDetailHolder getInstance() {
        if (instance == null) {
            instance = new NudgeDetailHolder();
        }
        return instance;
    }

    public NudgeDetail getNudgeDetail() {
        return nudgeDetail;
    }

    public void setNudgeDetail(NudgeDetail nudgeDetail) {
        this.nudgeDetail = nudgeDetail;
    }
}
