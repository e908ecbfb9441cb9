/*
 * Dagger factory that hands out the Application held by AppModule; provide() rejects a null from
 * the module with a NullPointerException, and get() simply delegates to provide().
 */
package com.renritec.passenger.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

 public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;

  @Override
public Application get() {
    return provide();
  }

  public ApplicationFactory(AppModule module) {  this.module = module;
}

  public Application provide() {
    return Preconditions.checkNotNull(module.provideApplication(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationFactory create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
