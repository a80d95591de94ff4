package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Same layout as LS_wc, with p2 and b2 in place of p1 and b1.
 */
public class LS_wcfree {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		views.get("p2").vw.setLeft(0);
		views.get("p2").vw.setTop(0);
		views.get("p2").vw.setWidth((int)((width) * 1d));
		views.get("p2").vw.setHeight((int)((height) * 1d));
		// b2's top is 50*scale above p2's bottom edge, so p2 must already be sized.
		views.get("b2").vw.setTop((int)((views.get("p2").vw.getHeight() - 50d * scale)));
		views.get("b2").vw.setLeft(0);
		views.get("b2").vw.setWidth(views.get("p2").vw.getWidth());
//End of generated code

	}
}
