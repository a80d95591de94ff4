/*
 * Stand-in for the B4A runtime's BALayout: the absolute layout that B4A places views in, each at
 * its left, top, width and height in pixels.
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
    private static float deviceScale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int w = p instanceof LayoutParams ? p.width : child.getMeasuredWidth();
            int h = p instanceof LayoutParams ? p.height : child.getMeasuredHeight();
            child.measure(spec(w, MeasureSpec.getSize(widthMeasureSpec)), spec(h, MeasureSpec.getSize(heightMeasureSpec)));
        }
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec),
                resolveSize(MeasureSpec.getSize(heightMeasureSpec), heightMeasureSpec));
    }

    private static int spec(int size, int parent) {
        if (size == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY);
        if (size == LayoutParams.WRAP_CONTENT) return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams p = child.getLayoutParams();
            int left = p instanceof LayoutParams ? ((LayoutParams) p).left : 0;
            int top = p instanceof LayoutParams ? ((LayoutParams) p).top : 0;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
