/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text length.
 * updateClearIcon recomputes that slot from init, onTextChanged and onFocusChanged, and touching
 * up over the icon empties the field. Emptying the field runs onTextChanged again, which removes
 * the icon and passes the change to the listener. The listener is told only after the icon has
 * been updated, so it sees the field's final look.
 */
package com.bravivan.express.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end, shown while it has focus and holds text. Tapping
 * the icon empties the field. Focus and text changes are passed to the TextChangeListener.
 */
public class ClearEditText extends EditText {

    /**
     * Gets the focus flag from onFocusChanged and the same four arguments TextView passes to
     * onTextChanged.
     */
    public interface TextChangeListener {
        void onFocusChange2(boolean focused);

        void onTextChange(CharSequence s, int start, int before, int count);
    }

    /**
     * Null until init runs, and onTextChanged uses that null to skip its work during the super
     * constructor.
     */
    private Drawable clearIcon;
    private TextChangeListener textChangeListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 18 dp in pixels, truncated: density 2.0 gives 36 px, density 1.5 gives 27 px.
        int size = (int) (getResources().getDisplayMetrics().density * 18);
        clearIcon = new ClearIcon();
        // setCompoundDrawables draws a drawable at the bounds it already has, and ClearIcon
        // reports no intrinsic size, so the bounds must be set here.
        clearIcon.setBounds(0, 0, size, size);
        // Applies the show rule once for any text that arrived before the icon existed.
        updateClearIcon();
    }

    /**
     * The XML text arrives inside the super constructor, before the icon exists.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (clearIcon == null) {
            return;
        }
        updateClearIcon();
        if (textChangeListener != null) {
            textChangeListener.onTextChange(text, start, lengthBefore, lengthAfter);
        }
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    /**
     * Overridden rather than set as a focus listener, so callers may still set their own.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
        if (textChangeListener != null) {
            textChangeListener.onFocusChange2(focused);
        }
    }

    private void updateClearIcon() {
        // The array holds left, top, right and bottom, and only the right entry (index 2) is
        // replaced.
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = hasFocus() && length() > 0 ? clearIcon : null;
        // Skips the setter, and the layout and redraw it requests, when the right slot already
        // holds the wanted drawable.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon's column runs from width minus total right padding to width minus plain right
        // padding. With width 300, right padding 10, a 36 px icon and drawable padding 8, that is
        // x 246 to 290, at any height.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            // This re-enters onTextChanged, which hides the icon and notifies the listener.
            // Returning true keeps the touch-up from reaching EditText.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * A grey disc with a white cross.
     */
    private static class ClearIcon extends Drawable {
        /**
         * Shared by the disc and the cross, and its colour and stroke width are set again on every
         * draw.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Half the smaller side, so with 36 px bounds r is 18, the stroke is 4.5 px and each
            // arm reaches 7.2 px from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFBBBBBB);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners around the disc stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
