/*
 * Exposes a CircleProgressBar to B4A code as MaterialCircleProgress. Initialize, or the designer
 * path through _initialize, creates the bar, and every property getter and setter then forwards
 * straight to it, so creation must come first. The bar is placed with BALayout.LayoutParams,
 * either from code through AddToParent or by DesignerCreateView, which puts it in place of a
 * designer panel. setLeft, getLeft, setTop and getTop then work on those same params.
 */
package de.torviro;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.github.widget.materialloadingprogressbar.CircleProgressBar;

@BA.ShortName("MaterialCircleProgress")
@BA.Version(1.00f)
public class MaterialCircleProgressWrapper extends ViewWrapper<CircleProgressBar> implements Common.DesignerCustomView{
    private String eventName;
    private BA ba;

    /**
     * Passes a null tag, and _initialize does not read the tag anyway.
     */
    @Override
    public void Initialize(final BA ba, String eventName) {
        _initialize(ba, null, eventName);
    }
    /**
     * The event name is lower-cased with B4A's culture before the bar exists, so a null eventName
     * throws and leaves no object set. setObject binds the new bar that all other members reach
     * through getObject.
     */
    @BA.Hide
    @Override
    public void _initialize(BA ba, Object tag, String eventName){
        this.eventName = eventName.toLowerCase(BA.cul);

        this.ba = ba;
        setObject(new CircleProgressBar(ba.context));
    }
	/**
	 * BA.Hide keeps this getter and its setter out of B4A code, so the progress-text switch is not
	 * visible there.
	 */
	@BA.Hide
    public boolean getShowProgressText() {
		return getObject().isShowProgressText();
	}
	@BA.Hide
	public void setShowProgressText(boolean value) {
		getObject().setShowProgressText(value);
	}
    public int getMax() {
		return getObject().getMax();
	}
	public void setMax(int value) {
		getObject().setMax(value);
	}
	public int getProgress() {
		return getObject().getProgress();
	}
	public void setProgress(int value) {
		getObject().setProgress(value);
	}
	
	public int getShadowRadius() {
		return getObject().getShadowRadius();
	}
	public void setShadowRadius(int value) {
		getObject().setShadowRadius(value);
	}
	public int getBackGroundColor() {
		return getObject().getBackGroundColor();
	}
	
	public void setBackGroundColor(int value) {
		getObject().setBackGroundColor(value);
	}
	public int getProgressColor() {
		return getObject().getProgressColor();
	}
	
	public void setProgressColor(int value) {
		getObject().setProgressColor(value);
	}
	public int getProgressStrokeWidth() {
		return getObject().getProgressStrokeWidth();
	}
	
	public void setProgressStrokeWidth(int value) {
		getObject().setProgressStrokeWidth(value);
	}
	public int getArrowWidth() {
		return getObject().getArrowWidth();
	}
	

	public void setArrowWidth(int value) {
		getObject().setArrowWidth(value);
	}
	public int getArrowHeight() {
		return getObject().getArrowHeight();
	}
	
	public void setArrowHeight(int value) {
		getObject().setArrowHeight(value);
	}
	
	public int getDiameter() {
		return getObject().getDiameter();
	}
	public void setDiameter(int value) {
		getObject().setDiameter(value);
	}
	public int getInnerRadius() {
		return getObject().getInnerRadius();
	}
	public void setInnerRadius(int value) {
		getObject().setInnerRadius(value);
	}
	public int getTextColor() {
		return getObject().getTextColor();
	}
	public void setTextColor(int value) {
		getObject().setTextColor(value);
	}
	public int getTextSize() {
		return getObject().getTextSize();
	}
	public void setTextSize(int value) {
		getObject().setTextSize(value);
	}
	
	public boolean getShowArrow() {
		return getObject().isShowArrow();
	}
	public void setShowArrow(boolean value) {
		getObject().setShowArrow(value);
	}
	
	public boolean getCircleBackgroundEnabled() {
		return getObject().getCircleBackgroundEnabled();
	}
	public void setCircleBackgroundEnabled(boolean value) {
		getObject().setCircleBackgroundEnabled(value);
	}
	/**
	 * Returns the array the bar itself hands back. setColors likewise passes the caller's array
	 * straight to the bar.
	 */
	public int[] getColors() {
		return getObject().getColors();
	}
	public void setColors(int[] value) {
		getObject().setColors(value);
	}
	

	/**
	 * Uses absolute pixel coordinates. For example, (10, 20, 48, 48) puts a 48-pixel square 10 px
	 * from the left and 20 px from the top of Parent. The BALayout.LayoutParams created here are
	 * what the position accessors below cast to.
	 */
	public void AddToParent(ViewGroup Parent, @BA.Pixel int left, @BA.Pixel int Top, @BA.Pixel int width, @BA.Pixel int height){
    	Parent.addView(getObject(), new BALayout.LayoutParams(left, Top, width, height));
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The parent and bounds are read from base before RemoveView detaches it, because
        // afterwards base would have no parent to add the bar to. The bar takes the panel's exact
        // place and size.
        AddToParent((ViewGroup) base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
    	base.RemoveView();
    }
    /**
     * Edits the stored params in place and then asks the parent to lay out again so the view
     * moves. This assumes the bar sits in a parent with BALayout.LayoutParams, as AddToParent
     * arranges.
     */
    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).left = left;
        getObject().getParent().requestLayout();

    }

    /**
     * Reads the stored params rather than the measured position, so it returns the last value set
     * even before a layout pass.
     */
    @Override
    public int getLeft() {
    	return ((BALayout.LayoutParams)getObject().getLayoutParams()).left;
    }  
    /**
     * Like setLeft, this needs BALayout.LayoutParams and an attached parent.
     */
    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();

    }

    @Override
    public int getTop() {
    	return ((BALayout.LayoutParams)getObject().getLayoutParams()).top;
    }  
	

}
