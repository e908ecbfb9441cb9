/*
 * Shows two tabbed pages of records for one account: recharges and spending. Each page is an
 * AccountFragment built with its type and the account id read from the launching intent under
 * "accountId". The adapter is filled before it is set on the ViewPager, and the tab layout is
 * connected to the pager only after the pager has its adapter.
 */
package com.renritec.passenger.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quabevo.baselib.base.SimpleActivity;
import com.renritec.passenger.R;
import com.renritec.passenger.ui.adapter.FragmentTabAdapter;
import com.renritec.passenger.ui.fragment.AccountFragment;
import com.renritec.passenger.widget.CustomTabLayout;

public class MyAccountListActivity extends SimpleActivity {
  @BindView(R.id.nav_left_iv) ImageView mImgNavLeft;
  @BindView(R.id.nav_title_tv) TextView mNavTitleTv;
  @BindView(R.id.viewPager) ViewPager mViewPager;
  @BindView(R.id.tabLayout) CustomTabLayout mTabLayout;

  private FragmentTabAdapter pagerAdapter;

  private String accountId;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_account_list_view;
  }

  @Override
  protected void initEventAndData() {
    mImgNavLeft.setImageResource(R.mipmap.nav_back);
    mNavTitleTv.setText(getString(R.string.account_list_title));

    // Null if the launcher did not supply the extra; the value is handed unchanged to both
    // fragments.
    accountId = getIntent().getStringExtra("accountId");
    //设置viewpager的adapter
    pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
    // The order of the addFragment calls sets the tab order: index 0 shows "charge" records and
    // index 1 shows "spend" records.
    pagerAdapter.addFragment(AccountFragment.newInstance("charge", accountId), getString(R.string.recharge_record));
    pagerAdapter.addFragment(AccountFragment.newInstance("spend", accountId), getString(R.string.spend_record));
    mTabLayout.setShouldExpand(true);
    mViewPager.setAdapter(pagerAdapter);
    mTabLayout.setViewPager(mViewPager);
  }
}
