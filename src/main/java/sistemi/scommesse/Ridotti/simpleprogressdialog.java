package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class simpleprogressdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * This sets up the runtime context, then resets the fields by running _class_globals. Calling
     * it again therefore replaces _p1 and _colorpalettes with new objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        // The BA for this instance is built only once, so a second call keeps the existing one.
        // The method table is loaded on first use and then shared by every instance through the
        // static htSubs.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.simpleprogressdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set up through reflection, and otherwise through the event
        // mechanism. Either way _class_globals runs and creates _p1 and the palette array.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", simpleprogressdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public de.torviro.MaterialCircleProgressWrapper _p1 = null;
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
 * This creates a fresh progress view object and 19 empty maps. It is called again each time
 * innerInitialize runs.
 */
public String  _class_globals() throws Exception{
this._p1 = new de.torviro.MaterialCircleProgressWrapper();
// The array holds 19 maps, indexes 0 to 18. _initcolors writes every index from 0 to 18 directly,
// so shrinking this size makes it throw an index error.
_colorpalettes = new anywheresoftware.b4a.objects.collections.Map[(int) (18+1)];
{
int d0 = _colorpalettes.length;
for (int i0 = 0;i0 < d0;i0++) {
_colorpalettes[i0] = new anywheresoftware.b4a.objects.collections.Map();
}
}
;
 return "";
}
public String  _dummy_touch(int _action,float _x,float _y) throws Exception{
 return "";
}
/**
 * This hides the view and disables it in the same step. It throws if _initialize has not run,
 * because _p1 is only a wrapper until Initialize is called.
 */
