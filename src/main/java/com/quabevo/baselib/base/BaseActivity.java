package com.quabevo.baselib.base;

import com.quabevo.baselib.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * 带 Presenter 的 Activity 基类，mPresenter 由 Dagger 注入
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity {
    @Inject
    protected T mPresenter;
}
