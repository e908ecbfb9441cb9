/*
 * Binds each account record into one list row. The biz type code picks a title label and decides
 * whether the amount goes to the income view with a leading "+" or to the pay view as is. A
 * positive create time is shown formatted to the minute.
 */
package com.renritec.passenger.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.AccountDetailObj;
import com.renritec.passenger.util.DateUtils;

import java.util.List;

public class AccountListAdapter extends BaseQuickAdapter<AccountDetailObj, BaseViewHolder> {

    public AccountListAdapter(@Nullable List<AccountDetailObj> data) {
        super(R.layout.activity_account_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountDetailObj item) {
        this.bindAccountDetail(helper, item);
    }

    protected void bindAccountDetail(BaseViewHolder helper, AccountDetailObj account) {
        // All four texts are cleared first, so a recycled row keeps nothing from its last record;
        // a biz type outside 11 to 16 leaves the row blank apart from the time.
        helper.setText(R.id.income_tv, "").setText(R.id.pay_tv, "")
                .setText(R.id.title_tv, "").setText(R.id.time_tv, "");
        String amountString = account.getMoney();
        // A null or empty amount becomes "", so an income row then shows just "+".
        if (TextUtils.isEmpty(amountString)) {
            amountString = "";
        }

        if (11 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "收入");
            // Example: money "25.00" with biz type 11 shows "+25.00" in income_tv; with type 13 it
            // shows "25.00" in pay_tv instead.
            helper.setText(R.id.income_tv, "+" + amountString);
        } else if (12 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "充值");
            helper.setText(R.id.income_tv, "+" + amountString);
        } else if (13 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "提现");
            helper.setText(R.id.pay_tv, amountString);
        } else if (14 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "消费");
            helper.setText(R.id.pay_tv, amountString);
        } else if (15 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "抵扣");
            helper.setText(R.id.pay_tv, amountString);
        } else if (16 == account.getBiz_type()) {
            helper.setText(R.id.title_tv, "奖励");
            helper.setText(R.id.income_tv, "+" + amountString);
        }
        if (account.getCreate_time() > 0) {
            helper.setText(R.id.time_tv, DateUtils.formatDateTimeMinute(account.getCreate_time()));
        }
    }
}
