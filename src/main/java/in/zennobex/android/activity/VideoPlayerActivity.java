/*
 * Plays a YouTube video in the standalone player. onCreate styles the window and initializes the
 * player view with the app's key. On success, it loads the video id taken from the WEB_URL extra,
 * or shows a snackbar saying it cannot play. A user-recoverable init failure shows the library's
 * error dialog, and when that dialog returns with RECOVERY_REQUEST the player is initialized
 * again. Other failures show the error text.
 */
package in.zennobex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.zennobex.android.R;
import in.zennobex.android.application.HsApplication;
import in.zennobex.android.components.toast.ToastUtils;
import in.zennobex.android.util.CrashLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayerActivity extends com.google.android.youtube.player.YouTubeBaseActivity
        implements com.google.android.youtube.player.YouTubePlayer.OnInitializedListener {

    /**
     * Read from the application's key provider when the activity object is created, before
     * onCreate runs.
     */
    private String youtubeKey = HsApplication.getInstance().keysProvider.getYoutubeKey();

    private YouTubePlayerView videoView;
    private static final int RECOVERY_REQUEST = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to come before setContentView below, because the platform rejects feature requests
        // once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FirebaseCrashlytics.getInstance().setCustomKey("ACTIVITY_NAME", getClass().getName());
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        setContentView(R.layout.activity_video_player);
        videoView = (YouTubePlayerView) findViewById(R.id.videoView);
        videoView.initialize(youtubeKey, this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_REQUEST) {
            videoView.initialize(youtubeKey, this);
        }
    }

    public final String getYoutubeVideoId() {
        try {
            String url = getIntent().getStringExtra("WEB_URL");
            if (TextUtils.isEmpty(url)) {
                return null;
            }
            // Lookbehinds make the whole match just the id: the run of word characters and hyphens
            // after v/, be/, ?v=, &v= or embed/. For a path ending watch?v=abc-123&t=5 the match
            // is abc-123, stopping at the &.
            String pattern = "((?<=(v|V)/)|(?<=be/)|(?<=(\\?|\\&)v=)|(?<=embed/))([\\w-]++)";

            Pattern compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
            Matcher matcher = compiledPattern.matcher(url);
            String videoId = null;

            if (matcher.find()) {
                videoId = matcher.group(0);
            }

            // Fallback when the pattern found nothing: the v query parameter, which is null when
            // absent.
            if (TextUtils.isEmpty(videoId)) {
                Uri uri = Uri.parse(url);
                videoId = uri.getQueryParameter("v");
            }
            return videoId;
        }catch(Exception e){
            CrashLogger.logException(e);
            return null;
        }
    }

    @Override
    public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean restored) {
        // When the player restored earlier state, no video is loaded again.
        if (!restored) {
            if (!TextUtils.isEmpty(getYoutubeVideoId())) {
                youTubePlayer.loadVideo(getYoutubeVideoId());
            } else {
                ToastUtils.showSnackbarIfAllowed(getApplicationContext(), 1, getString(R.string.cannot_play_video));
            }
        }
    }

    @Override
    public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = errorReason.toString();
            ToastUtils.showSnackbarIfAllowed(getApplicationContext(), 2, errorMessage);
        }
    }
}
