/*
 * Holds one boolean, draws it in onDraw and flips it in its own click listener, which is the only
 * place the listener is told. setToggleOn and setToggleOff just store the value and redraw.
 * Without size constraints the view measures 50 by 30 dp.
 */
package com.bravivan.express.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.bravivan.express.R;

/**
 * On/off switch drawn as a rounded track with a white knob. A tap flips it and reports the new
 * state; setToggleOn/setToggleOff change it silently.
 */
public class ToggleButton extends View {

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * The paint and rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    /**
     * May be null, and it is called only after a tap, never from the setters.
     */
    private OnToggleChanged listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggle works through the click listener, so a caller's own setOnClickListener
        // replaces it and taps stop flipping the state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact size from the parent and caps the default at an at-most
        // limit. At density 3 the default is 150 by 90 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height makes both track ends semicircles. The knob sits one radius in from the
        // left end when off or the right end when on, and is 0.85 of that radius. At 150 by 90 px
        // the radius is 45, the knob radius 38.25 and the knob centre x 45 or 105.
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        // The colour resource is looked up on every draw and chosen by the current state.
        paint.setColor(ContextCompat.getColor(getContext(), toggleOn ? R.color.color_11a1ff : R.color.color_99));
        canvas.drawRoundRect(track, radius, radius, paint);
        float knobRadius = radius * 0.85f;
        float cx = toggleOn ? getWidth() - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, knobRadius, paint);
    }
}
