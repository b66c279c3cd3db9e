// Stand-in for Android-PickerView's WheelView: a vertical wheel that draws its adapter's items with the current
// one in the middle. A drag turns it by whole items, a tap on an item above or below turns it to that item;
// either reports the new item to the OnItemSelectedListener. setCurrentItem reports nothing.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final int touchSlop;
    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private boolean cyclic = true;
    private float downY, lastY, offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is fixed at 18sp, and attrs go only to View. The library's WheelView reads
        // its text size and colours from XML attributes.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** The item steps away from index, wrapped when cyclic, else -1 past either end. */
    private int itemAt(int index, int steps) {
        int count = adapter.getItemsCount();
        int i = index + steps;
        if (cyclic) return ((i % count) + count) % count;
        return i >= 0 && i < count ? i : -1;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int shift = Math.round(offset / itemHeight);
        for (int steps = -VISIBLE_ITEMS / 2 - 1; steps <= VISIBLE_ITEMS / 2 + 1; steps++) {
            int index = itemAt(currentItem, steps - shift);
            if (index < 0) continue;
            float y = centerY + (steps - shift) * itemHeight + offset;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the distance dragged counts here, and the release speed is ignored. The
                // library's WheelView also flings, so it keeps turning after a fast release.
                int steps = Math.abs(event.getY() - downY) < touchSlop
                        ? Math.round((event.getY() - getHeight() / 2f) / itemHeight)
                        : -Math.round(offset / itemHeight);
                offset = 0;
                select(steps);
                return true;
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Turns the wheel by steps items, stopping at the ends when not cyclic. */
    private void select(int steps) {
        int count = adapter.getItemsCount();
        int index = cyclic ? itemAt(currentItem, steps) : Math.max(0, Math.min(count - 1, currentItem + steps));
        invalidate();
        if (index != currentItem) {
            currentItem = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }
}
