/*
 * Contract for presenters bound to a view of type T: attach, then detach.
 */
package com.quabevo.baselib.mvp;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
