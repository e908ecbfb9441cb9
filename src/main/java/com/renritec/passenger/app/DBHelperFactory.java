/*
 * Dagger factory for DBHelper: each call reaches AppModule.provideDBHelper, which builds a new
 * GreenDaoHelper, so only the DoubleCheck wrapper in DaggerAppComponent keeps it to one instance.
 */
package com.renritec.passenger.app;

import com.renritec.passenger.data.db.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

 public final class DBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;

  @Override
public DBHelper get() {
    return provide();
  }

  public DBHelperFactory(AppModule module) {  this.module = module;
}

  public DBHelper provide() {
    return Preconditions.checkNotNull(module.provideDBHelper(),"Cannot return null from a non-@Nullable @Provides method");
  }

  public static DBHelperFactory create(AppModule module) {
    return new DBHelperFactory(module);
  }
}
