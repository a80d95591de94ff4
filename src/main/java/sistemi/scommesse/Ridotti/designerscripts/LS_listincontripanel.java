/*
 * Scales all views, then makes the p_incontri row full width and 86*scale high. It puts labdata at
 * the left as a square whose side is 10% of the layout height, and fits labp1 and labp2 into the
 * space to its right.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_listincontripanel{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("p_incontri").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("p_incontri").vw.setHeight((int)((86.0 * scale) - (0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
views.get("labdata").vw.setLeft((int)((0.0 * width)));
views.get("labdata").vw.setTop((int)((0.04 * height)));
views.get("labdata").vw.setHeight((int)((height * 0.1)));
views.get("labdata").vw.setWidth((int)((height * 0.1)));
 
views.get("labp1").vw.setTop((int)((0.0 * scale) + (0.0 * 0 / 100)));
// labp1 starts 2*scale right of labdata, and its width leaves a 2*scale right margin. Width 480,
// scale 1.5 and a labdata 60 wide give left 63 and width 414.
views.get("labp1").vw.setLeft((int)((views.get("labdata").vw.getWidth()) + (scale * 2.0)));
views.get("labp1").vw.setWidth((int)((views.get("p_incontri").vw.getWidth()) - (views.get("labp1").vw.getLeft()) - (scale * 2.0) - (0.0 * 100 / 100)));
views.get("labp2").vw.setLeft((int)((views.get("labdata").vw.getWidth()) + (scale * 2.0)));
// labp2's width reuses labp1's left edge, which equals labp2's own left edge.
views.get("labp2").vw.setWidth((int)((views.get("p_incontri").vw.getWidth()) - (views.get("labp1").vw.getLeft()) - (scale * 2.0) - (0.0 * 100 / 100)));
 
}
}
