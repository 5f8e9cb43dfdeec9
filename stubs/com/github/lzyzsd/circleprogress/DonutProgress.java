// Stand-in for com.github.lzyzsd.circleprogress.DonutProgress (the circle-progress library is not
// served): a small working View that draws a grey ring and, over it, an arc for progress / max
// starting at twelve o'clock and running clockwise. Progress above max wraps around (modulo max).
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private static final int FINISHED_COLOR = Color.rgb(66, 145, 241);
    private static final int UNFINISHED_COLOR = Color.rgb(204, 204, 204);
    private static final float STROKE_WIDTH_DP = 10f;

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private float progress = 0f;
    private int max = 100;

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are passed to View but no styling attribute is read, so the colours and the 10dp
     * stroke are fixed here; the library's DonutProgress takes them from its XML attributes.
     */
    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(FINISHED_COLOR);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(UNFINISHED_COLOR);
    }

    /** Ignored unless positive. */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.progress > max) {
            this.progress %= max;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = finishedPaint.getStrokeWidth() / 2f;
        ringBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        // Only the ring and the arc are drawn, with no percentage text in the middle as the
        // library draws by default.
        canvas.drawOval(ringBounds, unfinishedPaint);
        canvas.drawArc(ringBounds, -90f, 360f * progress / max, false, finishedPaint);
    }
}
