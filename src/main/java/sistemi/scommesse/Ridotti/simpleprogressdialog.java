/*
 * Shows and hides a small circular progress spinner over an activity, and keeps a table of 19
 * color maps. A caller creates the object and calls _initialize with the BA context and the parent
 * activity, then toggles the spinner with _showprogress and _hideprogress. _initialize first runs
 * innerInitialize, which links the instance to the BA runtime and runs _class_globals to create
 * the spinner object and the map array. It then calls _initcolors to fill the array, and sets up,
 * centers, styles and hides the spinner. The spinner field _p1 is the state that all three public
 * calls act on, so show and hide work only after _initialize.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance gets its own BA link in the inherited ba field on its first innerInitialize call,
 * while the method table in htSubs is shared by all instances.
 */
public class simpleprogressdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Maps sub names to methods. It is static so that the reflection over this class happens once:
     * the first instance through innerInitialize fills it, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA link only while ba is still null, so repeated calls reuse it. The
     * class_globals step below runs on every call, however, and so rebuilds _p1 and the palette
     * array each time.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.simpleprogressdialog");
            // Only the first instance to get here loads the table from this class by reflection
            // and stores it in the static field. Later instances hand the stored table to the BA
            // constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is looked up and invoked by reflection with a null
        // argument. Otherwise the class_globals event is raised through BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", simpleprogressdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Keyword helper used for the boolean and color constants and for the dip and percent
  * conversions, so every method below dereferences it.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The spinner view. _class_globals creates it, so it is null until _initialize has run, and
 * calling _showprogress or _hideprogress before then throws a NullPointerException.
 */
public de.torviro.MaterialCircleProgressWrapper _p1 = null;
/**
 * Nineteen palette maps, indexed 0 to 18. _initcolors gives each one ten entries keyed by the
 * integers 50, 100, 200 and so on up to 900, each mapped to a color int from Colors.RGB.
 */
public anywheresoftware.b4a.objects.collections.Map[] _colorpalettes = null;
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
 * Builds fresh field values: a new spinner wrapper that is not yet initialized, and the 19-slot
 * map array. It runs inside innerInitialize, before _initcolors, which needs every slot to be
 * non-null.
 */
