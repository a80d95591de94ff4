/*
 * Exposes a MaterialMenuView to B4A as a view whose icon and animation states are passed as
 * strings. The private helpers convert between these names and the library enums, matching names
 * exactly and case-sensitively. Unknown names fall back to BURGER or BURGER_ARROW, while setState
 * ignores an unknown name instead. The other setters and getters forward to the wrapped view.
 */
package com.talnorix.materialmenu;

import android.view.animation.Interpolator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;

@BA.Author("library_dev")
@BA.ShortName("MSMaterialMenu")
@BA.Version(0.51f)
public class MSMaterialMenu extends ViewWrapper<MaterialMenuView> {

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        // Creates the view only when the old object is not being kept, then passes true so that
        // the base initializer keeps this view rather than replacing it.
        if (keepOldObject == false)
            setObject(new MaterialMenuView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    /**
     * For example, "arrow" in lower case, null or any unlisted name all give BURGER.
     */
    private MaterialMenuDrawable.IconState ConvertState(String pIconState){
        return  ("ARROW".equals(pIconState) ? MaterialMenuDrawable.IconState.ARROW :
                ("CHECK".equals(pIconState) ? MaterialMenuDrawable.IconState.CHECK :
                        ("BURGER".equals(pIconState)? MaterialMenuDrawable.IconState.BURGER:
                                ("X".equals(pIconState)? MaterialMenuDrawable.IconState.X:
                                        MaterialMenuDrawable.IconState.BURGER))));
    }
    /**
     * The reverse of ConvertState; a state not listed, including null, is reported as "BURGER".
     */
    private String ConvertStateToString(MaterialMenuDrawable.IconState pState){
        return (pState == MaterialMenuDrawable.IconState.ARROW ? "ARROW" :
                (pState == MaterialMenuDrawable.IconState.CHECK ? "CHECK" :
                        (pState == MaterialMenuDrawable.IconState.BURGER? "BURGER":
                                (pState == MaterialMenuDrawable.IconState.X? "X":
                                        "BURGER"))));
    }

    /**
     * Any name not in the list, such as "burger_x" in lower case, maps to BURGER_ARROW.
     */
    private MaterialMenuDrawable.AnimationState ConvertToAnimationState(String pAnimState){
        return ("BURGER_ARROW".equals(pAnimState) ? MaterialMenuDrawable.AnimationState.BURGER_ARROW :
                ("BURGER_X".equals(pAnimState) ? MaterialMenuDrawable.AnimationState.BURGER_X :
                        ("ARROW_CHECK".equals(pAnimState)? MaterialMenuDrawable.AnimationState.ARROW_CHECK:
                                ("ARROW_X".equals(pAnimState)? MaterialMenuDrawable.AnimationState.ARROW_X:
                                        ("BURGER_CHECK".equals(pAnimState)? MaterialMenuDrawable.AnimationState.BURGER_CHECK:
                                                ("X_CHECK".equals(pAnimState)? MaterialMenuDrawable.AnimationState.X_CHECK:
                                                        MaterialMenuDrawable.AnimationState.BURGER_ARROW))))));
    }
    /**
     * The reverse of ConvertToAnimationState; any state not listed gives "BURGER_ARROW".
     */
    private String ConvertFromAnimationState(MaterialMenuDrawable.AnimationState pAnimState){
        return (pAnimState == MaterialMenuDrawable.AnimationState.BURGER_ARROW ? "BURGER_ARROW":
                (pAnimState == MaterialMenuDrawable.AnimationState.BURGER_X? "BURGER_X":
                        (pAnimState == MaterialMenuDrawable.AnimationState.ARROW_CHECK? "ARROW_CHECK":
                                (pAnimState == MaterialMenuDrawable.AnimationState.ARROW_X? "ARROW_X":
                                        (pAnimState == MaterialMenuDrawable.AnimationState.BURGER_CHECK? "BURGER_CHECK":
                                                (pAnimState == MaterialMenuDrawable.AnimationState.X_CHECK? "X_CHECK":
                                                        "BURGER_ARROW"))))));
    }
    /**
     * At most one name can match, and an unknown name leaves the state unchanged, whereas
     * animateState would animate to BURGER.
     */
    public void setState(String pIconState) {
        if ("ARROW".equals(pIconState)) {
            getObject().setState(MaterialMenuDrawable.IconState.ARROW);
        }
        if ("CHECK".equals(pIconState)) {
            getObject().setState(MaterialMenuDrawable.IconState.CHECK);
        }
        if ("BURGER".equals(pIconState)) {
            getObject().setState(MaterialMenuDrawable.IconState.BURGER);
        }
        if ("X".equals(pIconState)) {
            getObject().setState(MaterialMenuDrawable.IconState.X);
        }
    }

    public String getState() {
        return ConvertStateToString(getObject().getState());
    }

    /**
     * Unknown names go through ConvertState, so the icon animates to BURGER.
     */
    public void animateState(String pIconState) {
        getObject().animateState(ConvertState(pIconState));
    }

    public void animatePressedState(String pIconState) {
        getObject().animatePressedState(ConvertState(pIconState));
    }
    /**
     * Forwards to the menu view's own setColor instead of using the base wrapper's behaviour.
     */
    @Override
    public void setColor(int color){
        getObject().setColor(color);
    }
    public void setScaleAndStroke(BA ba,int pScale,int pStroke){
    }
    public void setTransformationDuration(int duration) {
        getObject().setTransformationDuration(duration);
    }
   public void setPressedDuration(int duration) {
       getObject().setPressedDuration(duration);
    }
    public void setInterpolator(Interpolator interpolator) {
        getObject().setInterpolator(interpolator);
    }

   public MaterialMenuDrawable getDrawable() {
         return getObject().getDrawable();
    }
    /**
     * The state name is converted with ConvertToAnimationState, so an unknown name applies the
     * offset to BURGER_ARROW.
     */
    public void setTransformationOffset(String pState, float pOffset) {
        getObject().setTransformationOffset(ConvertToAnimationState(pState),pOffset);
    }

    /**
     * Reports whether the view's animation is currently running.
     */
    public boolean isAnimating() {
        return getObject().isRunning();
    }
}
