/*
 * Scales all views at the 0.3 rate, then gives spanel and scrollview1 the same full-screen bounds
 * from the origin. These explicit sizes come after scaleAll, so they replace whatever it set for
 * these two views.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_tabhscrollv {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		views.get("spanel").vw.setTop(0);
		views.get("spanel").vw.setLeft(0);
		views.get("spanel").vw.setWidth((int)((width) * 1d));
		views.get("spanel").vw.setHeight((int)((height) * 1d));
		views.get("scrollview1").vw.setTop(0);
		views.get("scrollview1").vw.setLeft(0);
		views.get("scrollview1").vw.setWidth((int)((width) * 1d));
		views.get("scrollview1").vw.setHeight((int)((height) * 1d));
//End of generated code

	}
}
