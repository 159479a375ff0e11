/*
 * Base activity whose layout id goes to the AppCompatActivity constructor and which lends
 * subclasses one ActivityCompositionRoot tied to itself and the process-wide CompositionRoot.
 */
package com.lorsalix.sdk.common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    private Bundle savedInstanceState;

    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    private  com.lorsalix.sdk.common.di.ActivityCompositionRoot mActivityCompositionRoot;

    /**
     * Built on first call and cached, so later calls on the same activity return the same
     * instance.
     */
    public final com.lorsalix.sdk.common.di.ActivityCompositionRoot getActivityCompositionRoot() {
        if (mActivityCompositionRoot == null) {

            mActivityCompositionRoot = new com.lorsalix.sdk.common.di.ActivityCompositionRoot(com.lorsalix.sdk.common.di.CompositionRoot.getInstance(), this);
        }
        return mActivityCompositionRoot;
    }

}
