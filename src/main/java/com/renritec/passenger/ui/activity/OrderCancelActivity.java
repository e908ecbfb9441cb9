/*
 * Lets the passenger pick a cancellation reason from a string array and submit the cancellation
 * for the order id passed in the intent. Tapping a reason makes the submit button fully opaque,
 * and cancelOrder reads the list's checked position to build the request. When the presenter
 * reports success through showOrderCancelled, the screen posts events to close the waiting and
 * incoming-driver screens, posts a refresh event, and finishes.
 */
package com.renritec.passenger.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.renritec.passenger.R;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.contract.ProgressContract;
import com.renritec.passenger.presenter.CancelOrderPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class OrderCancelActivity extends RootActivity<CancelOrderPresenter> implements
    ProgressContract.View2 {
  @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
  @BindView(R.id.nav_title_tv) TextView mNavTitleTv;
  @BindView(R.id.listView) ListView mListView;
  @BindView(R.id.submit_btn) Button mSubmitBtn;

  private String orderId; //订单ID
  /**
   * Indexed by the list position in cancelOrder, so it must stay the same array the adapter shows.
   */
  String[] reasons; //取消原因的选项

  @Override
  public void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_order_cancel;
  }

  @Override
  protected void initEventAndData() {
    mNavTitleTv.setText(getResources().getText(R.string.order_cancel_title));
    mImgNavLeft.setImageResource(R.mipmap.nav_back);

    orderId = getIntent().getStringExtra("orderId");

    //获取数组资源
    reasons = getResources().getStringArray(R.array.cancel_reason);
    // cancelOrder relies on the list's checked position, which a ListView tracks only when a
    // choice mode is in effect.
    mListView.setAdapter(new ArrayAdapter<>(this, R.layout.activity_cancel_item_view, reasons));
    mListView.setItemsCanFocus(false);
    mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The alpha change is only visual; cancelOrder decides validity from the checked position,
        // not from the button's state.
        mSubmitBtn.setAlpha(1f);
      }
    });
  }

  public void cancelOrder(View view) {
    // For example, a tap on the third reason gives position 2, which sends reasons[2] as the
    // reason and "3" as the 1-based reason_code.
    int position = mListView.getCheckedItemPosition();
    // With nothing checked, only a toast is shown and no request is sent.
    if (position == ListView.INVALID_POSITION) { //如果还没选择
      showToast(getString(R.string.cancel_tip));
    } else {
      showLoading();
      //提交
      HashMap<String, String> params = new HashMap<>();
      params.put("token", mPresenter.getToken());
      params.put("member_id", mPresenter.getMemberId());
      params.put("order_id", orderId);
      params.put("reason", reasons[position]);
      params.put("reason_code", String.valueOf(position + 1));
      // The memo is always sent as an empty string.
      params.put("memo", "");
      //执行提交
      mPresenter.cancelOrder(params);
    }
  }

  @Override
  public void showOrderCancelled() {
    //关闭其他页面
    EventBus.getDefault().post(new PageCloseEvent("OrderWaitActivity"));
    EventBus.getDefault().post(new PageCloseEvent("OrderComingActivity"));
    EventBus.getDefault().post(new AccountPageEvent("OrderListActivity"));
    //关闭自己
    finish();
  }
}
