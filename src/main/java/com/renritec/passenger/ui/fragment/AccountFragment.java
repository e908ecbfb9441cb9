/*
 * Shows a paged, pull-to-refresh list of entries for one account, loading either recharge records
 * or general account records through the presenter, depending on the tag argument. newInstance
 * stores the arguments, initView reads them back and initEventAndData fires the first request. The
 * presenter answers through showAccountDetails or showLoadFailed. The page field is shared by the
 * refresh, load-more and result paths: refresh resets it to 1, each successful result advances it,
 * and a page 1 result replaces the list instead of extending it.
 */
package com.renritec.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renritec.passenger.R;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.contract.AccountDetailContract;
import com.renritec.passenger.data.entity.AccountDetailObj;
import com.renritec.passenger.presenter.AccountListPresenter;
import com.renritec.passenger.ui.adapter.AccountListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment<AccountListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, AccountDetailContract.View2 {

    @BindView(R.id.refresh_layout) SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.empty_ll) LinearLayout mEmptyLl;
    @BindView(R.id.empty_tv) TextView mEmptyTv;

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps working on the same list.
     */
    private List<AccountDetailObj> details = new ArrayList<>();
    private AccountListAdapter adapter;
    /**
     * Number of the next page to request, starting at 1.
     */
    private int page = 1;
    private String accountId;
    private String tag;


    /**
     * Stores both values as fragment arguments so they can be read back in initView, including
     * after the fragment is recreated.
     */
    public static AccountFragment newInstance(String tag, String accountId){
        AccountFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        bundle.putString("accountId",accountId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_account_list_view;
    }

    @Override
    protected void initView(View view) {
        mEmptyTv.setText(getString(R.string.account_empty_tip));
        Bundle bundle = getArguments();
        accountId = bundle.getString("accountId");
        tag = bundle.getString("tag");
        mRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        mRefreshLayout.setOnRefreshListener(this);
        adapter = new AccountListAdapter(details);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);
        // Scrolling near the end requests the page number held in page, which the previous result
        // has already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestData();
            }
        });
    }

    @Override
    protected void initEventAndData() {
       requestData();
    }

    private void requestData(){
        showLoading();
        // Only the exact tag "charge" selects recharge records; any other tag, including null,
        // loads the general account list.
        if ("charge".equals(tag)){
            mPresenter.loadRechargeList(accountId,page,mPresenter.getToken());
        }else {
            mPresenter.loadAccountList(accountId,page,mPresenter.getToken());
        }
    }

    @Override
    public void showAccountDetails(List<AccountDetailObj> list) {
        // A first-page result ends the pull-to-refresh spinner and drops the old rows before the
        // new ones are added.
        if (page == 1){
            mRefreshLayout.setRefreshing(false);
            details.clear();
            adapter.setNewData(details);
        }
        // Advances even when the page is empty. If page 1 returns 10 rows, load-more asks for page
        // 2; if page 2 then returns nothing, loadMoreEnd is called and page becomes 3.
        page++;
        adapter.loadMoreComplete();
        if (list != null && list.size() > 0){
            details.addAll(list);
        }else {
            adapter.loadMoreEnd();
        }
        adapter.notifyDataSetChanged();
        // The empty view depends on the whole accumulated list, so it shows only when no page has
        // added any row.
        if (details.isEmpty()){
            mEmptyLl.setVisibility(View.VISIBLE);
        }else {
            mEmptyLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadFailed() {
        // page is left unchanged here, so the next request asks for the same page again.
        adapter.loadMoreFail();
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes showAccountDetails replace the list instead of appending to
        // it, and load-more is switched back on for the new list.
        page = 1;
        requestData();
        adapter.setEnableLoadMore(true);
    }
}
