/*
 * Stand-in for the material menu icon view (com.balysv.materialmenu.MaterialMenuView): a view
 * that draws one MaterialMenuDrawable centred and forwards the state calls to it.
 */
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Interpolator;

public class MaterialMenuView extends View {
    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context) {
        super(context);
        drawable = new MaterialMenuDrawable(context);
        drawable.setCallback(this);
    }

    public MaterialMenuDrawable getDrawable() {
        return drawable;
    }

    public void setState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    public MaterialMenuDrawable.IconState getState() {
        return drawable.getIconState();
    }

    public void animateState(MaterialMenuDrawable.IconState state) {
        drawable.animateIconState(state, false);
    }

    public void animatePressedState(MaterialMenuDrawable.IconState state) {
        drawable.animateIconState(state, true);
    }

    public void setColor(int color) {
        drawable.setColor(color);
    }

    public void setTransformationDuration(int duration) {
        drawable.setTransformationDuration(duration);
    }

    public void setPressedDuration(int duration) {
        drawable.setPressedDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        drawable.setInterpolator(interpolator);
    }

    public void setTransformationOffset(MaterialMenuDrawable.AnimationState state, float offset) {
        drawable.setTransformationOffset(state, offset);
    }

    public boolean isRunning() {
        return drawable.isRunning();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(drawable.getIntrinsicWidth(), widthSpec),
                resolveSize(drawable.getIntrinsicHeight(), heightSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The drawable fills the whole view in this stub, padding ignored, where the library's
        // view insets the drawable by the view's padding.
        drawable.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
