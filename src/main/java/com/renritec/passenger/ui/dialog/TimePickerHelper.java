/*
 * Offers a pickup time as three linked wheels (day, hour, 10-minute slot) and returns the choice
 * as a Date. Each show rebuilds the wheel data from the current time: today's slots start at least
 * 30 minutes ahead, rounded up to the next ten-minute mark, and tomorrow and the day after carry
 * every hour. On confirm the selected indexes are read back from the same lists to build the Date.
 * The context must be an Activity, since show casts it.
 */
package com.renritec.passenger.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 用车时间选择器
 */

public class TimePickerHelper {
    /**
     * Built once in the constructor and reused across shows; only its data is replaced.
     */
    OptionsPickerView picker;
    Context context;
    /**
     * Parallel lists: secondLevel.get(d) holds the hours of day d, and thirdLevel.get(d).get(h)
     * holds the minutes of that hour.
     */
    ArrayList<String> firstLevel = new ArrayList<>();
    ArrayList<ArrayList<String>> secondLevel = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<String>>> thirdLevel = new ArrayList<>();
    private OnTimeSelectedListener listener;

    public TimePickerHelper(Context context, OnTimeSelectedListener listener) {
        this.context = context;
        this.listener = listener;
        initPicker();
    }

    private void initPicker() {
        picker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The labels carry 时 and 分 suffixes, which are stripped so that Integer.valueOf
                // can parse them.
                String hour = secondLevel.get(options1).get(options2).replace("时","");
                String min = thirdLevel.get(options1).get(options2).get(options3).replace("分","");
                // The Calendar starts at the current instant, so the chosen day is counted from
                // today's date.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.MINUTE,Integer.valueOf(min));
                calendar.set(Calendar.HOUR_OF_DAY,Integer.valueOf(hour));
                // options1 counts from the first day offered, which is tomorrow when today is left
                // out. A lenient Calendar carries a day past month end into the next month.
                calendar.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DATE )+options1+(firstLevel.contains("今天") ? 0 : 1));
                // Seconds are zeroed so the result falls exactly on the chosen minute.
                calendar.set(Calendar.SECOND,0);
                if(listener != null){
                    listener.onTimeSelected(calendar.getTime());
                }
            }
        })
                // 选择器样式
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.parseColor("#FF373635"))
                .setCancelColor(Color.parseColor("#FFCBCBCB"))
                .setSubmitColor(Color.parseColor("#FFBF9D64"))
                .setDividerColor(Color.parseColor("#FFDEDEDE"))
                .setTextColorCenter(Color.parseColor("#FF373635"))
                .setContentTextSize(16)
                .setTitleText("请选择用车时间")
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(20)
                .build();
    }

    /**
     * Clears and refills all three lists in step, so index d always refers to the same day in
     * each.
     */
    private void initData() {
        firstLevel.clear();
        secondLevel.clear();
        thirdLevel.clear();

        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DATE);
        calendar.add(Calendar.MINUTE, 30);
        // Worked example: at 14:05, +30 gives 14:35, so m = 3 + 1 = 4 and today starts at 14时 40分.
        // At 14:25, +30 gives 14:55, so m = 6, which rolls over to the next hour, h = 15.
        int m = (calendar.get(Calendar.MINUTE) / 10) + 1;
        int h = calendar.get(Calendar.HOUR_OF_DAY);
        if (m == 6) {
            h = h + 1;
        }
        // If the 30 minutes or the rounding push past 23 o'clock, today is left out.
        if (h <= 23 && calendar.get(Calendar.DATE) == today) {
            // 一级数据
            firstLevel.add("今天");
            // 二级数据
            ArrayList<String> hourItems = new ArrayList<>();
            // 三级数据
            ArrayList<ArrayList<String>> minutesItems = new ArrayList<>();
            // The hours run from h to 23. Only the hour equal to the shifted calendar hour gets
            // trimmed minutes; after an m == 6 rollover no hour matches, so every hour gets the
            // full 0 to 50 list.
            for (int k = h; k <= 23; k++) {
                //二级数据
                hourItems.add(k + "时");
                // 三级数据
                if (k == calendar.get(Calendar.HOUR_OF_DAY)) {
                    ArrayList<String> mins = new ArrayList<>();
                    for (int x = m; x < 6; x++) {
                        int minute = x * 10;
                        mins.add(minute + "分");
                    }
                    minutesItems.add(mins);
                } else {
                    ArrayList<String> mins = new ArrayList<>();
                    for (int x = 0; x < 6; x++) {
                        int minute = x * 10;
                        mins.add(minute + "分");
                    }
                    minutesItems.add(mins);
                }
            }
            secondLevel.add(hourItems);
            thirdLevel.add(minutesItems);
        }

        // Tomorrow and the day after each get all 24 hours with six slots apiece.
        for (int d = 1; d < 3; d++) {
            if(d == 1){
                firstLevel.add("明天");
            }else if(d == 2){
                firstLevel.add("后天");
            }
            ArrayList<String> hourItems = new ArrayList<>();
            ArrayList<ArrayList<String>> minutesItems = new ArrayList<>();
            for(int t = 0;t<=23;t++){
                hourItems.add(t+"时");
                ArrayList<String> mins = new ArrayList<>();
                for (int x = 0; x < 6; x++) {
                    int minute = x*10;
                    mins.add(minute + "分");
                }
                minutesItems.add(mins);
            }
            secondLevel.add(hourItems);
            thirdLevel.add(minutesItems);
        }
    }

    /**
     * Does nothing if the activity is finishing or the picker is already up.
     */
    public void show() {
        if (((Activity) context).isFinishing() || picker.isShowing()) {
            return;
        }
        // Rebuilding here keeps today's earliest slot current even when the helper is reused
        // later.
        initData();
        picker.setPicker(firstLevel,secondLevel,thirdLevel);
        picker.show();
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(Date time);
    }

}
