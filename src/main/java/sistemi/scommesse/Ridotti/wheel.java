/*
 * A scrolling picker wheel: a ScrollView of fixed-height text rows inside a panel, with a cover
 * image drawn on top, that settles on one item and reports it to its owner. Settings come from
 * _configure in code or from a designer label in _designercreateview. Item setters fill _items,
 * and _init_view or _updatepanelheight sizes the content to the item count plus two rows and
 * rebuilds the rows through _filllabels. Scrolling rounds the offset to a whole row in
 * _sv_scrollchanged, then the timer tick moves the view to that offset and raises the owner's
 * _Roll event with the chosen text. With duplicates on, _items holds a copy of the last item
 * before the first and of the first after the last, and the scroll handler jumps between those
 * copies so the list wraps.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class wheel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it and
     * later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only on the first call, so a second _initialize keeps it and
        // only resets globals, target and event name.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.wheel");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Globals are reset on every initialize, through reflection in shell mode and through the
        // event system otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", sistemi.scommesse.Ridotti.wheel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Height of one row in pixels; every offset-to-index step divides by it, so it must be above
     * zero before any scroll or selection call.
     */
    public int _itemheight = 0;
    public int _scrolloffset = 0;
    public int _contentheight = 0;
    public int _textsize = 0;
    public int _gravity = 0;
    public int _timerinterval = 0;
    public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _cover = null;
    public Object _parent = null;
    public anywheresoftware.b4a.objects.LabelWrapper _label = null;
    public long _textcolor = 0L;
    public long _backcolor = 0L;
    public String[] _items = null;
    public String _eventname = "";
    public anywheresoftware.b4a.objects.Timer _tmr = null;
    public boolean _addduplicates = false;
    public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _ts = null;
    /**
     * True when settings came from the designer; it changes where the cover is placed.
     */
    public boolean _des_flag = false;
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
 * Returns the outer panel, which holds both the scroll view and the cover.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper getView() throws Exception {
    return anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)_panel.getObject());
}
public String  _class_globals() throws Exception{
_itemheight = 0;
_scrolloffset = 0;
_contentheight = 0;
_textsize = 0;
_gravity = 0;
_timerinterval = 0;
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_cover = new anywheresoftware.b4a.objects.ImageViewWrapper();
_parent = new Object();
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_textcolor = 0L;
_backcolor = 0L;
// Two empty strings serve as items until a setter replaces the array.
_items = new String[2];
java.util.Arrays.fill(_items,"");
_eventname = "";
_tmr = new anywheresoftware.b4a.objects.Timer();
_addduplicates = false;
_ts = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_des_flag = false;
return "";
}
/**
 * Path for a wheel made in code: style defaults, then _loaditems fills the items and builds the
 * views, so _initialize must run first.
 */
public String  _configure(int _itemheightp,boolean _duplicates,Object _cb) throws Exception{
_itemheight = _itemheightp;
_addduplicates = _duplicates;
_textsize = 24;
_textcolor = __c.Colors.Black;
_backcolor = __c.Colors.ARGB(255,169,211,168);
_gravity = __c.Gravity.CENTER;
_ts.setObject(__c.Typeface.DEFAULT);
_timerinterval = 1000;
// This timer has no event name yet; _init_view initializes it again with the "tmr" name and the
// stored interval.
_tmr.Initialize(ba,"");
_des_flag = __c.False;
_panel.Initialize(ba,"");
_loaditems(_cb);
return "";
}
/**
 * Path for a designer wheel: it keeps the designer panel and reads height, duplicate flag and
 * style from the label, but builds no rows itself.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
_panel = _base;
// the label text holds "itemHeight,addDuplicates", a single height or a single flag
if ((_lbl.getText()).equals("") == false) { 
// Example: "40,true" gives height 40 with duplicates on; "40" gives height 40 with duplicates on;
// "false" takes the height from the label and turns duplicates off.
if (_lbl.getText().contains(",")) { 
String[] _jnk = null;
_jnk = __c.Regex.Split(",",_lbl.getText());
if (__c.IsNumber(_jnk[0])) { 
_itemheight = (int) (Double.parseDouble(_jnk[0]));};
if (_jnk[1].toLowerCase().equals("true")) { 
_addduplicates = __c.True;}
else {
_addduplicates = __c.False;};
 }else {
if (__c.IsNumber(_lbl.getText())) { 
_itemheight = (int) (Double.parseDouble(_lbl.getText()));
_addduplicates = __c.True;
 }else {
// A label 160 pixels high gives (int)(160/3.2) = 50, so about three rows fit in the label's
// height.
_itemheight = (int) (_lbl.getHeight()/3.2);
if (_lbl.getText().toLowerCase().equals("true")) { 
_addduplicates = __c.True;}
else {
_addduplicates = __c.False;};
 };
 };
 }else {
_itemheight = (int) (_lbl.getHeight()/3.2);
_addduplicates = __c.True;
 };
_textsize = (int) (_lbl.getTextSize());
_textcolor = _lbl.getTextColor();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_lbl.getObject()));
// the background colour is read from the label's own drawing
_backcolor = _c.getBitmap().GetPixel(1,1);
_gravity = _lbl.getGravity();
_ts.setObject(_lbl.getTypeface());
_timerinterval = 1000;
_des_flag = __c.True;
return "";
}
/**
 * FullScroll moves the view to one end; when the timer ticks, the view is set to whatever
 * _scrolloffset holds then.
 */
