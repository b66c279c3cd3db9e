package com.bravivan.express.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line label whose characters are spread evenly over its width, so labels of different
 * lengths given the same width line up at both ends ("留言" spreads to the width of "无效原因").
 */
public class FillTextView extends TextView {

    public FillTextView(Context context) {
        super(context);
    }

    public FillTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sizes this label to the text width of the given label, normally the longest one.
     */
    public void setTitleWidth(FillTextView longest) {
        CharSequence text = longest.getText();
        float textWidth = longest.getPaint().measureText(text, 0, text.length());
        setWidth((int) Math.ceil(textWidth) + getCompoundPaddingLeft() + getCompoundPaddingRight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        TextPaint paint = getPaint();
        float available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float gap = text.length() < 2 ? -1
                : (available - paint.measureText(text, 0, text.length())) / (text.length() - 1);
        if (gap < 0) {
            super.onDraw(canvas);
            return;
        }
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        float x = getCompoundPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, getBaseline(), paint);
            x += paint.measureText(text, i, i + 1) + gap;
        }
    }
}
