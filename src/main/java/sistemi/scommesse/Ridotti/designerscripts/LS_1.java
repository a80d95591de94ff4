/*
 * Scales all views, then places clv1 across the full width at the top, taking 45% of the layout
 * height.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_1{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
views.get("clv1").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("clv1").vw.setWidth((int)((1.0 * width) - (1.0 * 0 / 100) - ((0.0 * width) + (0.0 * 100 / 100))));
views.get("clv1").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
// Every product with zero drops out, so a layout height of 800 gives clv1 a height of 360.
views.get("clv1").vw.setHeight((int)((0.45 * height) - (0.0 * 45 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
 
 
}
}
