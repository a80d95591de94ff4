/*
 * Stand-in for the B4A runtime's ButtonWrapper: a B4A Button, an android Button that raises
 * <eventName>_click.
 */
package anywheresoftware.b4a.objects;

import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject || getObjectOrNull() == null) setObject(new Button(ba.context));
        super.innerInitialize(ba, eventName, true);
    }
}
