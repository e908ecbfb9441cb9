/*
 * Sets the presenter field on a BaseFragment from the presenter instance that injection code hands
 * in.
 */
package com.quabevo.baselib.base;

import com.quabevo.baselib.mvp.BasePresenter;

public final class BaseFragment_MembersInjector {

    public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
