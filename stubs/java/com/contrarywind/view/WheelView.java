// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), not served by any
// registry here. A plain TextView that shows the current item's text. A tap in the
// upper half moves to the previous item, in the lower half (or performClick) to the next one; the
// listener is told the new index. Past either end it wraps only when cyclic.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends TextView {
    private WheelAdapter<?> adapter;
    private int currentItem;
    private boolean cyclic = true;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        refresh();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        refresh();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) step(event.getY() < getHeight() / 2f ? -1 : 1);
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        step(1);
        return true;
    }

    private void step(int delta) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        int next = currentItem + delta;
        if (cyclic) next = ((next % count) + count) % count;
        else next = Math.max(0, Math.min(count - 1, next));
        if (next == currentItem) return;
        setCurrentItem(next);
        if (listener != null) listener.onItemSelected(next);
    }

    private void refresh() {
        Object item = adapter == null ? null : adapter.getItem(currentItem);
        setText(item == null ? "" : String.valueOf(item));
    }
}
