/*
 * View-side contract: an RxLifecycle transformer plus loading-indicator and toast display calls.
 */
package com.quabevo.baselib.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface BaseView {
    <T> LifecycleTransformer<T> bindToLife();

    void showLoading();

    void hideLoading();

    void showToast(String s);

}
