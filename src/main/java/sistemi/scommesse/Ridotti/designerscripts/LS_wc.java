/*
 * Stretches p1 over the whole screen and lays b1 across its full width, with its top 50*scale
 * above p1's bottom; at height 800 and scale 2, b1's top is 700, and b1's height is not set here.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_wc {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		views.get("p1").vw.setLeft(0);
		views.get("p1").vw.setTop(0);
		views.get("p1").vw.setWidth((int)((width) * 1d));
		views.get("p1").vw.setHeight((int)((height) * 1d));
		views.get("b1").vw.setTop((int)((views.get("p1").vw.getHeight() - 50d * scale)));
		views.get("b1").vw.setLeft(0);
		views.get("b1").vw.setWidth(views.get("p1").vw.getWidth());
//End of generated code

	}
}
