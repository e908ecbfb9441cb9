/*
 * Base Activity whose onCreate runs a fixed sequence: it sets the layout, binds views, registers
 * in AppManager, calls the onViewCreated hook and then calls initEventAndData. As a result,
 * subclasses see bound views before they load data. onDestroy undoes the registration and the view
 * binding. Helpers start another Activity with optional extras, open the dialer, or finish on a
 * back click.
 */
package com.quabevo.baselib.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.quabevo.baselib.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity 基类：设置布局、绑定控件、记录到 AppManager，然后 onViewCreated、initEventAndData
 */
public abstract class SimpleActivity extends SupportActivity {
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just inflated. mUnBinder is kept so onDestroy can release them.
        mUnBinder = ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        onViewCreated();
        initEventAndData();
    }

    /**
     * 控件绑定之后、initEventAndData 之前调用
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
        mUnBinder.unbind();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 打开拨号界面并填入号码
     */
    public void callPhone(String phone) {
        // ACTION_DIAL only fills in the dialer. The number is appended unchanged, so "123" becomes
        // tel:123.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 标题栏返回按钮（布局中 android:onClick="backClick"）
     */
    public void backClick(View view) {
        finish();
    }

    protected abstract int getContentViewId();

    protected abstract void initEventAndData();
}
