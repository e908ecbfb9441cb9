/*
 * Sets the presenter field on a BaseActivity from the presenter instance that injection code hands
 * in.
 */
package com.quabevo.baselib.base;

import com.quabevo.baselib.mvp.BasePresenter;

public final class BaseActivity_MembersInjector {

    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
