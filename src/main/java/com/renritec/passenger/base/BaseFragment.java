/*
 * Fragment base that inflates its layout, binds views and lets the subclass inject its presenter
 * in initInject. It then attaches the presenter to itself before initView and initEventAndData
 * run. A BehaviorSubject records ON_CREATE when the view is created and ON_DESTROY when it is
 * destroyed, and bindToLife ends Rx streams on ON_DESTROY. It also implements BaseView's loading
 * dialog and toast on the host activity.
 */
package com.renritec.passenger.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.quabevo.baselib.di.module.FragmentModule;
import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.di.DaggerFragmentComponent;
import com.renritec.passenger.di.FragmentComponent;
import com.renritec.passenger.ui.dialog.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 带 Presenter 的 Fragment：加载布局、绑定控件、注入并绑定 Presenter，再 initView、initEventAndData；
 * 实现 BaseView，请求随 Fragment 的视图销毁而结束
 */
public abstract class BaseFragment<T extends BasePresenter> extends com.quabevo.baselib.base.BaseFragment<T>
        implements BaseView {
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnBinder;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getContentViewId(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        mUnBinder = ButterKnife.bind(this, view);
        // initInject is expected to set mPresenter before the attach below. With no presenter, the
        // field stays null and attaching is skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initView(view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        // ON_DESTROY goes out before detachView, so streams bound with bindToLife stop before the
        // presenter loses its view. ButterKnife unbinds last.
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
        mUnBinder.unbind();
    }

    protected abstract void initInject();

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    protected abstract void initEventAndData();

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call, so FragmentScope instances are not shared between
        // two calls.
        return DaggerFragmentComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setFragmentModule(new FragmentModule(this))
                .build();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Uses the host activity as the Context. A null bundle starts the target with no extras.
        Intent intent = new Intent(_mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        // The subject replays its latest event. A stream bound after onDestroyView therefore ends
        // at once, until the next onViewCreated emits ON_CREATE again.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showLoading() {
        // Shows nothing when the host activity is null or finishing.
        if (_mActivity == null || _mActivity.isFinishing()) {
            return;
        }
        // The dialog is created once on first use and then reused. The isShowing check keeps
        // repeated calls from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(_mActivity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(_mActivity, s, Toast.LENGTH_SHORT).show();
    }
}
