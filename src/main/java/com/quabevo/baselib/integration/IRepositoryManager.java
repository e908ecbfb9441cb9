/*
 * Supplies Retrofit service instances by interface class, plus an Android Context.
 */
package com.quabevo.baselib.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    Context getContext();
}
