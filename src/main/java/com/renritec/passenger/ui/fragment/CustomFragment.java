/*
 * Shows the custom rental service types of the currently selected franchisee as a horizontal list,
 * and lets the user switch franchisee or open a rental screen for one type. initView wires the
 * list, the franchisee label click and EventBus registration. initEventAndData then reads the
 * stored franchisee id and name and asks the presenter for the rent list, which comes back in
 * showRentals. Tapping the label shows a picker from the cached franchiseeList, or, when that
 * cache is empty, asks the presenter for the current city's franchisees, which arrive in
 * showRentFranchisees and open the picker. Picking one replaces franchiseeId and reloads the list,
 * and two EventBus subscribers refresh the label or the data when an AccountPageEvent is posted.
 */
package com.renritec.passenger.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.event.AccountPageEvent;
import com.renritec.passenger.base.BaseFragment;
import com.renritec.passenger.config.AppConfig;
import com.renritec.passenger.contract.RentFranchiseeContract;
import com.renritec.passenger.presenter.RentPresenter;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.FranchiseeEntity;
import com.renritec.passenger.data.entity.RentEntity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.RentActivity;
import com.renritec.passenger.ui.adapter.RentTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomFragment extends BaseFragment<RentPresenter> implements RentFranchiseeContract.View2 {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.franchisee_tv)
    TextView mFranchiseeTv;

    /**
     * The adapter is built around this same list object, so showRentals changes it in place and
     * notifies instead of ever reassigning it.
     */
    private RentTypeAdapter rentTypeAdapter;
    private List<RentEntity> rentList = new ArrayList<>();

    // 当前城市加盟商
    private String franchiseeId;
    /**
     * Cache of the current city's franchisees; while it is empty, a label tap fetches from the
     * presenter instead of opening the picker.
     */
    private List<FranchiseeEntity> franchiseeList = new ArrayList<>();
    /**
     * Rebuilt on each showFranchiseePicker call and kept as a field so the finish button in its
     * custom layout can reach it.
     */
    private OptionsPickerView franchiseePicker;
    private DataManager dataManager;

    public static CustomFragment newInstance() {
        return new CustomFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_custom;
    }

    @Override
    protected void initView(View view) {
        // Stays hidden until showRentals receives at least one entry.
        mRecyclerView.setVisibility(View.GONE);
        dataManager = MyApplication.getAppComponent().getDataManager();
        // Pairs with the unregister in onDestroyView; both subscriber methods below depend on it.
        EventBus.getDefault().register(this);

        rentTypeAdapter = new RentTypeAdapter(rentList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(rentTypeAdapter);

        rentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes rentList directly, which holds because the adapter shows
                // exactly this list.
                RentEntity rent = rentList.get(position);
                openRentActivity(rent.getServiceTypeId(), rent.getName());
            }
        });

        mFranchiseeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (franchiseeList.size() > 0) {
                    showFranchiseePicker();
                } else {
                    mPresenter.loadFranchisees(AppConfig.city);
                }
            }
        });
    }

    @Override
    protected void initEventAndData() {
        // franchiseeId must be read before requestRentList, because the request sends it.
        updateFranchiseeName();
        requestRentList();
    }

    private void updateFranchiseeName() {
        franchiseeId = dataManager.getFranchiseeId();
        String name = dataManager.getFranchiseeName();
        if (!TextUtils.isEmpty(name)) {
            mFranchiseeTv.setText(name);
        } else {
            // With no stored name the label shows fixed placeholder text, while franchiseeId keeps
            // whatever dataManager returned.
            mFranchiseeTv.setText("无此地区加盟商");
        }
    }

    private void requestRentList() {
        showLoading();
        // Asks only for the CUSTOM rent type of the current franchiseeId; the answer arrives
        // through showRentals.
        mPresenter.loadRentList(franchiseeId, AppConstants.RentType.CUSTOM);
    }

    @Override
    public void showRentals(List<RentEntity> rentList) {
        // Clearing first means null or empty input empties the list: with 3 old entries and a null
        // answer, the size becomes 0 and the list is hidden.
        this.rentList.clear();
        if (rentList != null && rentList.size() > 0) {
            this.rentList.addAll(rentList);
        }
        rentTypeAdapter.notifyDataSetChanged();
        if (this.rentList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRentFranchisees(List<FranchiseeEntity> franchisees) {
        // A null or empty answer keeps the old cache untouched and only shows a toast.
        if (franchisees != null && franchisees.size() > 0) {
            franchiseeList.clear();
            franchiseeList.addAll(franchisees);
            showFranchiseePicker();
        } else {
            showToast("此城市未开通服务商");
        }
    }

    private void showFranchiseePicker() {
        // Does nothing while the activity is finishing or when there is nothing to pick.
        if (_mActivity.isFinishing() || franchiseeList.size() == 0) return;

        franchiseePicker = new OptionsPickerView.Builder(_mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                // Guards against an index past the cached list before reading the chosen entry.
                if (options1 < franchiseeList.size()) {
                    // The choice lives only in this field here and is not written back to
                    // dataManager; the rent list is reloaded for it straight away.
                    franchiseeId = franchiseeList.get(options1).getFranchisee_id();
                    mFranchiseeTv.setText(franchiseeList.get(options1).getShort_name());
                    requestRentList();
                }
            }
        }).setLayoutRes(R.layout.dialog_pick_franchisee, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the wheel's current position to the select listener
                        // above, so it runs before the dialog is dismissed.
                        franchiseePicker.returnData();
                        franchiseePicker.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .build();
        franchiseePicker.setPicker(franchiseeList);
        franchiseePicker.show();
    }

    /**
     * Does nothing when AppConfig.city is empty; the host must be MainActivity, because its
     * vehicles field is cast and packed into the bundle.
     */
    public void openRentActivity(int serviceTypeId, String serviceName) {
        String city = AppConfig.city;
        if (!TextUtils.isEmpty(city)) {
            Bundle bundle = new Bundle();
            bundle.putInt("serviceTypeId", serviceTypeId);
            bundle.putString("name", serviceName);
            bundle.putString("city", city);
            bundle.putString("franchisee_id", franchiseeId);
            bundle.putSerializable("vehicleList", (Serializable) ((MainActivity)_mActivity).vehicles);
            startActivity(RentActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(AccountPageEvent event) {
        // Reacts only to the franchiseeName type, and refreshes the label and id without reloading
        // the rent list.
        if ("franchiseeName".equals(event.getType())) {
            if (_mActivity == null || _mActivity.isFinishing()) return;
            updateFranchiseeName();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(AccountPageEvent event) {
        // Reacts only to the CustomFragment type; it does not update the label text.
        if ("CustomFragment".equals(event.getType())) {
            if (_mActivity == null) return;

            // 更新fragment数据
            franchiseeId = dataManager.getFranchiseeId();
            // Dropping the cache makes the next label tap fetch franchisees again instead of
            // showing a list that may belong to another city.
            franchiseeList.clear();

            requestRentList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering after super keeps the subscribers from touching views once this fragment's
        // views are gone.
        EventBus.getDefault().unregister(this);
    }
}