public String  _scrolltoedge(boolean _is_top) throws Exception{
_sv.FullScroll(_is_top);
_tmr.setEnabled(__c.True);
return "";
}
/**
 * Item k's row starts at (k+1)*_itemheight, so offset k*_itemheight leaves one row above it and
 * truncating gives k. Example: offset 100 at height 50 gives index 2.
 */
public int  _getselectedindex() throws Exception{
return (int) (_scrolloffset/(double)_itemheight);
}
public String  _init_view() throws Exception{
int _s = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_s = _items.length;
// The two extra rows are blank space before and after the items.
_contentheight = (_s+2)*_itemheight;
_sv.Initialize2(ba,_contentheight,"sv");
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _sv.getObject();
// Reflection hides the vertical scroll bar, which the wrapper does not expose.
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(__c.False),"java.lang.boolean");
_panel.AddView((android.view.View)(_sv.getObject()),0,0,-1,-1);
_sv.getPanel().Initialize(ba,"");
_sv.setEnabled(__c.True);
_sv.getPanel().setColor((int) (_backcolor));
_filllabels(_s);
// The cover is added after the rows so it is drawn over them.
_cover.Initialize(ba,"");
_cover.SetBackgroundImageNew(__c.LoadBitmap(__c.File.getDirAssets(),"cover.png").getObject());
_cover.setGravity(__c.Gravity.FILL);
// A designer wheel's cover starts 2 dip above the panel and is 3 dip taller than it; a coded
// wheel's cover starts 1 dip up and fills the panel.
if (_des_flag) { 
_panel.AddView((android.view.View)(_cover.getObject()),0,-__c.DipToCurrent(2),-1,_panel.getHeight()+__c.DipToCurrent(3));
 }else {
_panel.AddView((android.view.View)(_cover.getObject()),0,-__c.DipToCurrent(1),-1,-1);
 };
// From here on the timer raises _tmr_tick; it stays off until a scroll or a scroll call turns it
// on.
_tmr.Initialize(ba,"tmr",_timerinterval);
_tmr.setEnabled(__c.False);
return "";
}
/**
 * Must run before any other call: it creates the BA context and sets the target and prefix for the
 * _ScrollChanged and _Roll events.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget,String _eventname) throws Exception{
innerInitialize(_ba);
_parent = _eventtarget;
this._eventname = _eventname;
return "";
}
/**
 * The count argument is the number of labels to add. Each call replaces the labels added before
 * with a fresh set in the current style.
 */
public String  _filllabels(int _count) throws Exception{
int _i = 0;
_sv.getPanel().RemoveAllViews();
{
final int step4 = 1;
final int limit4 = _count-1;
_i = 0 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
// Initialize makes a new native label each pass, so the field ends up holding only the last row
// while every row stays in the panel.
_label.Initialize(ba,"");
_label.setText(BA.ObjectToCharSequence(_items[_i]));
_label.setTextColor((int) (_textcolor));
_label.setColor((int) (_backcolor));
_label.setTextSize((float) (_textsize));
_label.setGravity(_gravity);
_label.setTypeface(_ts.getObject());
// the first row is left empty above the items
_sv.getPanel().AddView((android.view.View)(_label.getObject()),0,(_i+1)*_itemheight,_sv.getPanel().getWidth(),_itemheight);
 }
};
return "";
}
/**
 * Uses the same index as _getselectedindex; with duplicates on this may be a copy, whose text
 * matches its original.
 */
public String  _getselecteditem() throws Exception{
return _items[(int) (_scrolloffset/(double)_itemheight)];
}
/**
 * Needed after the item count changes, since the style setters rebuild rows but keep the old
 * content height.
 */
