/*
 * Pins pschedine and panel3 to the origin, sizes both to the full width and height passed in,
 * shows pschedine and hides panel3. It sets the scale rate but never calls scaleAll, so views not
 * named here are left untouched by this method.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_schedine_init {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		views.get("pschedine").vw.setVisible(BA.parseBoolean("true"));
		views.get("pschedine").vw.setTop(0);
		views.get("pschedine").vw.setLeft(0);
		views.get("pschedine").vw.setWidth((int)((width) * 1d));
		views.get("pschedine").vw.setHeight((int)((height) * 1d));
		views.get("panel3").vw.setTop(0);
		views.get("panel3").vw.setLeft(0);
		views.get("panel3").vw.setWidth((int)((width) * 1d));
		views.get("panel3").vw.setHeight((int)((height) * 1d));
		views.get("panel3").vw.setVisible(BA.parseBoolean("false"));
//End of generated code

	}
}
