// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), not served by any
// registry here. A row of WheelViews (year, month, day, hour, minute, second, as the
// type says) that show() adds to the decor view; returnData() tells the listener the date the wheels
// show. Hidden wheels keep the current date's value, except that seconds become 0.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 12, 31, 23, 59, 59};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final ViewGroup decorView;
    private final LinearLayout root;
    private final WheelView[] wheels = new WheelView[6];
    private Calendar calendar = Calendar.getInstance();
    private View clickView;
    private boolean keyBackCancelable = true;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, ViewGroup decorView,
                          int bgColor, int textColorCenter, int textSize) {
        this.listener = listener;
        this.decorView = decorView;
        root = new LinearLayout(context);
        root.setBackgroundColor(bgColor);
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) continue;
            List<String> items = new ArrayList<>();
            for (int v = FIRST[i]; v <= LAST[i]; v++) items.add(v + UNITS[i]);
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(i > 0);
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setTextColor(textColorCenter);
            wheel.setTextSize(textSize);
            root.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            wheels[i] = wheel;
        }
        showDate();
    }

    public void setKeyBackCancelable(boolean cancelable) {
        keyBackCancelable = cancelable;
    }

    /** Adds the wheels to the decor view (once); v is what the listener later gets. */
    public void show(View v, boolean isAnim) {
        clickView = v;
        if (root.getParent() == null && decorView != null) {
            decorView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDate(Calendar date) {
        calendar = (Calendar) date.clone();
        showDate();
    }

    /** Calls the listener now with the date the wheels show. */
    public void returnData() {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (wheels[5] == null) c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = FIRST[i] + wheels[i].getCurrentItem();
            if (i == 2) day = value;
            else c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar = c;
        if (listener != null) listener.onTimeSelect(c.getTime(), clickView);
    }

    /** Looks the id up among the picker's own views; they carry no ids, so this gives null. */
    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);
    }

    private void showDate() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setCurrentItem(Math.max(0, Math.min(LAST[i], value) - FIRST[i]));
        }
    }
}
