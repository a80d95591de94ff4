/*
 * Stand-in for the AdMob library's AdViewWrapper (the ad banner): a plain grey bar with the word
 * "Ad". It loads nothing and uses no network; LoadAd, Pause and Resume change nothing visible.
 */
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
    /**
     * adUnitId is ignored here, whereas the AdMob library's banner requests its ads with it.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        TextView bar = new TextView(ba.context);
        bar.setText("Ad");
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(Color.GRAY);
        bar.setTextColor(Color.WHITE);
        setObject(bar);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void LoadAd() {
    }

    public void Pause() {
    }

    public void Resume() {
    }
}
