/*
 * Applies the 0.3 scale rate and scaleAll to every view, then stretches panel2 to the full width
 * and height without changing its top or left.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_sviluppo {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		views.get("panel2").vw.setWidth((int)((width) * 1d));
		views.get("panel2").vw.setHeight((int)((height) * 1d));
//End of generated code

	}
}
