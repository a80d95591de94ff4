/*
 * Scales an activity's views from a design size to the current screen size. _initscaling computes
 * per-axis factors into static fields that all methods share, then walks the view tree.
 * _resizeview multiplies each view's position and size by those factors and passes containers to
 * _resizechildren, which calls _resizeview on each child, so the two recurse depth-first.
 * _initscaling must run before any resize call, because the factors start at zero.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class size {
private static size mostCurrent = new size();
public static Object getObject() {
    // The module is used without an instance, so this call always throws.
    throw new RuntimeException("Code module does not support this method.");
}
 public static int  designWidth = 0; 
 public static int  designHeight = 0; 
 public static float  scaleX = 0f; 
 public static float  scaleY = 0f; 
public Common __c = null;
public main _main = null;
public pronostico _pronostico = null;
public rssreader _rssreader = null;
public ricerca_squadre _ricerca_squadre = null;
public ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public crea_bollette _crea_bollette = null;
public compila_sistema _compila_sistema = null;
public downloaderimage _downloaderimage = null;
public imagedownloader _imagedownloader = null;
public sviluppo_sistema _sviluppo_sistema = null;
public firebasemessaging _firebasemessaging = null;
public goplaystore _goplaystore = null;
public starter _starter = null;
public sviluppo_bollette _sviluppo_bollette = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;
 public static String  _initscaling(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,int _designwidth,int _designheight) throws Exception{
// the design size is given in dip and stored in pixels
designWidth = (int) (_designwidth*anywheresoftware.b4a.keywords.Common.Density);
designHeight = (int) (_designheight*anywheresoftware.b4a.keywords.Common.Density);
// landscape uses the design size as is, portrait swaps the axes
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,_ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,_ba)) { 
// Example: a 320x480 dip design at density 2 is 640x960 px. A 1920x1080 landscape screen then
// gives scaleX = 1920/640 = 3 and scaleY = 1080/(960-50) ≈ 1.19.
scaleX = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,_ba)/(double)designWidth);
scaleY = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,_ba)/(double)(designHeight-50));
 }else {
scaleX = (float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,_ba)/(double)designHeight);
scaleY = (float) (anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,_ba)/(double)(designWidth-50));
 };
// only the direct children; panels resize their own children
final int limit5 = _activity.getNumberOfViews()-1;
for (int i5 = 0; i5 <= limit5; i5++){
_resizeview(_ba,_activity.GetView(i5));
 }
;
return "";
}
public static String  _process_globals() throws Exception{
// Resets the shared factors. Until _initscaling runs again, _resizeview would collapse every view
// to zero size at the origin.
designWidth = 0;
designHeight = 0;
scaleX = 0f;
scaleY = 0f;
return "";
}
public static String  _resizechildren(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v1) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pw = null;
_pw = new anywheresoftware.b4a.objects.PanelWrapper();
// The cast needs a ViewGroup. _resizeview only calls this after its instanceof check.
_pw.setObject((android.view.ViewGroup)(_v1.getObject()));
{
final int step3 = 1;
final int limit3 = _pw.getNumberOfViews()-1;
for (int i3 = 0 ; (step3 > 0 && i3 <= limit3) || (step3 < 0 && i3 >= limit3); i3 = (0 + i3 + step3)  ) {
_resizeview(_ba,_pw.GetView(i3));
 }
};
return "";
}
public static String  _resizeview(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
// Each product is truncated to int, so a 15 px height at scaleY 1.19 becomes 17 px. A child's left
// and top are relative to its parent, and they are scaled by the same factors as the parent.
_v.SetLayout((int) (_v.getLeft()*scaleX),(int) (_v.getTop()*scaleY),(int) (_v.getWidth()*scaleX),(int) (_v.getHeight()*scaleY));
// containers get their children scaled as well
if (_v.getObjectOrNull() instanceof android.view.ViewGroup) { 
_resizechildren(_ba,_v);};
return "";
}
}
