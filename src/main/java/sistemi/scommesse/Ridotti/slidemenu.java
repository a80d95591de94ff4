/*
 * A slide-in side menu built in code on top of an activity. It has a panel that slides in from the
 * left, holding a header with an icon and a version label above a list of entries. A full-screen
 * transparent back panel sits behind it and catches taps outside the menu. `_initialize` must run
 * first because it creates the BA context and every view. After that, `_addmenuitem` fills the
 * list, and `_showmenu` and `_hidemenu` move both panels and start the animations. Tapping an
 * entry or the back panel closes the menu and asks `main` to run `changeMenu`, and a tapped entry
 * also raises `<eventname>_Click` on the listener.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class slidemenu extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           /**
            * Static table of this class's subs, loaded by reflection for the first instance and
            * then shared by all later instances.
            */
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
        /**
         * Creates the BA context only once per instance, then runs `_class_globals` so every view
         * field is a fresh, uninitialized wrapper before `_initialize` sets them up.
         */
        private void innerInitialize(BA _ba) throws Exception {
            if (ba == null) {
                ba = new BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.slidemenu");
                if (htSubs == null) {
                    ba.loadHtSubs(this.getClass());
                    htSubs = ba.htSubs;
                }
                
            }
            // In shell mode the globals sub is called directly by reflection; otherwise it is
            // raised as the `class_globals` event through BA.
            if (BA.isShellModeRuntimeCheck(ba)) 
                   this.getClass().getMethod("_class_globals", sistemi.scommesse.Ridotti.slidemenu.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
        }

             public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlheader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblauthor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbackpanel = null;
/**
 * The listener object and event prefix set by `_initialize`; `_mlistview_itemclick` calls
 * `<_eventname>_Click` on `_eventsmodule`.
 */
public Object _eventsmodule = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
/**
 * The in animation slides the panel from -w to 0; the out animation uses prefix "Out", so its end
 * fires `_out_animationend`.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _in_animation = null;
public anywheresoftware.b4a.objects.AnimationWrapper _out_animation = null;
public sistemi.scommesse.Ridotti.main _main = null;
public sistemi.scommesse.Ridotti.pronostico _pronostico = null;
public sistemi.scommesse.Ridotti.rssreader _rssreader = null;
public sistemi.scommesse.Ridotti.ricerca_squadre _ricerca_squadre = null;
public sistemi.scommesse.Ridotti.ricerca_squadre_bollette _ricerca_squadre_bollette = null;
public sistemi.scommesse.Ridotti.crea_bollette _crea_bollette = null;
public sistemi.scommesse.Ridotti.compila_sistema _compila_sistema = null;
public sistemi.scommesse.Ridotti.downloaderimage _downloaderimage = null;
public sistemi.scommesse.Ridotti.imagedownloader _imagedownloader = null;
public sistemi.scommesse.Ridotti.sviluppo_sistema _sviluppo_sistema = null;
public sistemi.scommesse.Ridotti.firebasemessaging _firebasemessaging = null;
public sistemi.scommesse.Ridotti.goplaystore _goplaystore = null;
public sistemi.scommesse.Ridotti.starter _starter = null;
public sistemi.scommesse.Ridotti.sviluppo_bollette _sviluppo_bollette = null;
public sistemi.scommesse.Ridotti.statemanager _statemanager = null;
public sistemi.scommesse.Ridotti.size _size = null;
public sistemi.scommesse.Ridotti.httputils2service _httputils2service = null;
/**
 * Appends one list row showing `_text`, with an empty second line that `_initialize` hides.
 * `_value` is stored as the row's value and is later passed to the `_Click` event.
 */
public String  _addmenuitem(String _text,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon,Object _value) throws Exception{
slidemenu._actionitem _ai = null;
_ai = new sistemi.scommesse.Ridotti.slidemenu._actionitem();
_ai.Initialize();
_ai.Text /*String*/  = _text;
_ai.Image /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/  = _icon;
_ai.Value /*Object*/  = _value;
// A bitmap that was never initialized is replaced by null, so the row shows text with no image.
if (__c.Not(_icon.IsInitialized())) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(__c.Null),_value);
 }else {
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_text),BA.ObjectToCharSequence(""),_icon.getObject(),_value);
 };
return "";
}
public String  _class_globals() throws Exception{
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlheader = new anywheresoftware.b4a.objects.PanelWrapper();
_lblauthor = new anywheresoftware.b4a.objects.LabelWrapper();
_lblname = new anywheresoftware.b4a.objects.LabelWrapper();
_lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
_ivicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventsmodule = new Object();
_eventname = "";
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_in_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
_out_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
return "";
}
/**
 * Builds a top-to-bottom gradient from blue to light green, with rounded corners.
 */
