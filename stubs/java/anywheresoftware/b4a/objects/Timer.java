/*
 * Stand-in for the B4A runtime's Timer: raises <event>_tick on the main thread every interval while
 * it is enabled.
 */
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName = "";
    private long interval;
    private boolean enabled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) return;
            // The next tick is armed first, so a tick sub that changes Interval or Enabled wins.
            BA.handler.postDelayed(this, interval);
            // Like other events of a paused activity, ticks are skipped while it is paused.
            if (eventName.length() > 0 && !ba.isActivityPaused()) {
                ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
            }
        }
    };

    public void Initialize(BA ba, String eventName) {
        Initialize(ba, eventName, interval);
    }

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled && ba == null) throw new RuntimeException("Timer should first be initialized.");
        this.enabled = enabled;
        BA.handler.removeCallbacks(tick);
        // An interval of 0 or less never ticks.
        if (enabled && interval > 0) BA.handler.postDelayed(tick, interval);
    }

    /** Changing the interval of an enabled timer starts its count again. */
    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) setEnabled(true);
    }
}
