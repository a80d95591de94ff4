/*
 * Lays out a card: panel1 spans the width less a 10*scale margin, imaget is centred at its top,
 * and the title, data and message panels stack below it, each holding a label as wide as the
 * panel. Later positions read heights and widths set by earlier steps, so the statements must keep
 * this order, and a name missing from views makes get return null and the call throw.
 */
package sistemi.scommesse.Ridotti.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_rss {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3d);
		LayoutBuilder.scaleAll(views);
		// With width 400 and scale 1, panel1 is 390 wide at left 5, which leaves 5 on each side.
		views.get("panel1").vw.setWidth((int)(1d * width - 10d * scale));
		views.get("panel1").vw.setLeft((int)(10d * scale / 2d));
		views.get("imaget").vw.setWidth((int)(1d * width - 100d * scale));
		views.get("imaget").vw.setLeft((int)(100d * scale / 2d));
		views.get("imaget").vw.setTop((int)(5d * scale));
		views.get("pnl_title").vw.setTop((int)(5d * scale + 5d * scale + views.get("imaget").vw.getHeight()));
		views.get("pnl_title").vw.setLeft((int)(10d * scale / 2d));
		views.get("pnl_title").vw.setWidth((int)(views.get("panel1").vw.getWidth() - 10d * scale));
		views.get("pnl_data").vw.setTop((int)(5d * scale + 5d * scale + views.get("imaget").vw.getHeight() + views.get("pnl_title").vw.getHeight()));
		views.get("pnl_data").vw.setLeft((int)(10d * scale / 2d));
		views.get("pnl_data").vw.setWidth((int)(views.get("panel1").vw.getWidth() - 10d * scale));
		views.get("lbl_title").vw.setLeft(0);
		views.get("lbl_title").vw.setWidth(views.get("pnl_title").vw.getWidth());
		views.get("lbl_data").vw.setLeft(0);
		views.get("lbl_data").vw.setWidth(views.get("pnl_data").vw.getWidth());
		// Sits below the title and data panels, with a third 5*scale margin.
		views.get("pnl_msg").vw.setTop((int)(5d * scale + 5d * scale + 5d * scale + views.get("imaget").vw.getHeight() + views.get("pnl_title").vw.getHeight() + views.get("pnl_data").vw.getHeight()));
		views.get("pnl_msg").vw.setLeft((int)(10d * scale / 2d));
		views.get("pnl_msg").vw.setWidth((int)(views.get("panel1").vw.getWidth() - 10d * scale));
		views.get("lbl_msg").vw.setLeft(0);
		views.get("lbl_msg").vw.setWidth(views.get("pnl_msg").vw.getWidth());
		// Adds three 5*scale gaps, a further 10*scale and the imaget, lbl_title, lbl_msg and
		// pnl_title heights; at scale 1 with heights 100, 40, 60 and 40 it comes to
		// 15+10+100+40+60+40=265.
		views.get("panel1").vw.setHeight((int)(5d * scale + 5d * scale + 5d * scale + views.get("imaget").vw.getHeight() + views.get("lbl_title").vw.getHeight() + views.get("lbl_msg").vw.getHeight() + 10d * scale + views.get("pnl_title").vw.getHeight()));
//End of generated code
	}
}
