/*
 * Passes its layout id to Fragment and lazily builds one ActivityCompositionRoot from the shared
 * CompositionRoot and the host activity.
 */
package com.lorsalix.sdk.common;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private com.lorsalix.sdk.common.di.ActivityCompositionRoot mActivityCompositionRoot;

    /**
     * Call only once attached: getActivity() is null before that, and the first result is cached.
     */
    public final com.lorsalix.sdk.common.di.ActivityCompositionRoot getActivityCompositionRoot() {
        if (mActivityCompositionRoot == null) {

            mActivityCompositionRoot = new com.lorsalix.sdk.common.di.ActivityCompositionRoot(com.lorsalix.sdk.common.di.CompositionRoot.getInstance(), getActivity());
        }
        return mActivityCompositionRoot;
    }

}
