/*
 * Stand-in for the material loading circle (com.github.widget.materialloadingprogressbar
 * .CircleProgressBar): a view that draws a filled background disc with a shadow ring, and on it an
 * arc from the top: progress/max of the circle in the progress colour when progress is above 0, else
 * a three-quarter arc in the first of the colours. Optional arrow head at the arc's end and
 * percentage text.
 */
package com.github.widget.materialloadingprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showProgressText, showArrow, circleBackgroundEnabled = true;
    private int max = 100, progress, shadowRadius, backGroundColor = 0xFFFAFAFA, progressColor = 0xFF3F51B5;
    private int progressStrokeWidth, arrowWidth, arrowHeight, diameter, innerRadius = -1;
    private int textColor = Color.BLACK, textSize;
    private int[] colors = {0xFF3F51B5};

    public CircleProgressBar(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        shadowRadius = (int) (3.5f * density);
        progressStrokeWidth = (int) (3 * density);
        arrowWidth = (int) (10 * density);
        arrowHeight = (int) (5 * density);
        diameter = (int) (40 * density);
        textSize = (int) (9 * density);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(diameter, widthSpec), resolveSize(diameter, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float outer = Math.min(Math.min(getWidth(), getHeight()), diameter) / 2f;
        paint.setStyle(Paint.Style.FILL);
        if (circleBackgroundEnabled) {
            paint.setColor(0x40000000);
            canvas.drawCircle(cx, cy, outer, paint);
            paint.setColor(backGroundColor);
            canvas.drawCircle(cx, cy, outer - shadowRadius, paint);
        }
        float r = innerRadius > 0 ? innerRadius : outer - shadowRadius - progressStrokeWidth * 1.5f;
        // When progress or max is 0 or less, this stub draws a still 270-degree arc from the top
        // in colors[0], where the library's bar spins and animates its arc, so nothing here moves
        // or cycles through the later colours.
        boolean indeterminate = progress <= 0 || max <= 0;
        float start = -90, sweep = indeterminate ? 270 : 360f * Math.min(progress, max) / max;
        int color = indeterminate && colors != null && colors.length > 0 ? colors[0] : progressColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressStrokeWidth);
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep, false, paint);
        if (showArrow) {
            double end = Math.toRadians(start + sweep);
            float ex = cx + r * (float) Math.cos(end), ey = cy + r * (float) Math.sin(end);
            canvas.save();
            canvas.rotate(start + sweep, ex, ey);
            Path head = new Path();
            head.moveTo(ex - arrowWidth / 2f, ey);
            head.lineTo(ex + arrowWidth / 2f, ey);
            head.lineTo(ex, ey + arrowHeight);
            head.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(head, paint);
            canvas.restore();
        }
        if (showProgressText && max > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(progress * 100 / max + "%", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    public boolean isShowProgressText() { return showProgressText; }
    public void setShowProgressText(boolean value) { showProgressText = value; invalidate(); }
    public int getMax() { return max; }
    public void setMax(int value) { max = value; invalidate(); }
    public int getProgress() { return progress; }
    public void setProgress(int value) { progress = value; invalidate(); }
    public int getShadowRadius() { return shadowRadius; }
    public void setShadowRadius(int value) { shadowRadius = value; invalidate(); }
    public int getBackGroundColor() { return backGroundColor; }
    public void setBackGroundColor(int value) { backGroundColor = value; invalidate(); }
    public int getProgressColor() { return progressColor; }
    public void setProgressColor(int value) { progressColor = value; invalidate(); }
    public int getProgressStrokeWidth() { return progressStrokeWidth; }
    public void setProgressStrokeWidth(int value) { progressStrokeWidth = value; invalidate(); }
    public int getArrowWidth() { return arrowWidth; }
    public void setArrowWidth(int value) { arrowWidth = value; invalidate(); }
    public int getArrowHeight() { return arrowHeight; }
    public void setArrowHeight(int value) { arrowHeight = value; invalidate(); }
    public int getDiameter() { return diameter; }
    public void setDiameter(int value) { diameter = value; requestLayout(); invalidate(); }
    public int getInnerRadius() { return innerRadius; }
    public void setInnerRadius(int value) { innerRadius = value; invalidate(); }
    public int getTextColor() { return textColor; }
    public void setTextColor(int value) { textColor = value; invalidate(); }
    public int getTextSize() { return textSize; }
    public void setTextSize(int value) { textSize = value; invalidate(); }
    public boolean isShowArrow() { return showArrow; }
    public void setShowArrow(boolean value) { showArrow = value; invalidate(); }
    public boolean getCircleBackgroundEnabled() { return circleBackgroundEnabled; }
    public void setCircleBackgroundEnabled(boolean value) { circleBackgroundEnabled = value; invalidate(); }
    public int[] getColors() { return colors; }
    public void setColors(int[] value) { colors = value; invalidate(); }
}
