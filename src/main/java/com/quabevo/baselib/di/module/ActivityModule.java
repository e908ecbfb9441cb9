/*
 * Dagger module that keeps the Activity it was created with and hands that same instance to
 * ActivityScope bindings.
 */
package com.quabevo.baselib.di.module;

import android.app.Activity;

import com.quabevo.baselib.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
