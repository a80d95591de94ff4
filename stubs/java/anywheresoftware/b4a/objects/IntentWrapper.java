/*
 * Stand-in for the B4A runtime's IntentWrapper: wraps an Android Intent (a service's starting
 * intent, or an intent to start an activity with).
 */
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
