/*
 * Passes each media player info code to the onboarding fragment's background fade-out, then
 * returns false to report the event as not handled.
 */
package in.zennobex.android.fragment;

import android.media.MediaPlayer;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final OnboardingVideoFragment fragment;

    public VideoInfoListener(OnboardingVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        OnboardingVideoFragment.fadeOutBackground(fragment, what);
        return false;
    }
}
