/*
 * Draws the scanner overlay: a mask around the camera framing rectangle, green corner brackets, a
 * scan-line bitmap that moves down 5 px per frame and wraps back to the top, and a translucent
 * hint string below the frame. The rectangle comes from CameraManager on every draw, and nothing
 * is drawn until it is non-null. Each completed draw schedules the next redraw of the frame area
 * after a short delay, so the animation keeps itself going. Possible result points arrive through
 * addPossibleResultPoint and are held in a set guarded by its own lock, and onDraw empties that
 * set on each pass.
 */
package com.bravivan.express.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.bravivan.express.R;
import com.bravivan.express.scan.camera.CameraManager;
import com.bravivan.express.scan.config.ScanConfig;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It darkens the area
 * outside the viewfinder rectangle and draws the frame corners, the moving
 * scan line and the hint text.
 */
public final class ViewfinderView extends View {

    /**
     * Milliseconds between scheduled redraws. Together with the 5 px step in onDraw, this sets how
     * fast the scan line moves.
     */
    private static final long frameDelay = 10L;

    /**
     * Static, so each new instance overwrites the value shared by all instances.
     */
    private static float density;
    private final int maskColor;
    /**
     * Current top edge of the scan line in pixels. It is seeded from frame.top on the first draw
     * that has a frame.
     */
    private int scanLineY;

    private static final int scanTextSize = 16;
    private static final int textBaselineOffset = 30;
    /**
     * Set once, so the scan line's start position is taken from the first framing rectangle only.
     */
    boolean initialized;
    private Paint paint;
    private Collection<ResultPoint> possibleResultPoints;
    private Collection<ResultPoint> resultPoints;
    /**
     * Raw pixels, unlike cornerLength, which is scaled by density.
     */
    private static final int cornerThickness = 5;
    private int cornerLength;
    private int scanBottom;


    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // With density 2.0, for example, each corner arm is 30 px long and 5 px thick.
        cornerLength = (int) (15 * density);
        paint = new Paint();
        maskColor = ScanConfig.maskColor;
        possibleResultPoints = new HashSet<>(5);
    }

    public void redraw() {
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //当前区域的矩形
        Rect frame = CameraManager.get().getFramingRect();
        // Without a framing rectangle, no redraw is scheduled either, so the animation starts only
        // after something else invalidates the view.
        if (frame == null) {
            return;
        }
        if (!initialized) {
            initialized = true;
            scanLineY = frame.top;
            scanBottom = frame.bottom;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        paint.setColor(maskColor);
        //绘制扫描框部分以外的暗阴影
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The +1 offsets leave the frame's own edge rows and columns undarkened, covering the
        // whole frame from left to right and top to bottom inclusive.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(Color.GREEN);
        // Each corner is two rectangles inside the frame: a horizontal arm of cornerLength by
        // cornerThickness and a vertical arm of cornerThickness by cornerLength.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerThickness, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top + cornerLength, paint);

        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right, frame.bottom, paint);
        //绘制扫描线
        scanLineY += 5;
        // For example, with top 200 and bottom 700, the line reaches 700 after 100 draws and
        // restarts at 200.
        if (scanLineY >= frame.bottom)
            scanLineY = frame.top;

        // The bitmap is stretched across the frame width into an 18 px high band; a null source
        // rect means the whole bitmap is used.
        Rect lineRect = new Rect();
        lineRect.left = frame.left;
        lineRect.right = frame.right;
        lineRect.top = scanLineY;
        lineRect.bottom = scanLineY + 18;
        canvas.drawBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.qrcode_scan_line)).getBitmap(), null, lineRect, this.paint);
        // 画扫描文字提示
        paint.setColor(Color.WHITE);
        // Sixteen scaled by density, so 32 px at density 2.0.
        paint.setTextSize(scanTextSize * density);
        // 透明值
        paint.setAlpha(0x40);
        paint.setTypeface(Typeface.create("System", Typeface.BOLD));
        String scanText = getResources().getString(R.string.scan_text);
        // Centred across the full canvas width, with the baseline 30 density-scaled units below
        // the frame's bottom edge.
        canvas.drawText(scanText, (width - paint.measureText(scanText)) / 2, frame.bottom + (density * textBaselineOffset), paint);

        // The possible result points are in the pixels of the whole camera frame, not of this view,
        // so they are not drawn; each frame drops those reported since the last one.
        synchronized (possibleResultPoints) {
            possibleResultPoints.clear();
        }

        // Requests the next frame only for the frame rectangle, where the scan line moves. This
        // runs on every draw that had a frame, which keeps the loop alive.
        postInvalidateDelayed(frameDelay, frame.left, frame.top, frame.right, frame.bottom);
    }

}