public String  _hideprogress() throws Exception{
_p1.setEnabled(__c.False);
_p1.setVisible(__c.False);
 return "";
}
/**
 * This must run before showprogress or hideprogress, since both dereference _p1. It calls
 * innerInitialize first so that ba and the class globals exist before _initcolors and _p1 are
 * used. The view is added to the parent hidden and disabled.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent) throws Exception{
innerInitialize(_ba);
_initcolors();
// The view must be initialized before AddView and before any setter below. The empty event name
// means no events are raised from this view.
_p1.Initialize(ba,"");
// 60dip circle centered in the activity
_parent.AddView(_p1.getObject(),(int) ((__c.PerXToCurrent((float) (100),getActivityBA())-(__c.DipToCurrent((int) (60))))/(double)2),(int) ((__c.PerYToCurrent((float) (100),getActivityBA())-(__c.DipToCurrent((int) (60))))/(double)2),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_p1.setColors(new int[]{__c.Colors.Blue});
_p1.setCircleBackgroundEnabled(__c.True);
_p1.setBackGroundColor(__c.Colors.LightGray);
_p1.setProgressStrokeWidth(__c.DipToCurrent((int) (2)));
_p1.setColor(__c.Colors.Transparent);
_p1.setShadowRadius((int) (0));
_p1.setShowArrow(__c.False);
_p1.setArrowHeight(__c.DipToCurrent((int) (0)));
_p1.setArrowWidth(__c.DipToCurrent((int) (0)));
// The view starts disabled and hidden, and only showprogress makes it visible.
_p1.setEnabled(__c.False);
_p1.setVisible(__c.False);
return "";
}
public String  _initcolors() throws Exception{
int _i = 0;
{
final int step3 = 1;
final int limit3 = (int) (18);
_i = (int) (0) ;
// The loop runs while i is at most 18, so it visits all 19 slots and matches the array size of
// 18+1 set in _class_globals. Lowering the limit leaves the last slots uninitialized.
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_colorpalettes[_i].Initialize();
 }
};
// Each palette replaces the map that the loop above just initialized, so that loop's work is
// discarded; createMap already returns an initialized map. Keys are the shade numbers 50 and 100
// to 900, so a shade is read by integer key, for example Get(500) gives the middle tone of that
// palette.
_colorpalettes[(int) (0)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (255),(int) (235),(int) (238))),(Object)(100),(Object)(__c.Colors.RGB((int) (255),(int) (205),(int) (210))),(Object)(200),(Object)(__c.Colors.RGB((int) (239),(int) (154),(int) (154))),(Object)(300),(Object)(__c.Colors.RGB((int) (229),(int) (115),(int) (115))),(Object)(400),(Object)(__c.Colors.RGB((int) (239),(int) (83),(int) (80))),(Object)(500),(Object)(__c.Colors.RGB((int) (244),(int) (67),(int) (54))),(Object)(600),(Object)(__c.Colors.RGB((int) (229),(int) (57),(int) (53))),(Object)(700),(Object)(__c.Colors.RGB((int) (211),(int) (47),(int) (47))),(Object)(800),(Object)(__c.Colors.RGB((int) (198),(int) (40),(int) (40))),(Object)(900),(Object)(__c.Colors.RGB((int) (183),(int) (28),(int) (28)))});
_colorpalettes[(int) (1)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (252),(int) (228),(int) (236))),(Object)(100),(Object)(__c.Colors.RGB((int) (248),(int) (187),(int) (208))),(Object)(200),(Object)(__c.Colors.RGB((int) (244),(int) (143),(int) (177))),(Object)(300),(Object)(__c.Colors.RGB((int) (240),(int) (98),(int) (146))),(Object)(400),(Object)(__c.Colors.RGB((int) (236),(int) (64),(int) (122))),(Object)(500),(Object)(__c.Colors.RGB((int) (233),(int) (30),(int) (99))),(Object)(600),(Object)(__c.Colors.RGB((int) (216),(int) (27),(int) (96))),(Object)(700),(Object)(__c.Colors.RGB((int) (194),(int) (24),(int) (91))),(Object)(800),(Object)(__c.Colors.RGB((int) (173),(int) (20),(int) (87))),(Object)(900),(Object)(__c.Colors.RGB((int) (136),(int) (14),(int) (79)))});
_colorpalettes[(int) (2)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (243),(int) (229),(int) (245))),(Object)(100),(Object)(__c.Colors.RGB((int) (225),(int) (190),(int) (231))),(Object)(200),(Object)(__c.Colors.RGB((int) (206),(int) (147),(int) (216))),(Object)(300),(Object)(__c.Colors.RGB((int) (186),(int) (104),(int) (200))),(Object)(400),(Object)(__c.Colors.RGB((int) (171),(int) (71),(int) (188))),(Object)(500),(Object)(__c.Colors.RGB((int) (156),(int) (39),(int) (176))),(Object)(600),(Object)(__c.Colors.RGB((int) (142),(int) (36),(int) (170))),(Object)(700),(Object)(__c.Colors.RGB((int) (123),(int) (31),(int) (162))),(Object)(800),(Object)(__c.Colors.RGB((int) (106),(int) (27),(int) (154))),(Object)(900),(Object)(__c.Colors.RGB((int) (74),(int) (20),(int) (140)))});
_colorpalettes[(int) (3)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (237),(int) (231),(int) (246))),(Object)(100),(Object)(__c.Colors.RGB((int) (209),(int) (196),(int) (233))),(Object)(200),(Object)(__c.Colors.RGB((int) (179),(int) (157),(int) (219))),(Object)(300),(Object)(__c.Colors.RGB((int) (149),(int) (117),(int) (205))),(Object)(400),(Object)(__c.Colors.RGB((int) (126),(int) (87),(int) (194))),(Object)(500),(Object)(__c.Colors.RGB((int) (103),(int) (58),(int) (183))),(Object)(600),(Object)(__c.Colors.RGB((int) (94),(int) (53),(int) (177))),(Object)(700),(Object)(__c.Colors.RGB((int) (81),(int) (45),(int) (168))),(Object)(800),(Object)(__c.Colors.RGB((int) (69),(int) (39),(int) (160))),(Object)(900),(Object)(__c.Colors.RGB((int) (49),(int) (27),(int) (146)))});
_colorpalettes[(int) (4)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (232),(int) (234),(int) (246))),(Object)(100),(Object)(__c.Colors.RGB((int) (197),(int) (202),(int) (233))),(Object)(200),(Object)(__c.Colors.RGB((int) (159),(int) (168),(int) (218))),(Object)(300),(Object)(__c.Colors.RGB((int) (121),(int) (134),(int) (203))),(Object)(400),(Object)(__c.Colors.RGB((int) (92),(int) (107),(int) (192))),(Object)(500),(Object)(__c.Colors.RGB((int) (63),(int) (81),(int) (181))),(Object)(600),(Object)(__c.Colors.RGB((int) (57),(int) (73),(int) (171))),(Object)(700),(Object)(__c.Colors.RGB((int) (48),(int) (63),(int) (159))),(Object)(800),(Object)(__c.Colors.RGB((int) (40),(int) (53),(int) (147))),(Object)(900),(Object)(__c.Colors.RGB((int) (26),(int) (35),(int) (126)))});
_colorpalettes[(int) (5)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (227),(int) (242),(int) (253))),(Object)(100),(Object)(__c.Colors.RGB((int) (187),(int) (222),(int) (251))),(Object)(200),(Object)(__c.Colors.RGB((int) (144),(int) (202),(int) (249))),(Object)(300),(Object)(__c.Colors.RGB((int) (100),(int) (181),(int) (246))),(Object)(400),(Object)(__c.Colors.RGB((int) (66),(int) (165),(int) (245))),(Object)(500),(Object)(__c.Colors.RGB((int) (33),(int) (150),(int) (243))),(Object)(600),(Object)(__c.Colors.RGB((int) (30),(int) (136),(int) (229))),(Object)(700),(Object)(__c.Colors.RGB((int) (25),(int) (118),(int) (210))),(Object)(800),(Object)(__c.Colors.RGB((int) (21),(int) (101),(int) (192))),(Object)(900),(Object)(__c.Colors.RGB((int) (13),(int) (71),(int) (161)))});
_colorpalettes[(int) (6)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (225),(int) (245),(int) (254))),(Object)(100),(Object)(__c.Colors.RGB((int) (179),(int) (229),(int) (252))),(Object)(200),(Object)(__c.Colors.RGB((int) (129),(int) (212),(int) (250))),(Object)(300),(Object)(__c.Colors.RGB((int) (79),(int) (195),(int) (247))),(Object)(400),(Object)(__c.Colors.RGB((int) (41),(int) (182),(int) (246))),(Object)(500),(Object)(__c.Colors.RGB((int) (3),(int) (169),(int) (244))),(Object)(600),(Object)(__c.Colors.RGB((int) (3),(int) (155),(int) (229))),(Object)(700),(Object)(__c.Colors.RGB((int) (2),(int) (136),(int) (209))),(Object)(800),(Object)(__c.Colors.RGB((int) (2),(int) (119),(int) (189))),(Object)(900),(Object)(__c.Colors.RGB((int) (1),(int) (87),(int) (155)))});
_colorpalettes[(int) (7)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (224),(int) (247),(int) (250))),(Object)(100),(Object)(__c.Colors.RGB((int) (178),(int) (235),(int) (242))),(Object)(200),(Object)(__c.Colors.RGB((int) (128),(int) (222),(int) (234))),(Object)(300),(Object)(__c.Colors.RGB((int) (77),(int) (208),(int) (225))),(Object)(400),(Object)(__c.Colors.RGB((int) (38),(int) (198),(int) (218))),(Object)(500),(Object)(__c.Colors.RGB((int) (0),(int) (188),(int) (212))),(Object)(600),(Object)(__c.Colors.RGB((int) (0),(int) (172),(int) (193))),(Object)(700),(Object)(__c.Colors.RGB((int) (0),(int) (151),(int) (167))),(Object)(800),(Object)(__c.Colors.RGB((int) (0),(int) (131),(int) (143))),(Object)(900),(Object)(__c.Colors.RGB((int) (0),(int) (96),(int) (100)))});
_colorpalettes[(int) (8)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (224),(int) (242),(int) (241))),(Object)(100),(Object)(__c.Colors.RGB((int) (178),(int) (223),(int) (219))),(Object)(200),(Object)(__c.Colors.RGB((int) (128),(int) (203),(int) (196))),(Object)(300),(Object)(__c.Colors.RGB((int) (77),(int) (182),(int) (172))),(Object)(400),(Object)(__c.Colors.RGB((int) (38),(int) (166),(int) (154))),(Object)(500),(Object)(__c.Colors.RGB((int) (0),(int) (150),(int) (136))),(Object)(600),(Object)(__c.Colors.RGB((int) (0),(int) (137),(int) (123))),(Object)(700),(Object)(__c.Colors.RGB((int) (0),(int) (121),(int) (107))),(Object)(800),(Object)(__c.Colors.RGB((int) (0),(int) (105),(int) (92))),(Object)(900),(Object)(__c.Colors.RGB((int) (0),(int) (77),(int) (64)))});
_colorpalettes[(int) (9)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (232),(int) (245),(int) (233))),(Object)(100),(Object)(__c.Colors.RGB((int) (200),(int) (230),(int) (201))),(Object)(200),(Object)(__c.Colors.RGB((int) (165),(int) (214),(int) (167))),(Object)(300),(Object)(__c.Colors.RGB((int) (129),(int) (199),(int) (132))),(Object)(400),(Object)(__c.Colors.RGB((int) (102),(int) (187),(int) (106))),(Object)(500),(Object)(__c.Colors.RGB((int) (76),(int) (175),(int) (80))),(Object)(600),(Object)(__c.Colors.RGB((int) (67),(int) (160),(int) (71))),(Object)(700),(Object)(__c.Colors.RGB((int) (56),(int) (142),(int) (60))),(Object)(800),(Object)(__c.Colors.RGB((int) (46),(int) (125),(int) (50))),(Object)(900),(Object)(__c.Colors.RGB((int) (27),(int) (94),(int) (32)))});
_colorpalettes[(int) (10)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (241),(int) (248),(int) (233))),(Object)(100),(Object)(__c.Colors.RGB((int) (220),(int) (237),(int) (200))),(Object)(200),(Object)(__c.Colors.RGB((int) (197),(int) (225),(int) (165))),(Object)(300),(Object)(__c.Colors.RGB((int) (174),(int) (213),(int) (129))),(Object)(400),(Object)(__c.Colors.RGB((int) (156),(int) (204),(int) (101))),(Object)(500),(Object)(__c.Colors.RGB((int) (139),(int) (195),(int) (74))),(Object)(600),(Object)(__c.Colors.RGB((int) (124),(int) (179),(int) (66))),(Object)(700),(Object)(__c.Colors.RGB((int) (104),(int) (159),(int) (56))),(Object)(800),(Object)(__c.Colors.RGB((int) (85),(int) (139),(int) (47))),(Object)(900),(Object)(__c.Colors.RGB((int) (51),(int) (105),(int) (30)))});
_colorpalettes[(int) (11)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (249),(int) (251),(int) (231))),(Object)(100),(Object)(__c.Colors.RGB((int) (240),(int) (244),(int) (195))),(Object)(200),(Object)(__c.Colors.RGB((int) (230),(int) (238),(int) (156))),(Object)(300),(Object)(__c.Colors.RGB((int) (220),(int) (231),(int) (117))),(Object)(400),(Object)(__c.Colors.RGB((int) (212),(int) (225),(int) (87))),(Object)(500),(Object)(__c.Colors.RGB((int) (205),(int) (220),(int) (57))),(Object)(600),(Object)(__c.Colors.RGB((int) (192),(int) (202),(int) (51))),(Object)(700),(Object)(__c.Colors.RGB((int) (175),(int) (180),(int) (43))),(Object)(800),(Object)(__c.Colors.RGB((int) (158),(int) (157),(int) (36))),(Object)(900),(Object)(__c.Colors.RGB((int) (130),(int) (119),(int) (23)))});
_colorpalettes[(int) (12)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (255),(int) (253),(int) (231))),(Object)(100),(Object)(__c.Colors.RGB((int) (255),(int) (249),(int) (196))),(Object)(200),(Object)(__c.Colors.RGB((int) (255),(int) (245),(int) (157))),(Object)(300),(Object)(__c.Colors.RGB((int) (255),(int) (241),(int) (118))),(Object)(400),(Object)(__c.Colors.RGB((int) (255),(int) (238),(int) (88))),(Object)(500),(Object)(__c.Colors.RGB((int) (255),(int) (235),(int) (59))),(Object)(600),(Object)(__c.Colors.RGB((int) (253),(int) (216),(int) (53))),(Object)(700),(Object)(__c.Colors.RGB((int) (251),(int) (192),(int) (45))),(Object)(800),(Object)(__c.Colors.RGB((int) (249),(int) (168),(int) (37))),(Object)(900),(Object)(__c.Colors.RGB((int) (245),(int) (127),(int) (23)))});
_colorpalettes[(int) (13)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (255),(int) (248),(int) (225))),(Object)(100),(Object)(__c.Colors.RGB((int) (255),(int) (236),(int) (179))),(Object)(200),(Object)(__c.Colors.RGB((int) (255),(int) (224),(int) (130))),(Object)(300),(Object)(__c.Colors.RGB((int) (255),(int) (213),(int) (79))),(Object)(400),(Object)(__c.Colors.RGB((int) (255),(int) (202),(int) (40))),(Object)(500),(Object)(__c.Colors.RGB((int) (255),(int) (193),(int) (7))),(Object)(600),(Object)(__c.Colors.RGB((int) (255),(int) (179),(int) (0))),(Object)(700),(Object)(__c.Colors.RGB((int) (255),(int) (160),(int) (0))),(Object)(800),(Object)(__c.Colors.RGB((int) (255),(int) (143),(int) (0))),(Object)(900),(Object)(__c.Colors.RGB((int) (255),(int) (111),(int) (0)))});
_colorpalettes[(int) (14)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (255),(int) (243),(int) (224))),(Object)(100),(Object)(__c.Colors.RGB((int) (255),(int) (224),(int) (178))),(Object)(200),(Object)(__c.Colors.RGB((int) (255),(int) (204),(int) (128))),(Object)(300),(Object)(__c.Colors.RGB((int) (255),(int) (183),(int) (77))),(Object)(400),(Object)(__c.Colors.RGB((int) (255),(int) (167),(int) (38))),(Object)(500),(Object)(__c.Colors.RGB((int) (255),(int) (152),(int) (0))),(Object)(600),(Object)(__c.Colors.RGB((int) (251),(int) (140),(int) (0))),(Object)(700),(Object)(__c.Colors.RGB((int) (245),(int) (124),(int) (0))),(Object)(800),(Object)(__c.Colors.RGB((int) (239),(int) (108),(int) (0))),(Object)(900),(Object)(__c.Colors.RGB((int) (230),(int) (81),(int) (0)))});
_colorpalettes[(int) (15)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (251),(int) (233),(int) (231))),(Object)(100),(Object)(__c.Colors.RGB((int) (255),(int) (204),(int) (188))),(Object)(200),(Object)(__c.Colors.RGB((int) (255),(int) (171),(int) (145))),(Object)(300),(Object)(__c.Colors.RGB((int) (255),(int) (138),(int) (101))),(Object)(400),(Object)(__c.Colors.RGB((int) (255),(int) (112),(int) (67))),(Object)(500),(Object)(__c.Colors.RGB((int) (255),(int) (87),(int) (34))),(Object)(600),(Object)(__c.Colors.RGB((int) (244),(int) (81),(int) (30))),(Object)(700),(Object)(__c.Colors.RGB((int) (230),(int) (74),(int) (25))),(Object)(800),(Object)(__c.Colors.RGB((int) (216),(int) (67),(int) (21))),(Object)(900),(Object)(__c.Colors.RGB((int) (191),(int) (54),(int) (12)))});
_colorpalettes[(int) (16)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (239),(int) (235),(int) (233))),(Object)(100),(Object)(__c.Colors.RGB((int) (215),(int) (204),(int) (200))),(Object)(200),(Object)(__c.Colors.RGB((int) (188),(int) (170),(int) (164))),(Object)(300),(Object)(__c.Colors.RGB((int) (161),(int) (136),(int) (127))),(Object)(400),(Object)(__c.Colors.RGB((int) (141),(int) (110),(int) (99))),(Object)(500),(Object)(__c.Colors.RGB((int) (121),(int) (85),(int) (72))),(Object)(600),(Object)(__c.Colors.RGB((int) (109),(int) (76),(int) (65))),(Object)(700),(Object)(__c.Colors.RGB((int) (93),(int) (64),(int) (55))),(Object)(800),(Object)(__c.Colors.RGB((int) (78),(int) (52),(int) (46))),(Object)(900),(Object)(__c.Colors.RGB((int) (62),(int) (39),(int) (35)))});
_colorpalettes[(int) (17)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (250),(int) (250),(int) (250))),(Object)(100),(Object)(__c.Colors.RGB((int) (245),(int) (245),(int) (245))),(Object)(200),(Object)(__c.Colors.RGB((int) (238),(int) (238),(int) (238))),(Object)(300),(Object)(__c.Colors.RGB((int) (224),(int) (224),(int) (224))),(Object)(400),(Object)(__c.Colors.RGB((int) (189),(int) (189),(int) (189))),(Object)(500),(Object)(__c.Colors.RGB((int) (158),(int) (158),(int) (158))),(Object)(600),(Object)(__c.Colors.RGB((int) (117),(int) (117),(int) (117))),(Object)(700),(Object)(__c.Colors.RGB((int) (97),(int) (97),(int) (97))),(Object)(800),(Object)(__c.Colors.RGB((int) (66),(int) (66),(int) (66))),(Object)(900),(Object)(__c.Colors.RGB((int) (33),(int) (33),(int) (33)))});
_colorpalettes[(int) (18)] = createMap(new Object[] {(Object)(50),(Object)(__c.Colors.RGB((int) (236),(int) (239),(int) (241))),(Object)(100),(Object)(__c.Colors.RGB((int) (207),(int) (216),(int) (220))),(Object)(200),(Object)(__c.Colors.RGB((int) (176),(int) (190),(int) (197))),(Object)(300),(Object)(__c.Colors.RGB((int) (144),(int) (164),(int) (174))),(Object)(400),(Object)(__c.Colors.RGB((int) (120),(int) (144),(int) (156))),(Object)(500),(Object)(__c.Colors.RGB((int) (96),(int) (125),(int) (139))),(Object)(600),(Object)(__c.Colors.RGB((int) (84),(int) (110),(int) (122))),(Object)(700),(Object)(__c.Colors.RGB((int) (69),(int) (90),(int) (100))),(Object)(800),(Object)(__c.Colors.RGB((int) (55),(int) (71),(int) (79))),(Object)(900),(Object)(__c.Colors.RGB((int) (38),(int) (50),(int) (56)))});
return "";
}
/**
 * Enabling and showing the view are done together, so hideprogress and showprogress reverse each
 * other exactly.
 */
public String  _showprogress() throws Exception{
_p1.setEnabled(__c.True);
_p1.setVisible(__c.True);
return "";
}
// Creates a new map with the keyValues (key, value, key, value, ...) inserted in it.
public anywheresoftware.b4a.objects.collections.Map  createMap(Object[] keyValues) throws Exception{
// The map is initialized before any Put, so callers get a map that can be used at once.
anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
m.Initialize();
// Items are read in pairs, so an odd-length array makes keyValues[i + 1] go past the end and
// throw. An empty array returns an empty, initialized map.
for (int i = 0; i <= keyValues.length - 1; i+=2) {
m.Put(keyValues[i], keyValues[i + 1]);
}
return m;
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before returning, and every name reports as not found, so no sub is
		// dispatched through this delegator.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
}
