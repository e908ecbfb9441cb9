/*
 * Shows the passenger's account balance and leads to the recharge screen and to the account
 * records list. On init it registers with EventBus, sets up the navigation bar and asks the
 * presenter to load the account. The presenter answers through showAccountInfo, which stores the
 * account that both navigation actions depend on. An AccountPageEvent carrying "accountPage"
 * triggers a reload, so other screens can refresh the balance; the subscription is removed in
 * onDestroy.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.data.entity.AccountObj;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.contract.AccountContract;
import com.renritec.passenger.presenter.AccountPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAccountActivity extends RootActivity<AccountPresenter> implements
    AccountContract.View2 {
  @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
  @BindView(R.id.nav_title_tv) TextView mNavTitleTv;
  @BindView(R.id.nav_right_tv) TextView mNavRightTv;
  @BindView(R.id.money_tv) TextView mMoneyTv;

  //活动的账户信息
  AccountObj account;

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_account_view;
  }

  @Override
  protected void initEventAndData() {
    // Registration must happen before any AccountPageEvent is posted, or refreshPage misses it.
    EventBus.getDefault().register(this);
    mImgNavLeft.setImageResource(R.mipmap.nav_back);
    mNavTitleTv.setText(getString(R.string.money_txt));
    mNavRightTv.setText(getString(R.string.account_list_title));
    mNavRightTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The account id is passed under the key "accountId", the key MyAccountListActivity reads
        // back.
        if (account != null && !TextUtils.isEmpty(account.getAccount_id())) {
          Bundle bundle = new Bundle();
          bundle.putString("accountId", account.getAccount_id());
          startActivity(MyAccountListActivity.class, bundle);
        }
      }
    });
    loadAccount();
  }

  private void loadAccount() {
    //加载乘客用户当前的账户信息
    mPresenter.loadAccount();
  }

  @Override
  public void showAccountInfo(AccountObj result) {
    if (result != null) {
      this.account = result;
      if (!TextUtils.isEmpty(result.getBalance())) {
        mMoneyTv.setText(result.getBalance());
      }
    }
  }

  /**
   * Uses the same guard and "accountId" key as the records link, but opens RechargeActivity
   * instead.
   */
  public void gotoRechargePage(View view) {
    if (this.account != null && !TextUtils.isEmpty(this.account.getAccount_id())) {
      Bundle bundle = new Bundle();
      bundle.putString("accountId", account.getAccount_id());
      startActivity(RechargeActivity.class, bundle);
    }
  }

  /**
   * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it; only the
   * message "accountPage" triggers a reload, and any other message is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshPage(AccountPageEvent event) {
    if ("accountPage".equals(event.getMessage())) {
      //刷新账户信息
      loadAccount();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
