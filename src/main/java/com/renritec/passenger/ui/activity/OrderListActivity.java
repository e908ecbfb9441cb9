/*
 * Shows the user's orders as a paged list. loadOrders asks the presenter for the page in
 * pageIndex. showOrderItems replaces the list when that page is 1 and appends otherwise, then
 * advances pageIndex, and an empty page ends load-more. Pull-to-refresh and the "OrderPayBack" and
 * "OrderListActivity" events all restart from page 1. Tapping an order opens the waiting,
 * in-progress or detail screen according to its status, passing the order in a bundle.
 */
package com.renritec.passenger.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.event.PageCloseEvent;
import com.renritec.passenger.base.RootActivity;
import com.renritec.passenger.contract.OrderListContract;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.presenter.OrderListPresenter;
import com.renritec.passenger.ui.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends RootActivity<OrderListPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,OrderListContract.View2 {

    @BindView(R.id.nav_left_iv)
    ImageView mImgNavLeft;
    @BindView(R.id.nav_title_tv)
    TextView mNavTitleTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_tv)
    TextView mEmptyTv;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;

    /**
     * The adapter holds this same list, so changing it and then calling notifyDataSetChanged
     * updates the screen.
     */
    private List<OrderInfo> orderList = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * Page to request next; while it is 1, the next result replaces the list instead of extending
     * it.
     */
    private int pageIndex = 1;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
        // Registered here and unregistered in onDestroy, so the two subscriber methods get events
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_list_view;
    }

    @Override
    protected void initEventAndData() {
        mImgNavLeft.setImageResource(R.mipmap.nav_back);
        mNavTitleTv.setText(getString(R.string.trip_txt));
        mEmptyTv.setText(getString(R.string.order_empty_txt));

        mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new OrderListAdapter(orderList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadOrders();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position no longer falls inside orderList.
                if(position < 0 || position >= orderList.size()){
                   return;
                }
                OrderInfo item = orderList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderInfo",item);
                bundle.putString("orderId",item.getOrder_id());
                // Waiting statuses open OrderWaitActivity, the driver-coming and travelling
                // statuses open OrderComingActivity, and every other status opens
                // OrderDetailActivity.
                if(item.getStatus() == AppConstants.OrderStatus.WAIT_ORDER ||
                        item.getStatus() == AppConstants.OrderStatus.WAIT_GRAB){
                    //等待接单
                    startActivity(OrderWaitActivity.class,bundle);
                }else if(item.getStatus() == AppConstants.OrderStatus.TRAVELLING ||
                        item.getStatus() == AppConstants.OrderStatus.COMING ||
                        item.getStatus() == AppConstants.OrderStatus.APPROACHED ||
                        item.getStatus() == AppConstants.OrderStatus.PASSENGER_ON_BOARD ||
                        item.getStatus() == AppConstants.OrderStatus.WAIT_DRIVER ||
                        item.getStatus() == AppConstants.OrderStatus.TRAVELLING_PAUSED
                        ){
                    //订单等待或开始行程
                    startActivity(OrderComingActivity.class,bundle);
                }else{
                   //查看行程详情
                    startActivity(OrderDetailActivity.class,bundle);
                }
            }
        });
        loadOrders();
    }

    private void loadOrders(){
        showLoading();
        mPresenter.loadOrderList(pageIndex);
    }

    @Override
    public void showOrderItems(List<OrderInfo> items) {
        // A first-page result stops the refresh spinner and empties the list before the new items
        // are added.
        if(pageIndex == 1){
            mRefreshLayout.setRefreshing(false);
            orderList.clear();
            adapter.setNewData(orderList);
        }
        // The index advances even when the page is empty: after page 1 it is 2, and if page 2
        // comes back empty, load-more ends and the index becomes 3.
        pageIndex += 1;
        adapter.loadMoreComplete();
        if (null != items && items.size() > 0) {
            orderList.addAll(items);
        } else {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();

        if(orderList.isEmpty()){
            mEmptyLl.setVisibility(View.VISIBLE);
        }else{
            mEmptyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailed() {
        // pageIndex is left as it was, so the next load-more asks for the same page again.
        adapter.loadMoreFail();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on because an earlier empty page may have ended it.
        pageIndex = 1;
        loadOrders();
        adapter.setEnableLoadMore(true);
    }

    /**
     * 收到支付返回事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(PageCloseEvent event) {
        if("OrderPayBack".equals(event.getPageName()) ){
            pageIndex = 1;
            loadOrders();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(AccountPageEvent event){
        // Another screen can force a reload from page 1 by posting an AccountPageEvent with this
        // page name.
        if("OrderListActivity".equals(event.getPageName()) ){
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
