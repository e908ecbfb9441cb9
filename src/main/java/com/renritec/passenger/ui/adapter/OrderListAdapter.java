/*
 * Binds each order into a list row: start and end addresses, order id, a status label with its own
 * color, the update time and a car type name taken from the service type id. Missing text fields
 * are set to empty strings or a grey placeholder, so a recycled row does not keep text from a
 * previous order.
 */
package com.renritec.passenger.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.util.CommonUtils;
import com.renritec.passenger.util.DateUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderInfo> data) {
        super(R.layout.activity_order_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo item) {
        this.bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, OrderInfo order) {
        // The start address and order id have no fallback; an empty value leaves its view blank.
        if (!TextUtils.isEmpty(order.getStart_address())) {
            helper.setText(R.id.from_tv, order.getStart_address());
        } else {
            helper.setText(R.id.from_tv, "");
        }

        TextView toTv = helper.getView(R.id.to_tv);
        // The destination falls back in order: end address, then drop-off area, then a grey
        // placeholder built with Html.fromHtml.
        if (!TextUtils.isEmpty(order.getEnd_address())) {
            toTv.setText(order.getEnd_address());
        } else if (!TextUtils.isEmpty(order.getDrop_off_area())) {
            toTv.setText(order.getDrop_off_area());
        } else {
            toTv.setText(Html.fromHtml("<font color='#CBCBCB'>" + "用户未指定目的地" + "</font>"));
        }

        if (!TextUtils.isEmpty(order.getOrder_id())) {
            helper.setText(R.id.order_no_tv, order.getOrder_id());
        } else {
            helper.setText(R.id.order_no_tv, "");
        }
        TextView statusTv = helper.getView(R.id.status_tv);

        // Statuses are compared one by one against AppConstants.OrderStatus; FINISH_NO_PAY and
        // WAYBILL share one label, and START, ARRIVE, ARRIVING and BEGIN share another.
        if (order.getStatus() == AppConstants.OrderStatus.CANCEL_PAY) {
            statusTv.setText("已支付");
            statusTv.setTextColor(Color.parseColor("#74D697"));
        } else if (order.getStatus() == AppConstants.OrderStatus.FINISH_PAY) {
            statusTv.setText("待付款");
            statusTv.setTextColor(Color.parseColor("#EF6C6C"));
        } else if (order.getStatus() == AppConstants.OrderStatus.FINISH_NO_PAY
                || order.getStatus() == AppConstants.OrderStatus.WAYBILL) {
            statusTv.setText("已取消");
            // Eight-digit colors such as "#FF5D5D5D" are read by Color.parseColor as ARGB with
            // full alpha, while six-digit ones are opaque RGB.
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else if (order.getStatus() == AppConstants.OrderStatus.START
                || order.getStatus() == AppConstants.OrderStatus.ARRIVE
                || order.getStatus() == AppConstants.OrderStatus.ARRIVING
                || order.getStatus() == AppConstants.OrderStatus.BEGIN) {
            statusTv.setText("进行中");
            statusTv.setTextColor(Color.parseColor("#BF9D64"));
        } else if (order.getStatus() == AppConstants.OrderStatus.DISPATCHING) {
            statusTv.setText("派单中");
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else if (order.getStatus() == AppConstants.OrderStatus.ORDER_BOOKED) {
            statusTv.setText("已接单");
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else if (order.getStatus() == AppConstants.OrderStatus.ORDER_REJECT) {
            statusTv.setText("已拒绝");
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else if (order.getStatus() == AppConstants.OrderStatus.ORDER_CANCEL) {
            statusTv.setText("已销单");
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else if (order.getStatus() == AppConstants.OrderStatus.ORDER_NEW) {
            statusTv.setText("未派单");
            statusTv.setTextColor(Color.parseColor("#FF5D5D5D"));
        } else {
            // A status matching none of the branches shows no label.
            statusTv.setText("");
        }
        // Without a positive update time, time_tv is emptied, so a recycled row shows no old time.
        if (order.getUpdate_time() > 0) {
            helper.setText(R.id.time_tv, DateUtils.formatMonthDayHourMinute(order.getUpdate_time()));
        } else {
            helper.setText(R.id.time_tv, "");
        }
        // The service type id is turned into a name by CommonUtils.getCarTypeName for every row,
        // whatever its status.
        helper.setText(R.id.type_tv, CommonUtils.getCarTypeName(order.getService_type_id()));
    }
}
