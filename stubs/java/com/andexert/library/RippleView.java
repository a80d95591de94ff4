/*
 * Stand-in for the ripple container (com.andexert.library.RippleView): a layout whose touch
 * release spreads a fading circle over its content, from the touch point or its centre, with an
 * optional zoom of the content. When childView is set, the touches stop here and childView is
 * clicked when the ripple ends; else they also reach the content. The settings are public fields,
 * read when a ripple starts.
 */
package com.andexert.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {
    /** rippleType values: one circle, two circles, or the whole area. */
    private static final int SIMPLE = 0, DOUBLE = 1, RECTANGLE = 2;

    public View childView;
    public int DURATION = 400;
    public int rippleColor = Color.WHITE;
    public int rippleType = SIMPLE;
    public boolean isCentered;
    public boolean hasToZoom;
    public int zoomDuration = 200;
    public float zoomScale = 1.03f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x, y, radius, fraction = -1;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return childView != null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) ripple(event.getX(), event.getY());
        return true;
    }

    private void ripple(float touchX, float touchY) {
        x = isCentered ? getWidth() / 2f : touchX;
        y = isCentered ? getHeight() / 2f : touchY;
        radius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        ValueAnimator a = ValueAnimator.ofFloat(0, 1);
        a.setDuration(Math.max(0, DURATION));
        a.addUpdateListener(v -> {
            fraction = v.getAnimatedFraction();
            if (fraction >= 1) {
                fraction = -1;
                if (childView != null) childView.performClick();
            }
            invalidate();
        });
        a.start();
        if (hasToZoom) {
            View target = getChildCount() > 0 ? getChildAt(0) : this;
            target.animate().scaleX(zoomScale).scaleY(zoomScale).setDuration(zoomDuration / 2)
                    .withEndAction(() -> target.animate().scaleX(1).scaleY(1).setDuration(zoomDuration / 2));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (fraction < 0) return;
        paint.setColor(rippleColor);
        paint.setAlpha((int) (Color.alpha(rippleColor) * 0.4f * (1 - fraction)));
        if (rippleType == RECTANGLE) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        } else {
            canvas.drawCircle(x, y, radius * fraction, paint);
            if (rippleType == DOUBLE) canvas.drawCircle(x, y, radius * fraction * 0.6f, paint);
        }
    }
}
