/*
 * Activity base that adds presenter wiring and BaseView behaviour to SimpleActivity's startup.
 * After views are bound, initInject supplies mPresenter, which is attached before initEventAndData
 * runs. A BehaviorSubject holds ON_CREATE from the start of onCreate and ON_DESTROY from the start
 * of onDestroy, and bindToLife uses it to end Rx streams.
 */
package com.renritec.passenger.base;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.widget.Toast;

import com.quabevo.baselib.base.BaseActivity;
import com.quabevo.baselib.di.module.ActivityModule;
import com.quabevo.baselib.mvp.BasePresenter;
import com.quabevo.baselib.mvp.BaseView;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.di.ActivityComponent;
import com.renritec.passenger.di.DaggerActivityComponent;
import com.renritec.passenger.ui.dialog.LoadingDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 带 Presenter 的 Activity：控件绑定后注入（initInject）并绑定 Presenter，再 initEventAndData；
 * 实现 BaseView（加载框、Toast、随 Activity 销毁结束的请求）
 */
public abstract class RootActivity<T extends BasePresenter> extends BaseActivity<T> implements BaseView {
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emitted before super.onCreate, because that call already runs initEventAndData, which
        // may start bound streams.
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Runs after ButterKnife binding and AppManager registration. When initInject leaves
        // mPresenter null, attaching is skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // ON_DESTROY and detachView come before super.onDestroy, which removes the activity from
        // AppManager and unbinds its views.
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initInject();

    protected ActivityComponent getActivityComponent() {
        // Builds a new component on every call, so ActivityScope instances are not shared between
        // calls.
        return DaggerActivityComponent.builder()
                .setAppComponent(MyApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void showLoading() {
        // No dialog is shown once the activity is finishing. Otherwise one dialog is created
        // lazily and reused, and the isShowing check prevents a second show.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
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
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }
}
