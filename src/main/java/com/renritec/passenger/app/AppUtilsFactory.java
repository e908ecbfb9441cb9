/*
 * Dagger factory for AppSettings: get() calls provide(), which asks AppModule.provideAppUtils for
 * a new instance and throws a NullPointerException if the module returns null. Caching is left to
 * the caller, which here is the DoubleCheck wrapper.
 */
package com.renritec.passenger.app;

import com.renritec.passenger.config.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

 public final class AppUtilsFactory implements Factory<AppSettings> {
    private final AppModule module;

    @Override
    public AppSettings get() {
        return provide();
    }

    public AppUtilsFactory(AppModule module) {  this.module = module;
    }

    public AppSettings provide() {
        return Preconditions.checkNotNull(module.provideAppUtils(),"Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppUtilsFactory create(AppModule module) {
        return new AppUtilsFactory(module);
    }
}
