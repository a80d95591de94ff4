/*
 * Positions the views of one screen. panel1, panel3 and helpt fill the layout, scrollview2 takes
 * the top 30%, scrollview1 fills the space below it, and btn forms a 50*scale bar across the
 * bottom of panel1. btnhelp and helpt end hidden. Several lines read sizes assigned earlier, so
 * the order of the assignments matters.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_init_screen{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("panel1").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("panel1").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
views.get("panel1").vw.setWidth((int)((1.0 * width)));
views.get("panel1").vw.setHeight((int)((1.0 * height)));
views.get("panel1").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
// btn's top comes from panel1's height set above, and its height of 50*scale is assigned later, so
// the bar ends exactly at panel1's bottom edge.
views.get("btn").vw.setTop((int)((views.get("panel1").vw.getHeight()) - (50.0 * scale) - (0 * 0 / 100)));
views.get("btn").vw.setLeft((0 * width) + (0 * 0 / 100));
views.get("scrollview2").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("scrollview2").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
views.get("scrollview2").vw.setWidth((int)((1.0 * width)));
views.get("scrollview2").vw.setHeight((int)((0.3 * height)));
// sbtn becomes a 40*scale square in scrollview2's bottom-right corner, which is why scrollview2
// must already have its size.
views.get("sbtn").vw.setLeft((int)((views.get("scrollview2").vw.getWidth()) - (40.0 * scale) - (0.0 * 100 / 100)));
views.get("sbtn").vw.setTop((int)((views.get("scrollview2").vw.getHeight()) - (40.0 * scale) - (0.0 * 0 / 100)));
views.get("sbtn").vw.setWidth((int)((40.0 * scale)));
views.get("sbtn").vw.setHeight((int)((40.0 * scale)));
views.get("scrollview1").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
// scrollview1 starts 5*scale below scrollview2, and its height takes the remainder of the layout.
// Height 800 and scale 2 give top 250 and height 550.
views.get("scrollview1").vw.setTop((int)((views.get("scrollview2").vw.getTop() + views.get("scrollview2").vw.getHeight()) + (5.0 * scale)));
views.get("scrollview1").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("scrollview1").vw.setHeight((int)((1.0 * height) - (views.get("scrollview1").vw.getTop())));
views.get("btnhelp").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("false"));
views.get("helpt").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("false"));
views.get("btn").vw.setHeight((int)((50.0 * scale)));
views.get("btn").vw.setWidth((int)((views.get("panel1").vw.getWidth()) + (0.0 * 100 / 100)));
views.get("btn").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
views.get("panel3").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
views.get("panel3").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("panel3").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("panel3").vw.setHeight((int)((1.0 * height) - (0.0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
views.get("helpt").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
views.get("helpt").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("helpt").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("helpt").vw.setHeight((int)((1.0 * height) - (0.0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
// helpt is sized to the full layout but stays hidden.
views.get("helpt").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("false"));
 
}
}
