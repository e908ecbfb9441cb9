package com.quabevo.baselib.base;

import com.quabevo.baselib.mvp.BasePresenter;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 带 Presenter 的 Fragment 基类，mPresenter 由 Dagger 注入
 */
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment {
    @Inject
    protected T mPresenter;
}
