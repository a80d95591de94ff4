/*
 * Scales all views, then stretches backpanel over the whole layout, replacing whatever bounds the
 * scaling gave it.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_backpanel{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
views.get("backpanel").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("backpanel").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
// Each product with 0.0 is zero, so the width and height equal the layout's own.
views.get("backpanel").vw.setWidth((int)((1.0 * width) - (0.0 * 100 / 100) - ((0.0 * width) + (0.0 * 100 / 100))));
views.get("backpanel").vw.setHeight((int)((1.0 * height) - (0.0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
 
 
}
}
