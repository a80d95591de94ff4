package com.talnorix.materialripple;

import android.app.ActionBar;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.andexert.library.RippleView;

/**
 * Wraps a RippleView that holds one full-size panel; content goes into the panel so the ripple
 * draws over it.
 */
@BA.ShortName("MSMaterialRipple")
@BA.ActivityObject
public class MSMaterialRipple extends ViewWrapper <RippleView>{
    private PanelWrapper panel;

    private int mDuration;
    private int mColor;
    private int mCentered;


    /**
     * Must run before any setter, since every setter writes into the object created
     * here.
     */
    public void Initialize(BA ba){
        RippleView mrippleView = new RippleView(ba.context, null);
        setObject(mrippleView);

        panel = new PanelWrapper();
        panel.Initialize(ba, "");
        // MATCH_PARENT in both directions makes the panel fill the ripple view.
        ActionBar.LayoutParams  params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        mrippleView.addView((View) panel.getObject(), params);

    }

    /**
     * This method sets the content view of clickable element. This is the view, that will be animated on click
     * @param ChildView the clickable content view
     */
    public void SetupChildViewEvents(View ChildView){
        getObject().childView = ChildView;
    }


    /**
     * This is main container for this content view
     */
    public PanelWrapper getPanel() {
        return panel;
    }



    /**
     * A Duration of zero or less turns zooming off; Scale is still stored.
     */
    public void SetZoom(int Duration,float Scale){
        getObject().zoomDuration = Duration;
        getObject().zoomScale = Scale;
        getObject().hasToZoom = Duration > 0;
    }

    public void SetRippleColor(int Color){
        getObject().rippleColor = Color;
    }


    /**
     * The value is written straight to DURATION, with no range check.
     */
    public void SetDuration(int Duration){
        getObject().DURATION = Duration;
    }

    public void SetCentered(boolean Centered){
        getObject().isCentered = Centered;
    }

    public void SetRippleType(int RippleType){
        getObject().rippleType = RippleType;
    }

}
