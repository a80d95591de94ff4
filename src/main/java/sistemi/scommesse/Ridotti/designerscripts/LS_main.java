/*
 * Scales all views, then sets every view to full width. rtitle covers the top 40*scale band, and
 * titlelabel is 200*scale high directly below it. panellist covers the same top band as rtitle,
 * and rsspanel covers the whole layout.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_main{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// titlelabel begins where rtitle ends; with scale 2, rtitle spans 0 to 80 and titlelabel spans 80
// to 480.
views.get("titlelabel").vw.setTop((int)((40.0 * scale) + (0 * 0 / 100)));
views.get("titlelabel").vw.setLeft((0 * width) + (0 * 0 / 100));
views.get("titlelabel").vw.setWidth((int)((1.0 * width)));
views.get("titlelabel").vw.setHeight((int)((200.0 * scale)));
// titlelabel, rtitle and rsspanel are all made visible explicitly.
views.get("titlelabel").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
views.get("rtitle").vw.setTop((int)((0.0 * scale) + (0 * 0 / 100)));
views.get("rtitle").vw.setLeft((0 * width) + (0 * 0 / 100));
views.get("rtitle").vw.setWidth((int)((1.0 * width)));
views.get("rtitle").vw.setHeight((int)((40.0 * scale) - (0 * 100 / 100) - ((0.0 * scale) + (0 * 0 / 100))));
views.get("rtitle").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
views.get("panellist").vw.setTop((0 * height) + (0 * 0 / 100));
views.get("panellist").vw.setLeft((0 * width) + (0 * 0 / 100));
views.get("panellist").vw.setWidth((int)((1.0 * width)));
// panellist's height reduces to 40*scale because every other term is zero.
views.get("panellist").vw.setHeight((int)((40.0 * scale) - (0 * 100 / 100) - ((0 * height) + (0 * 0 / 100))));
// rsspanel covers the whole screen.
views.get("rsspanel").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
views.get("rsspanel").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("rsspanel").vw.setHeight((int)((1.0 * height) - (0.0 * 100 / 100) - ((0.0 * height) + (0.0 * 0 / 100))));
views.get("rsspanel").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("rsspanel").vw.setTop((int)((0.0 * height) + (0.0 * 0 / 100)));
 
}
}
