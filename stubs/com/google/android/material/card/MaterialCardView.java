// Stand-in for Material's MaterialCardView: a platform FrameLayout that draws its stroke over its children.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    public final void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public final void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float width = strokePaint.getStrokeWidth();
        if (width > 0) {
            float half = width / 2;
            // The stroke has square corners and there is no fill or elevation, while
            // MaterialCardView rounds the stroke to its corner radius.
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, strokePaint);
        }
    }
}
