/*
 * Draws concentric circles that grow outward from the view centre and fade out, repeating while
 * started. start() runs spawnRunnable, which adds a Ripple and reposts itself every speed ms. Each
 * Ripple computes its radius and alpha from its age against duration through the shared
 * interpolator. onDraw draws the live ripples, drops those older than duration, and schedules
 * another redraw every 10 ms while any remain, so redrawing stops once the list is empty.
 */
package com.renritec.passenger.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {

    private float initialRadius;//初始半径
    private float maxRadius;//最大半径
    private boolean maxRadiusSet;//是否设置了radius
    private long duration = 2000;//时长
    private long lastWaveTime;
    private int speed = 500;
    private float maxRadiusRate = 0.85f;
    private Paint paint;
    private List<Ripple> ripples = new ArrayList<>();
    private Runnable spawnRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                spawnRipple();
                postDelayed(spawnRunnable, speed);
            }
        }
    };
    private boolean running;
    private Interpolator interpolator = new LinearInterpolator();

    public WaveView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            // Only applies when setMaxRadius was not called, e.g. 400×300 with rate 0.85 gives 300
            // × 0.85 / 2 = 127.5; a later setMaxRadiusRate takes effect only at the next size
            // change.
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void start() {
        if (!running) {
            running = true;
            spawnRunnable.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Ripple> iterator = this.ripples.iterator();
        float radius;
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();
            radius = ripple.radius();
            // Ripples at or past duration are removed through the iterator, so the list is changed
            // safely during the loop.
            if ((System.currentTimeMillis() - ripple.startTime) < duration) {
                paint.setAlpha(ripple.alpha());
                canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                        radius, paint);
            } else {
                iterator.remove();
            }
        }
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        maxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    private void spawnRipple() {
        long now = System.currentTimeMillis();
        // Skips spawning when fewer than speed ms have passed since the last ripple was added.
        if ((now - lastWaveTime) >= speed) {
            Ripple ripple = new Ripple();
            ripples.add(ripple);
            invalidate();
            lastWaveTime = now;
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // Null falls back to linear, because Ripple calls the interpolator for every ripple on
        // every frame.
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    private class Ripple {
        private long startTime = System.currentTimeMillis();

        int alpha() {
            // Alpha falls from 255 at initialRadius to 0 at maxRadius, e.g. radius 45 between 20
            // and 120 gives 0.25 and, with the linear interpolator, 255 − 63.75 → 191.
            float normalizedRadius = (radius() - initialRadius) / (maxRadius - initialRadius);
            return (int) (255 - interpolator.getInterpolation(normalizedRadius) * 255);
        }

        float radius() {
            // Age as a fraction of duration, e.g. 500 ms of 2000 gives 0.25 and, with the linear
            // interpolator, a radius of 20 + 0.25 × 100 = 45.
            float normalizedTime = (System.currentTimeMillis() - startTime) * 1f / duration;
            return initialRadius + interpolator.getInterpolation(normalizedTime) * (maxRadius - initialRadius);
        }
    }
}
