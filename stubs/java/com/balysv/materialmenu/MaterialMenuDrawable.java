/*
 * Stand-in for the material menu icon drawable (com.balysv.materialmenu.MaterialMenuDrawable):
 * three straight strokes that form a burger, an arrow, an X or a check, and morph from one shape
 * to another, either animated or held at a set offset.
 */
package com.balysv.materialmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

public class MaterialMenuDrawable extends Drawable {
    public enum IconState {
        // Top, middle and bottom strokes as x1, y1, x2, y2 in a unit square.
        BURGER(.2f, .3f, .8f, .3f, .2f, .5f, .8f, .5f, .2f, .7f, .8f, .7f),
        ARROW(.2f, .5f, .5f, .2f, .2f, .5f, .8f, .5f, .2f, .5f, .5f, .8f),
        X(.25f, .25f, .75f, .75f, .5f, .5f, .5f, .5f, .25f, .75f, .75f, .25f),
        CHECK(.4f, .72f, .4f, .72f, .2f, .5f, .4f, .72f, .4f, .72f, .82f, .28f);

        final float[] lines;

        IconState(float... lines) {
            this.lines = lines;
        }
    }

    public enum AnimationState {
        BURGER_ARROW(IconState.BURGER, IconState.ARROW),
        BURGER_X(IconState.BURGER, IconState.X),
        ARROW_X(IconState.ARROW, IconState.X),
        ARROW_CHECK(IconState.ARROW, IconState.CHECK),
        BURGER_CHECK(IconState.BURGER, IconState.CHECK),
        X_CHECK(IconState.X, IconState.CHECK);

        final IconState first, second;

        AnimationState(IconState first, IconState second) {
            this.first = first;
            this.second = second;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private IconState from = IconState.BURGER, to = IconState.BURGER;
    private float fraction;
    private boolean pressed;
    private int transformationDuration = 800, pressedDuration = 400;
    private Interpolator interpolator;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (40 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        setColor(0xFF000000);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float side = Math.min(b.width(), b.height()), left = b.exactCenterX() - side / 2, top = b.exactCenterY() - side / 2;
        if (pressed && isRunning())
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), side / 2 * (1 - Math.abs(1 - 2 * fraction)), pressPaint);
        float[] a = from.lines, z = to.lines, p = new float[12];
        // Each stroke end moves in a straight line between the two shapes, and the icon is never
        // rotated. In the library, the burger-to-arrow morph also turns the whole icon.
        for (int i = 0; i < 12; i++) p[i] = (a[i] + (z[i] - a[i]) * fraction) * side + (i % 2 == 0 ? left : top);
        for (int i = 0; i < 12; i += 4)
            if (p[i] != p[i + 2] || p[i + 1] != p[i + 3]) canvas.drawLine(p[i], p[i + 1], p[i + 2], p[i + 3], paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
        pressPaint.setColor(color);
        pressPaint.setAlpha(40);
        invalidateSelf();
    }

    public void setTransformationDuration(int duration) {
        transformationDuration = duration;
    }

    public void setPressedDuration(int duration) {
        pressedDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** The shape the icon shows, or is morphing to. */
    public IconState getIconState() {
        return fraction < .5f ? from : to;
    }

    public void setIconState(IconState state) {
        stop();
        from = to = state;
        fraction = 0;
        invalidateSelf();
    }

    /** Morphs from the shape shown now to the given one; pressed adds a fading press circle. */
    public void animateIconState(IconState state, boolean pressed) {
        stop();
        from = getIconState();
        to = state;
        fraction = 0;
        this.pressed = pressed;
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(pressed ? pressedDuration : transformationDuration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            fraction = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    /** Holds the icon between the pair's two shapes: 0 is the first, 1 the second. */
    public void setTransformationOffset(AnimationState state, float offset) {
        stop();
        from = state.first;
        to = state.second;
        fraction = Math.max(0, Math.min(1, offset));
        invalidateSelf();
    }

    /** Ends a running morph at its final shape. */
    private void stop() {
        if (animator != null) animator.end();
        animator = null;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
