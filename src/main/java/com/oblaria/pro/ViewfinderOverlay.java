/*
 * Draws a scanning viewfinder. Everything outside a box is dimmed, the box gets a rounded border
 * with blue corner marks, and a gradient line sweeps up and down inside it. onSizeChanged derives
 * previewRect from the view size, updateFramingRect scales that around its center into
 * framingRect, and onDraw paints only from framingRect. An endlessly repeating animator started in
 * the constructor writes scanProgress and invalidates on every frame until the view is detached.
 */
package com.oblaria.pro;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Overlay de lectura: fuera del recuadro queda atenuado; dentro
 * hay esquinas tecnologicas azules + linea de escaneo animada.
 */
public final class ViewfinderOverlay extends View {
    public static final int STATE_DEFAULT = 0;

    public final Paint maskPaint;
    public final Paint framePaint;
    public final Paint cornerPaint;
    public final Paint scanPaint;
    /**
     * The box actually drawn, and the same instance getFramingRect hands out. It stays empty until
     * the first size change, so nothing is drawn before layout.
     */
    public final RectF framingRect = new RectF();
    public final RectF previewRect = new RectF();
    public float scanProgress = 0.1f;
    /**
     * Multiplier applied to previewRect around its center. A new value shows up only after
     * updateFramingRect runs, which onSizeChanged does.
     */
    public float framingScale = 1f;
    public ValueAnimator animator;
    public final ValueAnimator scanLineAnimator;

    public ViewfinderOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#73000000")); // ~45% negro
        maskPaint.setStyle(Paint.Style.FILL);

        framePaint = new Paint();
        framePaint.setColor(Color.parseColor("#33FFFFFF"));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dpToPx(1.5f));

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.parseColor("#FF38BDF8")); // azul cielo
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3.5f));
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);

        scanPaint = new Paint();
        scanPaint.setStyle(Paint.Style.STROKE);
        scanPaint.setStrokeWidth(dpToPx(2.5f));

        // Linea de escaneo que barre el recuadro de arriba abajo.
        ValueAnimator animator = ValueAnimator.ofFloat(0.1f, 0.9f);
        // Each pass takes 2000 ms. REVERSE with INFINITE runs the value from 0.1 to 0.9 and back
        // without end, so the line never touches the top or bottom edge.
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            scanProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
        scanLineAnimator = animator;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless repeats so the update listener no longer calls invalidate once the
        // view leaves the window.
        scanLineAnimator.cancel();
    }

    /**
     * At density 3, 1.5 dp gives 4.5 px.
     */
    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void updateFramingRect() {
        // Skipped until onSizeChanged has set a non-empty preview box; framingRect is left as it
        // was.
        if (previewRect.isEmpty()) return;
        final float centerX = previewRect.centerX();
        final float centerY = previewRect.centerY();
        // With framingScale 0.5, a 900 by 660 box becomes 450 by 330 with the same center.
        final float scaledWidth = previewRect.width() * framingScale;
        final float scaledHeight = previewRect.height() * framingScale;
        framingRect.set(
                centerX - scaledWidth / 2f,
                centerY - scaledHeight / 2f,
                centerX + scaledWidth / 2f,
                centerY + scaledHeight / 2f
        );
    }

    @Override
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Ancho proporcional limitado a 360dp; altura fija de 220dp.
        final float boxWidth = Math.min(w * 0.84f, dpToPx(360));
        final float boxHeight = dpToPx(220);
        // At 1080 by 1920 px and density 3, the width is min(907.2, 1080) = 907.2, the height is
        // 660, left is 86.4, and top is 1260 / 2.3 ≈ 547.8. Dividing by 2.3 instead of 2 lifts the
        // box above the vertical center.
        final float boxLeft = (w - boxWidth) / 2f;
        final float boxTop = (h - boxHeight) / 2.3f;
        previewRect.set(boxLeft, boxTop, boxLeft + boxWidth, boxTop + boxHeight);
        updateFramingRect();
    }

    public final RectF getFramingRect() {
        return framingRect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        final RectF frame = framingRect;
        if (frame.isEmpty()) return;

        // Atenuado alrededor del recuadro centrado.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The top and bottom bands span the full width while the side strips cover only the
        // frame's height, so the four rectangles never overlap and the inside stays undimmed.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // Borde sutil + esquinas tecnologicas (corchetes) en los cuatro vertices.
        final float radius = dpToPx(20);
        canvas.drawRoundRect(frame, radius, radius, framePaint);

        final float arm = dpToPx(22);
        // Each stroke runs from 20 dp to 22 dp away from a vertex along one edge, a short mark
        // where the border's curve meets the straight side, lengthened by the round caps.
        canvas.drawLine(frame.left, frame.top + radius, frame.left, frame.top + arm, cornerPaint);
        canvas.drawLine(frame.left + radius, frame.top, frame.left + arm, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top + radius, frame.right, frame.top + arm, cornerPaint);
        canvas.drawLine(frame.right - radius, frame.top, frame.right - arm, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom - radius, frame.left, frame.bottom - arm, cornerPaint);
        canvas.drawLine(frame.left + radius, frame.bottom, frame.left + arm, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom - radius, frame.right, frame.bottom - arm, cornerPaint);
        canvas.drawLine(frame.right - radius, frame.bottom, frame.right - arm, frame.bottom, cornerPaint);

        // Linea de escaneo que entra y sale con degradado en los extremos.
        final float scanY = frame.top + frame.height() * scanProgress;
        // With a 660 px frame, scanY moves between 66 and 594 px below the top. The gradient is
        // built per frame because its ends are placed at scanY; it fades to transparent at both
        // sides, with the darkest blue in the middle.
        final Shader shader = new LinearGradient(
                frame.left, scanY, frame.right, scanY,
                new int[]{
                        Color.TRANSPARENT,
                        Color.parseColor("#38BDF8"),
                        Color.parseColor("#0B57E2"),
                        Color.parseColor("#38BDF8"),
                        Color.TRANSPARENT
                },
                new float[]{0f, 0.25f, 0.5f, 0.75f, 1f},
                Shader.TileMode.CLAMP
        );
        scanPaint.setShader(shader);
        // Inset by 4 dp on each side so the line stops short of the border stroke.
        canvas.drawLine(
                frame.left + dpToPx(4), scanY,
                frame.right - dpToPx(4), scanY,
                scanPaint
        );
    }
}
