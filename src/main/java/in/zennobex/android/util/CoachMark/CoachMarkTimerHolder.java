/*
 * Shares one CountDownTimer, a running flag and a tick listener through static fields, so separate
 * screens or components see the same timer state. Callers are expected to set the timer and the
 * flag themselves, because the holder has no logic of its own.
 */
package in.zennobex.android.util.CoachMark;

import android.os.CountDownTimer;

public final class CoachMarkTimerHolder {
    private static CountDownTimer timer;
    private static boolean isTimerRunning;

    public static CoachMarkTickListener tickListener;

    public static final CountDownTimer getTimer() {
        return timer;
    }

    public static final boolean isTimerRunning() {
        return isTimerRunning;
    }

    public static final void setTimer(CountDownTimer timer) {
        CoachMarkTimerHolder.timer = timer;
    }

    /**
     * The flag is stored only as given; setting or replacing the timer does not change it, so
     * callers must keep the two in step.
     */
    public static final void setTimerRunning(boolean isTimerRunning) {
        CoachMarkTimerHolder.isTimerRunning = isTimerRunning;
    }
}
