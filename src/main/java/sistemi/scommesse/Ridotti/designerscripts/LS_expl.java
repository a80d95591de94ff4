/*
 * Sets the scale rate and sizes panel1 to cover the whole layout from the top-left corner;
 * scaleAll is not called and no other view is positioned.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_expl{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 
views.get("panel1").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("panel1").vw.setHeight((int)((1.0 * height) - (0.0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
views.get("panel1").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
views.get("panel1").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
 
}
}
