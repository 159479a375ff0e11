/*
 * Plays the onboarding video in a full-screen window by adding an OnboardingVideoFragment to the
 * layout's container, with the title bar and status bar hidden and sticky immersive mode set.
 */
package in.zennobex.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import in.zennobex.android.R;
import in.zennobex.android.analytics.AnalyticsHelper;
import in.zennobex.android.fragment.OnboardingVideoFragment;
import in.zennobex.android.util.LaunchTimer;

/**
 * Shows the onboarding video full screen.
 */
public class FeatureVideoActivity extends AppCompatActivity
{
    private OnboardingVideoFragment onBoardingVideoFragment;
    private boolean isTileRedirection;

    @Override
    public final void onBackPressed()
    {
        // With exactly one back-stack entry, the activity finishes instead of popping that entry;
        // otherwise normal back handling applies.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            finish();
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LaunchTimer.getInstance().recordTtl();
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        isTileRedirection = getIntent().getBooleanExtra("IS_TILE_REDIRECTION", false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_feature_video);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide status bar in sticky immersive mode

        onBoardingVideoFragment = new OnboardingVideoFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.container, onBoardingVideoFragment)
                .commit();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Runs on every resume, so the launch event is logged again each time the screen returns
        // to the front.
        AnalyticsHelper.getInstance().trackAppLaunched("Onboarding");
    }
}
