/*
 * Draws a spinner: a filled circle as wide as the view's shorter side, with a 270-degree stroked
 * arc inside whose start angle is the only state that moves. startLoading builds one ValueAnimator
 * on first use and starts it if it is idle; each frame stores the angle in startAngle and
 * invalidates, and onDraw reads it back. stopLoading cancels the animator but keeps it for reuse.
 */
package com.renritec.passenger.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.renritec.passenger.R;

/**
 * 加载中的转圈：白色圆底上一段主题色圆弧，startLoading 后不停旋转，stopLoading 停止
 */
public class LoadingView extends View {
    private Paint bgPaint;
    private Paint arcPaint;
    private RectF arcRect = new RectF();
    private float startAngle;
    private ValueAnimator animator;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(getResources().getColor(R.color.white));
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(getResources().getColor(R.color.colorPrimary));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sizes come from the shorter side and the square is centred, so a 48x48 view gets stroke
        // 4, a circle of radius 24 and an arc box from 12 to 36 on each axis, half the width.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // Set on every draw rather than in the constructor because the width depends on the
        // laid-out size.
        arcPaint.setStrokeWidth(stroke);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, bgPaint);
        float inset = size / 4;
        arcRect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset,
                (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(arcRect, startAngle, 270, false, arcPaint);
    }

    public void startLoading() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    startAngle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
        }
    }
}