public anywheresoftware.b4a.objects.drawable.GradientDrawable  _creategradient(String _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _clrs = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_clrs = new int[2];
_clrs[0] = __c.Colors.Blue /*int*/ ;
_clrs[1] = __c.Colors.ARGB(255,169,234,168);
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_clrs);
// The radius arrives as text and is parsed with `Double.parseDouble`, so a non-numeric string
// throws `NumberFormatException`.
_gd.setCornerRadius((float) (Double.parseDouble(_radius)));
return _gd;
}
/**
 * Returns at once when the menu is already hidden; visibility only turns false when the out
 * animation ends.
 */
public String  _hidemenu() throws Exception{
if (__c.Not(_ismenuvisible /*boolean*/ ())) { 
if (true) return "";};
// Both panels are parked one width to the left of the screen, so the back panel stops catching
// touches.
_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setLeft(-_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth());
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setLeft(-_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth());
// With w = 300 and a panel 300 wide, the panel now sits at -300 and the out animation starts
// drawing it shifted +300. It slides from 0 back to -300 over 200 ms, and then `_out_animationend`
// hides it.
_out_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .Start((android.view.View)(_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getObject()));
return "";
}
/**
 * `_t` is the menu's top offset and `_w` its width, in pixels. This must run before any other
 * method, since they all use the views and the `ba` created here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _eventlistener,String _eventname2,int _t,int _w) throws Exception{
// Must come first: every `Initialize(ba, ...)` below needs the BA context built here.
innerInitialize(_ba);
int _activitywidth = 0;
_activitywidth = _activity.getWidth();
_eventsmodule /*Object*/  = _eventlistener;
_eventname /*String*/  = _eventname2;
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .Initialize(ba,"mSlidePanel");
_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .Initialize(ba,"");
_ivicon /*anywheresoftware.b4a.objects.ImageViewWrapper*/ .Initialize(ba,"");
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .Initialize(ba,"mListView");
// Rows use the two-line layout with the second line hidden and the first label filling the full
// 40dip row height.
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().SecondLabel.setVisible(__c.False);
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().setItemHeight(__c.DipToCurrent(40));
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setHeight(_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().getItemHeight());
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTop(0);
// item text size follows the activity width in pixels
if (_activitywidth>=240 && _activitywidth<=480) { 
// Example: an 800-pixel activity falls in the 721–1024 range and gets size 16; widths below 240 or
// above 1920 match no branch and keep the default size.
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(14);
 }else if(_activitywidth>=481 && _activitywidth<=721) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(16);
 }else if(_activitywidth>=721 && _activitywidth<=1024) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(16);
 }else if(_activitywidth>=1025 && _activitywidth<=1280) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(16);
 }else if(_activitywidth>=1281 && _activitywidth<=1536) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(18);
 }else if(_activitywidth>=1537 && _activitywidth<=1920) { 
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextSize(18);
 };
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().ImageView.SetLayout(__c.DipToCurrent(13),__c.DipToCurrent(13),__c.DipToCurrent(24),__c.DipToCurrent(24));
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .setColor(__c.Colors.White);
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getTwoLinesAndBitmap().Label.setTextColor(__c.Colors.Blue);
// The translation distance equals the menu width, so the panel starts fully off-screen on the left
// and ends in place after 250 ms.
_in_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .InitializeTranslate(ba,"",(float) (-_w),0,0,0);
_in_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .setDuration((long) (250));
_out_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .InitializeTranslate(ba,"Out",(float) (_w),0,0,0);
_out_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .setDuration((long) (200));
// The slide panel fills the height below the top offset: with `_t` = 100 on a 1000-pixel-high
// activity it is 900 tall.
_activity.AddView((android.view.View)(_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getObject()),0,_t,_w,__c.PerYToCurrent(100,ba)-_t);
_lblname /*anywheresoftware.b4a.objects.LabelWrapper*/ .Initialize(ba,"View");
_lblname /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextColor(__c.Colors.White);
_lblname /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextSize(12);
_lblname /*anywheresoftware.b4a.objects.LabelWrapper*/ .setGravity(__c.Gravity.LEFT);
_lblauthor /*anywheresoftware.b4a.objects.LabelWrapper*/ .Initialize(ba,"View");
_lblauthor /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextColor(__c.Colors.White);
_lblauthor /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextSize(10);
_lblauthor /*anywheresoftware.b4a.objects.LabelWrapper*/ .setGravity(__c.Gravity.LEFT);
_lblname /*anywheresoftware.b4a.objects.LabelWrapper*/ .setText(BA.ObjectToCharSequence(""));
_lblauthor /*anywheresoftware.b4a.objects.LabelWrapper*/ .setText(BA.ObjectToCharSequence("by Example Studio"));
_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .Initialize(ba,"mBackPanel");
_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setColor(__c.Colors.Transparent);
// The back panel covers the whole activity but starts at -100%x, off-screen, until `_showmenu`
// moves it to 0.
_activity.AddView((android.view.View)(_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getObject()),-__c.PerXToCurrent(100,ba),0,__c.PerXToCurrent(100,ba),__c.PerYToCurrent(100,ba));
_ivicon /*anywheresoftware.b4a.objects.ImageViewWrapper*/ .setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"icon.png").getObject());
_ivicon /*anywheresoftware.b4a.objects.ImageViewWrapper*/ .setGravity(__c.Gravity.FILL);
// On activities from 1281 to 1920 pixels wide, the header icon is cleared again, so no image is
// shown there.
if (_activitywidth>=1281 && _activitywidth<=1920) { 
_ivicon /*anywheresoftware.b4a.objects.ImageViewWrapper*/ .setBitmap((android.graphics.Bitmap)(__c.Null));
 };
