/*
 * Draws a filled triangle in the whites color. The triangle is 40 by 20 pixels: its base runs
 * along y = 20 and its apex is at (20, 0), centred over the base. onMeasure reports that size for
 * any axis set to wrap_content. When neither axis is wrap_content, the size from super.onMeasure
 * stands.
 */
package com.bravivan.express.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bravivan.express.R;

public class WhiteTriangleView extends View {

    private Context context;
    Paint paint=new Paint();
    private Path path;
    private float triangleWidth;
    private float triangleHeight;
    public WhiteTriangleView(Context context) {
        this(context,null);
    }

    public WhiteTriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public WhiteTriangleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
        path=new Path();
        triangleWidth=40;
        triangleHeight=20;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);//充满
        paint.setAntiAlias(true);// 设置画笔的锯齿效果
        paint.setColor(context.getResources().getColor(R.color.whites));
        // The points run left base corner, right base corner, then apex. The apex x reuses
        // triangleHeight, which equals half of triangleWidth (20 of 40).
        path.moveTo(0, triangleHeight);// 此点为多边形的起点
        path.lineTo(triangleWidth,triangleHeight);
        path.lineTo(triangleHeight, 0);
        canvas.drawPath(path,paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // With both axes wrap_content, the view takes exactly the triangle's size and ignores the
        // specs.
        if(getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT&&getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension((int)triangleWidth,(int) triangleHeight);
            return;
        }
        // With one axis wrap_content, that axis uses the triangle size and the other takes the
        // spec's size as given.
        if(getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension((int)triangleWidth,heightSize);
        }else if(getLayoutParams().height==ViewGroup.LayoutParams.WRAP_CONTENT){
            setMeasuredDimension(widthSize,(int)triangleHeight);

        }
    }
}
