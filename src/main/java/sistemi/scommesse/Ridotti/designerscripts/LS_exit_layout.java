/*
 * Lays out a full-screen pexit panel and the views inside it, deriving each child's position from
 * pexit's size or from the scale factor. pexit is sized first because the later lines read its
 * width and height. No scaleAll call is made here.
 */
package sistemi.scommesse.Ridotti.designerscripts;

public class LS_exit_layout{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pexit").vw.setVisible(anywheresoftware.b4a.BA.parseBoolean("true"));
views.get("pexit").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("pexit").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
views.get("pexit").vw.setTop((int)((0.0 * width) + (0 * 0 / 100)));
views.get("pexit").vw.setHeight((int)((1.0 * height) - (1.0 * 0 / 100) - ((0 * height) + (0 * 100 / 100))));
views.get("imageview1").vw.setTop((int)((65.0 * scale) + (75 * 0 / 100)));
// imageview1 is the panel height minus 265*scale tall and 1.5 times taller than wide. With height
// 800, scale 2 and width 480 it is 270 by 180 at left 150.
views.get("imageview1").vw.setHeight((int)((views.get("pexit").vw.getHeight()) - (265.0 * scale)));
views.get("imageview1").vw.setWidth((int)(views.get("imageview1").vw.getHeight()/1.5));
views.get("imageview1").vw.setLeft((int)((views.get("pexit").vw.getWidth()-views.get("imageview1").vw.getWidth()) / 2.0));
views.get("btn_no").vw.setLeft((0 * width) + (0 * 0 / 100));
views.get("btn_no").vw.setWidth((int)((0.49 * width) - (0 * 100 / 100) - ((0 * width) + (0 * 0 / 100))));
// Both buttons sit on the bottom 40*scale of pexit, and each is 49% of the layout width.
views.get("btn_no").vw.setTop((int)((views.get("pexit").vw.getHeight()) - (40.0 * scale) - (0 * 0 / 100)));
views.get("btn_no").vw.setHeight((int)((40.0 * scale)));
views.get("btn_si").vw.setWidth((int)((0.49 * width) - (0 * 100 / 100) - ((0 * width) + (0 * 0 / 100))));
// btn_si's width must be set before this line reads it; its right edge ends one scale unit short
// of pexit's right side. For example, width 480 and scale 2 give left 480 - 235 - 2 = 243.
views.get("btn_si").vw.setLeft((int)((views.get("pexit").vw.getWidth()-views.get("btn_si").vw.getWidth()) - (1.0 * scale) - (0 * 0 / 100)));
views.get("btn_si").vw.setTop((int)((views.get("pexit").vw.getHeight()) - (40.0 * scale) - (0 * 0 / 100)));
views.get("btn_si").vw.setHeight((int)((40.0 * scale)));
views.get("lab_pub").vw.setTop((int)((4.0 * scale) + (0 * 0 / 100)));
views.get("lab_pub").vw.setHeight((int)((57.0 * scale)));
views.get("lab_pub").vw.setWidth((int)((0.8 * width) - (0 * 100 / 100) - ((0 * width) + (0 * 0 / 100))));
// A left edge at 10% with 80% width centers lab_pub horizontally.
views.get("lab_pub").vw.setLeft((int)((0.1 * width) + (0 * 0 / 100)));
views.get("imageview2").vw.setTop((int)((views.get("pexit").vw.getHeight()) - (135.0 * scale) - (0 * 0 / 100)));
views.get("imageview2").vw.setHeight((int)((50.0 * scale)));
views.get("imageview2").vw.setWidth((int)((320.0 * scale) - (0 * 100 / 100) - ((0 * width) + (0 * 0 / 100))));
views.get("imageview2").vw.setLeft((int)((views.get("pexit").vw.getWidth()-views.get("imageview2").vw.getWidth()) / 2.0));
views.get("mp3_title").vw.setTop((int)((240.0 * scale) + (0 * 0 / 100)));
views.get("mp3_title").vw.setHeight((int)((50.0 * scale)));
views.get("mp3_title").vw.setWidth((int)((1.0 * width) + (0.0 * 100 / 100)));
views.get("mp3_title").vw.setLeft((int)((0.0 * width) + (0.0 * 100 / 100)));
// The expression reduces to btn_no's top minus 35*scale, so with its 30*scale height lexit ends
// 5*scale above the buttons. Scale 2 with a button top of 720 gives top 650.
views.get("lexit").vw.setTop((int)(((1.0 * height)) - ((1.0 * height)-views.get("btn_no").vw.getTop() + (35.0 * scale) - (0 * 0 / 100))));
views.get("lexit").vw.setHeight((int)((30.0 * scale)));
views.get("lexit").vw.setWidth((int)((views.get("pexit").vw.getWidth()) + (0.0 * scale) - (0 * 100 / 100) - ((0 * width) + (0.0 * scale) - (0 * 0 / 100))));
views.get("lexit").vw.setLeft((int)((0.0 * scale) + (0.0 * 100 / 100)));
 
}
}
