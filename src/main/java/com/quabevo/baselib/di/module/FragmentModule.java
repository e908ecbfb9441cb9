/*
 * Dagger module supplying, in FragmentScope, the Activity that hosts the fragment it was built
 * with.
 */
package com.quabevo.baselib.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.quabevo.baselib.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * 提供 Fragment 所在的 Activity
     */
    @Provides
    @FragmentScope
    Activity provideActivity() {
        // getActivity is null while the fragment is detached. The generated factory turns that
        // into a NullPointerException.
        return mFragment.getActivity();
    }
}