public String  _class_globals() throws Exception{
this._p1 = new de.torviro.MaterialCircleProgressWrapper();
_colorpalettes = new anywheresoftware.b4a.objects.collections.Map[18+1];
{
// Fills each slot with a Map wrapper so that the Initialize loop in _initcolors does not meet a
// null element.
int d0 = _colorpalettes.length;
for (int i0 = 0;i0 < d0;i0++) {
_colorpalettes[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
 return "";
}
/**
 * Takes a touch action and its coordinates and does nothing with them, returning an empty string
 * like the other subs here.
 */
public String  _dummy_touch(int _action,float _x,float _y) throws Exception{
 return "";
}
/**
 * Disables and hides the spinner but leaves it in the parent, so _showprogress can bring it back.
 * Calling this twice leaves the same state.
 */
public String  _hideprogress() throws Exception{
_p1.setEnabled(__c.False);
_p1.setVisible(__c.False);
 return "";
}
/**
 * The order matters. innerInitialize must come first because it creates _p1 and the array,
 * _initcolors then fills the array, and _p1.Initialize must come before AddView and the style
 * setters. A second call builds a new spinner and adds it to the parent too, while the earlier
 * view stays where it was.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent) throws Exception{
innerInitialize(_ba);
_initcolors();
// The view is initialized before AddView places it. For a 1080 px wide activity at density 3,
// 60dip is 180 px, so the left edge is (1080 - 180) / 2 = 450 and the spinner spans 450 to 630.
// The top is found the same way from the height, and the int cast drops any half pixel.
_p1.Initialize(ba,"");
// 60dip circle centered in the activity
_parent.AddView(_p1.getObject(),(int) ((__c.PerXToCurrent(100,getActivityBA())-(__c.DipToCurrent(60)))/(double)2),(int) ((__c.PerYToCurrent(100,getActivityBA())-(__c.DipToCurrent(60)))/(double)2),__c.DipToCurrent(60),__c.DipToCurrent(60));
// A one-element color array gives the arc a single blue color.
_p1.setColors(new int[]{__c.Colors.Blue});
// Turns on the filled background circle, which the next call colors light gray.
_p1.setCircleBackgroundEnabled(__c.True);
_p1.setBackGroundColor(__c.Colors.LightGray);
// A 2dip stroke, so at density 3 the arc is 6 px wide inside the 180 px square.
_p1.setProgressStrokeWidth(__c.DipToCurrent(2));
_p1.setColor(__c.Colors.Transparent);
// No shadow and no arrow: the arrow is switched off and its width and height are set to zero.
_p1.setShadowRadius(0);
_p1.setShowArrow(__c.False);
_p1.setArrowHeight(__c.DipToCurrent(0));
_p1.setArrowWidth(__c.DipToCurrent(0));
// Ends disabled and hidden, so nothing shows until the caller calls _showprogress.
_p1.setEnabled(__c.False);
_p1.setVisible(__c.False);
return "";
}
/**
 * Fills the 19 slots in two passes. It first calls Initialize on each existing map, then puts a
 * new map from createMap in each slot, so after return each slot holds the map that createMap
 * built.
 */
public String  _initcolors() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = 18;
_i = 0 ;
// The loop runs while i is at most 18, so it visits all 19 slots and matches the array size of
// 18+1 set in _class_globals.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = (0 + _i + step3)  ) {
// Relies on _class_globals having put a Map in each slot. An uninitialized array would throw a
// NullPointerException here.
_colorpalettes[_i].Initialize();
 }
};
// Each createMap call gets 20 values, which is ten key and color pairs, giving a map of ten
// entries. The keys are boxed integers, so a lookup has to use the same integer keys.
_colorpalettes[0] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(255,235,238)),(Object)(100),(Object)(__c.Colors.RGB(255,205,210)),(Object)(200),(Object)(__c.Colors.RGB(239,154,154)),(Object)(300),(Object)(__c.Colors.RGB(229,115,115)),(Object)(400),(Object)(__c.Colors.RGB(239,83,80)),(Object)(500),(Object)(__c.Colors.RGB(244,67,54)),(Object)(600),(Object)(__c.Colors.RGB(229,57,53)),(Object)(700),(Object)(__c.Colors.RGB(211,47,47)),(Object)(800),(Object)(__c.Colors.RGB(198,40,40)),(Object)(900),(Object)(__c.Colors.RGB(183,28,28))});
_colorpalettes[1] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(252,228,236)),(Object)(100),(Object)(__c.Colors.RGB(248,187,208)),(Object)(200),(Object)(__c.Colors.RGB(244,143,177)),(Object)(300),(Object)(__c.Colors.RGB(240,98,146)),(Object)(400),(Object)(__c.Colors.RGB(236,64,122)),(Object)(500),(Object)(__c.Colors.RGB(233,30,99)),(Object)(600),(Object)(__c.Colors.RGB(216,27,96)),(Object)(700),(Object)(__c.Colors.RGB(194,24,91)),(Object)(800),(Object)(__c.Colors.RGB(173,20,87)),(Object)(900),(Object)(__c.Colors.RGB(136,14,79))});
_colorpalettes[2] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(243,229,245)),(Object)(100),(Object)(__c.Colors.RGB(225,190,231)),(Object)(200),(Object)(__c.Colors.RGB(206,147,216)),(Object)(300),(Object)(__c.Colors.RGB(186,104,200)),(Object)(400),(Object)(__c.Colors.RGB(171,71,188)),(Object)(500),(Object)(__c.Colors.RGB(156,39,176)),(Object)(600),(Object)(__c.Colors.RGB(142,36,170)),(Object)(700),(Object)(__c.Colors.RGB(123,31,162)),(Object)(800),(Object)(__c.Colors.RGB(106,27,154)),(Object)(900),(Object)(__c.Colors.RGB(74,20,140))});
_colorpalettes[3] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(237,231,246)),(Object)(100),(Object)(__c.Colors.RGB(209,196,233)),(Object)(200),(Object)(__c.Colors.RGB(179,157,219)),(Object)(300),(Object)(__c.Colors.RGB(149,117,205)),(Object)(400),(Object)(__c.Colors.RGB(126,87,194)),(Object)(500),(Object)(__c.Colors.RGB(103,58,183)),(Object)(600),(Object)(__c.Colors.RGB(94,53,177)),(Object)(700),(Object)(__c.Colors.RGB(81,45,168)),(Object)(800),(Object)(__c.Colors.RGB(69,39,160)),(Object)(900),(Object)(__c.Colors.RGB(49,27,146))});
_colorpalettes[4] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(232,234,246)),(Object)(100),(Object)(__c.Colors.RGB(197,202,233)),(Object)(200),(Object)(__c.Colors.RGB(159,168,218)),(Object)(300),(Object)(__c.Colors.RGB(121,134,203)),(Object)(400),(Object)(__c.Colors.RGB(92,107,192)),(Object)(500),(Object)(__c.Colors.RGB(63,81,181)),(Object)(600),(Object)(__c.Colors.RGB(57,73,171)),(Object)(700),(Object)(__c.Colors.RGB(48,63,159)),(Object)(800),(Object)(__c.Colors.RGB(40,53,147)),(Object)(900),(Object)(__c.Colors.RGB(26,35,126))});
_colorpalettes[5] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(227,242,253)),(Object)(100),(Object)(__c.Colors.RGB(187,222,251)),(Object)(200),(Object)(__c.Colors.RGB(144,202,249)),(Object)(300),(Object)(__c.Colors.RGB(100,181,246)),(Object)(400),(Object)(__c.Colors.RGB(66,165,245)),(Object)(500),(Object)(__c.Colors.RGB(33,150,243)),(Object)(600),(Object)(__c.Colors.RGB(30,136,229)),(Object)(700),(Object)(__c.Colors.RGB(25,118,210)),(Object)(800),(Object)(__c.Colors.RGB(21,101,192)),(Object)(900),(Object)(__c.Colors.RGB(13,71,161))});
_colorpalettes[6] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(225,245,254)),(Object)(100),(Object)(__c.Colors.RGB(179,229,252)),(Object)(200),(Object)(__c.Colors.RGB(129,212,250)),(Object)(300),(Object)(__c.Colors.RGB(79,195,247)),(Object)(400),(Object)(__c.Colors.RGB(41,182,246)),(Object)(500),(Object)(__c.Colors.RGB(3,169,244)),(Object)(600),(Object)(__c.Colors.RGB(3,155,229)),(Object)(700),(Object)(__c.Colors.RGB(2,136,209)),(Object)(800),(Object)(__c.Colors.RGB(2,119,189)),(Object)(900),(Object)(__c.Colors.RGB(1,87,155))});
_colorpalettes[7] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(224,247,250)),(Object)(100),(Object)(__c.Colors.RGB(178,235,242)),(Object)(200),(Object)(__c.Colors.RGB(128,222,234)),(Object)(300),(Object)(__c.Colors.RGB(77,208,225)),(Object)(400),(Object)(__c.Colors.RGB(38,198,218)),(Object)(500),(Object)(__c.Colors.RGB(0,188,212)),(Object)(600),(Object)(__c.Colors.RGB(0,172,193)),(Object)(700),(Object)(__c.Colors.RGB(0,151,167)),(Object)(800),(Object)(__c.Colors.RGB(0,131,143)),(Object)(900),(Object)(__c.Colors.RGB(0,96,100))});
_colorpalettes[8] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(224,242,241)),(Object)(100),(Object)(__c.Colors.RGB(178,223,219)),(Object)(200),(Object)(__c.Colors.RGB(128,203,196)),(Object)(300),(Object)(__c.Colors.RGB(77,182,172)),(Object)(400),(Object)(__c.Colors.RGB(38,166,154)),(Object)(500),(Object)(__c.Colors.RGB(0,150,136)),(Object)(600),(Object)(__c.Colors.RGB(0,137,123)),(Object)(700),(Object)(__c.Colors.RGB(0,121,107)),(Object)(800),(Object)(__c.Colors.RGB(0,105,92)),(Object)(900),(Object)(__c.Colors.RGB(0,77,64))});
_colorpalettes[9] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(232,245,233)),(Object)(100),(Object)(__c.Colors.RGB(200,230,201)),(Object)(200),(Object)(__c.Colors.RGB(165,214,167)),(Object)(300),(Object)(__c.Colors.RGB(129,199,132)),(Object)(400),(Object)(__c.Colors.RGB(102,187,106)),(Object)(500),(Object)(__c.Colors.RGB(76,175,80)),(Object)(600),(Object)(__c.Colors.RGB(67,160,71)),(Object)(700),(Object)(__c.Colors.RGB(56,142,60)),(Object)(800),(Object)(__c.Colors.RGB(46,125,50)),(Object)(900),(Object)(__c.Colors.RGB(27,94,32))});
_colorpalettes[10] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(241,248,233)),(Object)(100),(Object)(__c.Colors.RGB(220,237,200)),(Object)(200),(Object)(__c.Colors.RGB(197,225,165)),(Object)(300),(Object)(__c.Colors.RGB(174,213,129)),(Object)(400),(Object)(__c.Colors.RGB(156,204,101)),(Object)(500),(Object)(__c.Colors.RGB(139,195,74)),(Object)(600),(Object)(__c.Colors.RGB(124,179,66)),(Object)(700),(Object)(__c.Colors.RGB(104,159,56)),(Object)(800),(Object)(__c.Colors.RGB(85,139,47)),(Object)(900),(Object)(__c.Colors.RGB(51,105,30))});
_colorpalettes[11] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(249,251,231)),(Object)(100),(Object)(__c.Colors.RGB(240,244,195)),(Object)(200),(Object)(__c.Colors.RGB(230,238,156)),(Object)(300),(Object)(__c.Colors.RGB(220,231,117)),(Object)(400),(Object)(__c.Colors.RGB(212,225,87)),(Object)(500),(Object)(__c.Colors.RGB(205,220,57)),(Object)(600),(Object)(__c.Colors.RGB(192,202,51)),(Object)(700),(Object)(__c.Colors.RGB(175,180,43)),(Object)(800),(Object)(__c.Colors.RGB(158,157,36)),(Object)(900),(Object)(__c.Colors.RGB(130,119,23))});
_colorpalettes[12] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(255,253,231)),(Object)(100),(Object)(__c.Colors.RGB(255,249,196)),(Object)(200),(Object)(__c.Colors.RGB(255,245,157)),(Object)(300),(Object)(__c.Colors.RGB(255,241,118)),(Object)(400),(Object)(__c.Colors.RGB(255,238,88)),(Object)(500),(Object)(__c.Colors.RGB(255,235,59)),(Object)(600),(Object)(__c.Colors.RGB(253,216,53)),(Object)(700),(Object)(__c.Colors.RGB(251,192,45)),(Object)(800),(Object)(__c.Colors.RGB(249,168,37)),(Object)(900),(Object)(__c.Colors.RGB(245,127,23))});
_colorpalettes[13] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(255,248,225)),(Object)(100),(Object)(__c.Colors.RGB(255,236,179)),(Object)(200),(Object)(__c.Colors.RGB(255,224,130)),(Object)(300),(Object)(__c.Colors.RGB(255,213,79)),(Object)(400),(Object)(__c.Colors.RGB(255,202,40)),(Object)(500),(Object)(__c.Colors.RGB(255,193,7)),(Object)(600),(Object)(__c.Colors.RGB(255,179,0)),(Object)(700),(Object)(__c.Colors.RGB(255,160,0)),(Object)(800),(Object)(__c.Colors.RGB(255,143,0)),(Object)(900),(Object)(__c.Colors.RGB(255,111,0))});
_colorpalettes[14] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(255,243,224)),(Object)(100),(Object)(__c.Colors.RGB(255,224,178)),(Object)(200),(Object)(__c.Colors.RGB(255,204,128)),(Object)(300),(Object)(__c.Colors.RGB(255,183,77)),(Object)(400),(Object)(__c.Colors.RGB(255,167,38)),(Object)(500),(Object)(__c.Colors.RGB(255,152,0)),(Object)(600),(Object)(__c.Colors.RGB(251,140,0)),(Object)(700),(Object)(__c.Colors.RGB(245,124,0)),(Object)(800),(Object)(__c.Colors.RGB(239,108,0)),(Object)(900),(Object)(__c.Colors.RGB(230,81,0))});
_colorpalettes[15] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(251,233,231)),(Object)(100),(Object)(__c.Colors.RGB(255,204,188)),(Object)(200),(Object)(__c.Colors.RGB(255,171,145)),(Object)(300),(Object)(__c.Colors.RGB(255,138,101)),(Object)(400),(Object)(__c.Colors.RGB(255,112,67)),(Object)(500),(Object)(__c.Colors.RGB(255,87,34)),(Object)(600),(Object)(__c.Colors.RGB(244,81,30)),(Object)(700),(Object)(__c.Colors.RGB(230,74,25)),(Object)(800),(Object)(__c.Colors.RGB(216,67,21)),(Object)(900),(Object)(__c.Colors.RGB(191,54,12))});
_colorpalettes[16] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(239,235,233)),(Object)(100),(Object)(__c.Colors.RGB(215,204,200)),(Object)(200),(Object)(__c.Colors.RGB(188,170,164)),(Object)(300),(Object)(__c.Colors.RGB(161,136,127)),(Object)(400),(Object)(__c.Colors.RGB(141,110,99)),(Object)(500),(Object)(__c.Colors.RGB(121,85,72)),(Object)(600),(Object)(__c.Colors.RGB(109,76,65)),(Object)(700),(Object)(__c.Colors.RGB(93,64,55)),(Object)(800),(Object)(__c.Colors.RGB(78,52,46)),(Object)(900),(Object)(__c.Colors.RGB(62,39,35))});
_colorpalettes[17] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(250,250,250)),(Object)(100),(Object)(__c.Colors.RGB(245,245,245)),(Object)(200),(Object)(__c.Colors.RGB(238,238,238)),(Object)(300),(Object)(__c.Colors.RGB(224,224,224)),(Object)(400),(Object)(__c.Colors.RGB(189,189,189)),(Object)(500),(Object)(__c.Colors.RGB(158,158,158)),(Object)(600),(Object)(__c.Colors.RGB(117,117,117)),(Object)(700),(Object)(__c.Colors.RGB(97,97,97)),(Object)(800),(Object)(__c.Colors.RGB(66,66,66)),(Object)(900),(Object)(__c.Colors.RGB(33,33,33))});
// Index 18 is the last slot. Writing index 19 would throw ArrayIndexOutOfBoundsException, because
// the array has 19 elements.
_colorpalettes[18] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB(236,239,241)),(Object)(100),(Object)(__c.Colors.RGB(207,216,220)),(Object)(200),(Object)(__c.Colors.RGB(176,190,197)),(Object)(300),(Object)(__c.Colors.RGB(144,164,174)),(Object)(400),(Object)(__c.Colors.RGB(120,144,156)),(Object)(500),(Object)(__c.Colors.RGB(96,125,139)),(Object)(600),(Object)(__c.Colors.RGB(84,110,122)),(Object)(700),(Object)(__c.Colors.RGB(69,90,100)),(Object)(800),(Object)(__c.Colors.RGB(55,71,79)),(Object)(900),(Object)(__c.Colors.RGB(38,50,56))});
return "";
}
/**
 * Reverses _hideprogress by enabling and showing the same view. It needs _initialize first, since
 * only that method initializes _p1 and adds it to a parent.
 */
public String  _showprogress() throws Exception{
_p1.setEnabled(__c.True);
_p1.setVisible(__c.True);
return "";
}
// Creates a new map with the keyValues (key, value, key, value, ...) inserted in it.
public anywheresoftware.b4a.objects.collections.Map  createMap(Object[] keyValues) throws Exception{
// A fresh map on each call, so each palette slot owns its own map.
anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
m.Initialize();
// Steps through the array two at a time, pairing element i as the key with element i+1 as the
// value; for 20 elements, i takes 0, 2 and so on up to 18. An empty array gives an initialized
// empty map. An odd length, such as 3, makes the pass at i = 2 read index 3 and throw
// ArrayIndexOutOfBoundsException.
for (int i = 0; i <= keyValues.length - 1; i+=2) {
m.Put(keyValues[i], keyValues[i + 1]);
}
return m;
}
/**
 * Stores the sender in BA.senderHolder and always returns SubNotFound, so this method resolves no
 * sub name itself.
 */
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
