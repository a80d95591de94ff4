/*
 * Stand-in for the B4A runtime's AnimationWrapper: a B4A Animation, an android view Animation that
 * raises <eventName>_animationend when it ends.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

    /** Moves the view from (fromDX, fromDY) to (toDX, toDY) pixels off its place. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        setObject(new TranslateAnimation(fromDX, toDX, fromDY, toDY));
        listen(ba, eventName.toLowerCase(BA.cul));
    }

    private void listen(final BA ba, final String eventName) {
        if (eventName.length() == 0) return;
        getObject().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ba.raiseEvent(animation, eventName + "_animationend");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