public String  _updatepanelheight() throws Exception{
int _s = 0;
_s = _items.length;
_contentheight = (_s+2)*_itemheight;
_sv.getPanel().setHeight(_contentheight);
_filllabels(_s);
return "";
}
/**
 * Sets four style values and rebuilds the rows once instead of once per value.
 */
public String  _setstyle(int _pbackcolor,int _ptextcolor,int _ptextsize,int _pgravity) throws Exception{
_backcolor = _pbackcolor;
_textcolor = _ptextcolor;
_textsize = _ptextsize;
_gravity = _pgravity;
_filllabels(_items.length);
return "";
}
/**
 * Only stores the target offset; the view moves when the timer ticks, _timerinterval milliseconds
 * later.
 */
public String  _scrolltoindex(int _index) throws Exception{
_scrolloffset = _itemheight*_index;
_tmr.setEnabled(__c.True);
return "";
}
/**
 * Stops at the first exact match, so with duplicates on the last item's text matches the leading
 * copy at index 0; no match leaves everything as is.
 */
public String  _scrolltoitem(String _itemtext) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _items.length-1;
_i = 0 ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (_itemtext.equals(_items[_i])) { 
_scrolltoindex(_i);
break;
 };
 }
};
return "";
}
public String  _settextsize(int _ptextsize) throws Exception{
_textsize = _ptextsize;
_filllabels(_items.length);
return "";
}
public String  _setbackgroundimage(String _dirpath,String _filename) throws Exception{
_cover.SetBackgroundImageNew(__c.LoadBitmap(_dirpath,_filename).getObject());
return "";
}
public String  _settimerinterval(int _interval) throws Exception{
_timerinterval = _interval;
// Changes the running timer as well as the stored value.
_tmr.setInterval(_timerinterval);
return "";
}
public String  _setgravity(int _pgravity) throws Exception{
_gravity = _pgravity;
_filllabels(_items.length);
return "";
}
/**
 * A java.util.List goes through _setitemsfromlist; anything else is cast to String[], and the cast
 * throws for other types.
 */
public String  _loaditems(Object _cb) throws Exception{
anywheresoftware.b4a.objects.collections.List _jnk = null;
String[] _jnk2 = null;
if (_cb instanceof java.util.List) { 
_jnk = new anywheresoftware.b4a.objects.collections.List();
_jnk.setObject((java.util.List)(_cb));
_setitemsfromlist(_jnk);
 }else {
_jnk2 = new String[0];
java.util.Arrays.fill(_jnk2,"");
_jnk2 = (String[])(_cb);
// two values are read as a min/max range
if (_jnk2.length>2) { 
_setitemsfromarray(_jnk2);
 }else {
_setitemrange((int) (Double.parseDouble(_jnk2[0])),(int) (Double.parseDouble(_jnk2[1])));
 };
 };
_init_view();
return "";
}
/**
 * Rebuilds the rows at the new height, but _contentheight keeps its old value until
 * _updatepanelheight runs.
 */
public String  _setitemheight(int _height) throws Exception{
_itemheight = _height;
_filllabels(_items.length);
return "";
}
public String  _settextcolor(int _color) throws Exception{
_textcolor = _color;
_filllabels(_items.length);
return "";
}
public String  _setbackcolor(int _color) throws Exception{
_backcolor = _color;
_filllabels(_items.length);
return "";
}
public String  _settypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper _p) throws Exception{
_ts = _p;
_filllabels(_items.length);
return "";
}
/**
 * Example with duplicates on: a,b,c becomes c,a,b,c,a. In that mode the array needs at least one
 * element.
 */
public String  _setitemsfromarray(String[] _arr) throws Exception{
int _i = 0;
if (_addduplicates) { 
// the last item is repeated first and the first item last, so the wheel can wrap around
_items = new String[_arr.length+2];
java.util.Arrays.fill(_items,"");
_items[0] = _arr[_arr.length-1];
{
final int step5 = 1;
final int limit5 = _items.length-2;
_i = 1 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_items[_i] = _arr[_i-1];
 }
};
_items[_items.length-1] = _arr[0];
 }else {
_items = new String[_arr.length];
java.util.Arrays.fill(_items,"");
{
final int step10 = 1;
final int limit10 = _items.length-1;
_i = 0 ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_items[_i] = _arr[_i];
 }
};
 };
return "";
}
/**
 * With duplicates on, min=1 and max=3 give 3,1,2,3,1 (length max-min+3). With duplicates off they
 * give 1,2,3. With duplicates off, max below min gives a negative or zero length.
 */
