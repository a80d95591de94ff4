/*
 * Builds a full-screen form: panel1 and panel2 cover the screen, a 20*scale datecl bar sits at the
 * top, listnation, listcampionati and listincontri stack below it with gaps of 1% of the height,
 * and okbtn is a 50*scale bar along the bottom. okbtn is placed before the lists because the last
 * list's height is computed from its top, and each list reads the top and height of the one above,
 * so the order of these statements matters.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_set_squadre {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		views.get("panel1").vw.setTop(0);
		views.get("panel1").vw.setLeft(0);
		views.get("panel1").vw.setWidth((int)((1d * width)));
		views.get("panel1").vw.setHeight((int)((1d * height)));
		views.get("okbtn").vw.setTop((int)((1d * height - 50d * scale)));
		views.get("okbtn").vw.setLeft(0);
		views.get("okbtn").vw.setHeight((int)(50d * scale));
		views.get("okbtn").vw.setWidth((int)((1d * width)));
		views.get("datecl").vw.setWidth((int)((1d * width)));
		views.get("datecl").vw.setHeight((int)((20d * scale)));
		views.get("datecl").vw.setLeft(0);
		views.get("datecl").vw.setTop(0);
		((LayoutBuilder.DesignerTextSizeMethod)(views.get("datecl").vw)).setTextSize(10);
		views.get("listnation").vw.setTop((int)((20d * scale)));
		views.get("listnation").vw.setLeft(0);
		views.get("listnation").vw.setHeight((int)((50d * scale)));
		views.get("listnation").vw.setWidth((int)((1d * width)));
		// The top is listnation's bottom plus 0.01*height, so at height 1000 and scale 1 it is
		// 20+50+10=80.
		views.get("listcampionati").vw.setTop((int)((views.get("listnation").vw.getTop()+views.get("listnation").vw.getHeight()+0.01d * height)));
		views.get("listcampionati").vw.setLeft(0);
		views.get("listcampionati").vw.setHeight((int)((50d * scale)));
		views.get("listcampionati").vw.setWidth((int)((1d * width)));
		views.get("listincontri").vw.setTop((int)((views.get("listcampionati").vw.getTop()+views.get("listcampionati").vw.getHeight()+0.01d * height)));
		views.get("listincontri").vw.setLeft(0);
		// Fills whatever space is left above okbtn; listnation's height stands in for
		// listcampionati's, since both are 50*scale. At height 1000 and scale 1, the list top is
		// 140, okbtn's top is 950, and the height comes to 950-80-50-20=800.
		views.get("listincontri").vw.setHeight((int)((views.get("okbtn").vw.getTop() - views.get("listcampionati").vw.getTop() - views.get("listnation").vw.getHeight()-0.02d * height)));
		views.get("listincontri").vw.setWidth((int)((1d * width)));
		views.get("listsistema").vw.setVisible(BA.parseBoolean("true"));
		views.get("panel2").vw.setTop(0);
		views.get("panel2").vw.setLeft(0);
		views.get("panel2").vw.setHeight((int)((1d * height)));
		views.get("panel2").vw.setWidth((int)((1d * width)));
//End of generated code
	}
}
