/*
 * Presenter base that stores the attached view in both view and mView, and clears both on detach.
 */
package com.renritec.passenger.base;

import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;

/**
 * Presenter 基类：view 和 mView 是同一个已绑定的 View。
 * 契约接口继承原始类型的 BasePresenter，所以这里也实现原始类型。
 */
public class BasePresenter2<V extends BaseView> implements BasePresenter {
    protected V view;
    protected V mView;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked, so a wrong view type fails only where the view is used.
        this.view = (V) view;
        this.mView = this.view;
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
    }
}
