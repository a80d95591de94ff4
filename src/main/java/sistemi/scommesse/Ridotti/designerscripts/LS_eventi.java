/*
 * Sets the scale rate and scales every view; no view gets an explicit position or size here.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_eventi{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
 
 
}
}