String _appversion = __c.Application.getVersionName();
_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .Initialize(ba,"View");
_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextColor(__c.Colors.White);
_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .setTextSize(10);
_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .setGravity(__c.Gravity.LEFT);
_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .setText(BA.ObjectToCharSequence("Ver: "+_appversion));
_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .setColor(__c.Colors.ARGB(190,104,82,208));
// The header takes the top 25%y of the slide panel; it is added before its children, because their
// sizes are computed from its width and height.
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getObject()),0,0,_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth(),__c.PerYToCurrent(25,ba));
_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_ivicon /*anywheresoftware.b4a.objects.ImageViewWrapper*/ .getObject()),__c.PerXToCurrent(10,ba),__c.DipToCurrent(0),_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth()-__c.PerXToCurrent(27,ba),_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight());
// Placed 20dip above the header's bottom but 25dip tall, so the version label extends 5dip below
// the header.
_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_lblversion /*anywheresoftware.b4a.objects.LabelWrapper*/ .getObject()),__c.DipToCurrent(20),_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()-__c.DipToCurrent(20),_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth(),__c.DipToCurrent(25));
// The list fills the rest of the slide panel under the header.
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .AddView((android.view.View)(_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .getObject()),0,_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight(),_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getWidth(),_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight()-_pnlheader /*anywheresoftware.b4a.objects.PanelWrapper*/ .getHeight());
// The menu starts hidden; `_ismenuvisible` reads this flag.
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setVisible(__c.False);
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .setScrollingBackgroundColor(__c.Colors.Yellow);
_mlistview /*anywheresoftware.b4a.objects.ListViewWrapper*/ .setFastScrollEnabled(__c.True);
return "";
}
/**
 * Reads only the slide panel's visibility, so it stays true during the 200 ms out animation and
 * `_showmenu` does nothing in that time.
 */
public boolean  _ismenuvisible() throws Exception{
return _mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getVisible();
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
// action 1 is a finger lifted: a tap beside the menu closes it
if (_action==android.view.MotionEvent.ACTION_UP) { 
_hidemenu();
// After closing, `main`'s `changeMenu` sub is run; the same call follows an item click.
__c.CallSubNew(ba,main.getObject(),"changeMenu");
 };
return "";
}
/**
 * Closes the menu before dispatching, so the listener's handler runs with the menu already sliding
 * away.
 */
public String  _mlistview_itemclick(int _position,Object _value) throws Exception{
_hidemenu();
__c.CallSubNew(ba,main.getObject(),"changeMenu");
String _eventm = _eventname /*String*/ +"_Click";
// The click event is raised only if the listener defines `<eventname>_Click`; otherwise the tap
// just closes the menu.
if (__c.SubExists(ba,_eventsmodule /*Object*/ ,_eventm)) { 
__c.CallSubNew2(ba,_eventsmodule /*Object*/ ,_eventm,_value);
 };
return "";
}
/**
 * Fired at the end of the out animation; it is the only place, apart from setup, that sets the
 * menu hidden.
 */
public String  _out_animationend() throws Exception{
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setVisible(__c.False);
return "";
}
public String  _showmenu() throws Exception{
if (_ismenuvisible /*boolean*/ ()==__c.True) { 
if (true) return "";};
// The back panel is raised first, and then the slide panel, so the menu ends up above the back
// panel and the back panel above the activity's other views.
_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .BringToFront();
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .BringToFront();
_mbackpanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setLeft(0);
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setLeft(0);
_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .setVisible(__c.True);
_in_animation /*anywheresoftware.b4a.objects.AnimationWrapper*/ .Start((android.view.View)(_mslidepanel /*anywheresoftware.b4a.objects.PanelWrapper*/ .getObject()));
return "";
}
/**
 * Holds one entry's text, image and value; `Initialize` sets empty defaults and marks it
 * initialized.
 */
public static class _actionitem{
public boolean IsInitialized;
public String Text;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
public Object Value;
public void Initialize() {
IsInitialized = true;
Text = "";
Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
Value = new Object();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Stores the sender for the current call and reports `SubNotFound` for any name, so no sub is run
 * from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