public String  _setitemrange(int _min,int _max) throws Exception{
int _i = 0;
int _jnk = 0;
String[] _j = null;
if (_addduplicates) { 
_jnk = _max-_min;
_j = new String[3+_jnk];
java.util.Arrays.fill(_j,"");
_j[0] = BA.NumberToString(_max);
{
final int step7 = 1;
final int limit7 = _j.length-2;
_i = 1 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_j[_i] = BA.NumberToString(_i+_min-1);
 }
};
_j[_j.length-1] = BA.NumberToString(_min);
_items = _j;
 }else {
_jnk = _max-_min+1;
_j = new String[_jnk];
java.util.Arrays.fill(_j,"");
{
final int step12 = 1;
final int limit12 = _j.length-1;
_i = 0 ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_j[_i] = BA.NumberToString(_i+_min);
 }
};
_items = _j;
 };
return "";
}
/**
 * Builds the same layout as _setitemsfromarray, turning each list element into a string.
 */
public String  _setitemsfromlist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
String[] _jnk = null;
if (_addduplicates) { 
_jnk = new String[_l.getSize()+2];
java.util.Arrays.fill(_jnk,"");
_jnk[0] = BA.ObjectToString(_l.Get(_l.getSize()-1));
{
final int step4 = 1;
final int limit4 = _l.getSize();
_i = 1 ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_jnk[_i] = BA.ObjectToString(_l.Get(_i-1));
 }
};
// Index size+1 is the last slot, which holds the first element again.
_jnk[_l.getSize()+1] = BA.ObjectToString(_l.Get(0));
_items = _jnk;
 }else {
_jnk = new String[_l.getSize()];
java.util.Arrays.fill(_jnk,"");
{
final int step9 = 1;
final int limit9 = _jnk.length-1;
_i = 0 ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_jnk[_i] = BA.ObjectToString(_l.Get(_i));
 }
};
_items = _jnk;
 };
return "";
}
/**
 * Example without duplicates at height 50: offset 74 gives floor(1.48+0.5) = 1, so 50; offset 75
 * gives 2, so 100.
 */
public String  _sv_scrollchanged(int _secondoffset) throws Exception{
int _i = 0;
_i = 0;
if (_addduplicates) { 
// near either end the view jumps to the duplicate at the other end
if (_secondoffset>_contentheight-3.4*_itemheight) { 
_scrolloffset = _itemheight;
_sv.setScrollPosition(_scrolloffset);
 }else if(_secondoffset<0.6*_itemheight) { 
_scrolloffset = (int) (_contentheight-3.6*_itemheight);
_sv.setScrollPosition(_scrolloffset);
 }else {
_i = (int) (__c.Floor(_secondoffset/(double)_itemheight+0.5)*_itemheight);
_scrolloffset = _i;
 };
 }else {
_scrolloffset = (int) (__c.Floor(_secondoffset/(double)_itemheight+0.5)*_itemheight);
 };
// The parent gets the row index as a double; it has a fraction (.4) right after the jump from the top.
if (__c.SubExists(ba,_parent,_eventname+"_ScrollChanged")) { 
__c.CallSubNew2(ba,_parent,_eventname+"_ScrollChanged",(Object)(_scrolloffset/(double)_itemheight));
 };
// Every scroll turns the timer on, so the view is set to the snapped offset when it next ticks.
_tmr.setEnabled(__c.True);
return "";
}
public String  _tmr_tick() throws Exception{
// Moves the view to the snapped offset, then turns the timer off so it fires once per scroll or
// scroll call.
_sv.setScrollPosition(_scrolloffset);
_tmr.setEnabled(__c.False);
if (__c.SubExists(ba,_parent,_eventname+"_Roll")) { 
// The owner's _Roll receives the text of the item at the current offset.
__c.CallSubNew2(ba,_parent,_eventname+"_Roll",(Object)(_items[(int) (_scrolloffset/(double)_itemheight)]));
 };
return "";
}
/**
 * This setter and the two after it store the items, then resize the content and rebuild the rows.
 */
public String  _setitemsandrefresh(String[] _arr) throws Exception{
_setitemsfromarray(_arr);
_updatepanelheight();
return "";
}
public String  _setitemrangeandrefresh(int _min,int _max) throws Exception{
_setitemrange(_min,_max);
_updatepanelheight();
return "";
}
public String  _setitemsandrefreshfromlist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
_setitemsfromlist(_l);
_updatepanelheight();
return "";
}
/**
 * Stores the sender and answers SubNotFound for every name, so this method runs no sub.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
