/*
 * Fills the screen with panel3 and then hides it, and gives hsc1 the full height with a fixed
 * 2000*scale width, so at scale 2 it is 4000 wide whatever the screen width.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_schedine_prova {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		views.get("panel3").vw.setTop(0);
		views.get("panel3").vw.setLeft(0);
		views.get("panel3").vw.setWidth((int)((width) * 1d));
		views.get("panel3").vw.setHeight((int)((height) * 1d));
		views.get("panel3").vw.setVisible(BA.parseBoolean("false"));
		views.get("hsc1").vw.setTop(0);
		views.get("hsc1").vw.setLeft(0);
		views.get("hsc1").vw.setWidth((int)((2000d) * scale));
		views.get("hsc1").vw.setHeight((int)((height) * 1d));
//End of generated code

	}
}
