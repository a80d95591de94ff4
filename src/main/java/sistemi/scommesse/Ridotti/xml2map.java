/*
 * Converts an XML document, given as a string or a stream, into nested maps, lists and strings.
 * _initialize must run first: it builds the BA context, runs _class_globals to create the parser
 * and the element stack, and then initializes the parser. _parsestream pushes a placeholder root
 * onto the stack. The parser's start and end events then build an _xmlelement tree by attaching
 * each new element to the stack top, pushing it, and popping it at its end tag. _elementtomap
 * finally folds the tree into the returned map.
 */
package sistemi.scommesse.Ridotti;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class xml2map extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances, and filled by reflection only on the first initialization.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is created once per instance, but _class_globals runs on every call and
     * replaces the parser and the stack.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "sistemi.scommesse.Ridotti.xml2map");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", xml2map.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * A parsed node. Attributes stays uninitialized unless the element had attributes, and
 * _elementtomap relies on that to choose the output shape.
 */
public static class _xmlelement{
public boolean IsInitialized;
public String Name;
public List Children;
public String Text;
public anywheresoftware.b4a.objects.collections.Map Attributes;
public void Initialize() {
IsInitialized = true;
Name = "";
Children = new List();
Text = "";
Attributes = new anywheresoftware.b4a.objects.collections.Map();
}
@Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.objects.collections.List _elementstack = null;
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
public String  _class_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_elementstack = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public xml2map._xmlelement  _createelement(String _name) throws Exception{
xml2map._xmlelement _el = null;
_el = new xml2map._xmlelement();
_el.Initialize();
// The children list must be initialized before children can be added, while Attributes is left
// uninitialized.
_el.Children.Initialize();
_el.Name = _name;
return _el;
}
/**
 * A leaf without attributes becomes its text. Other nodes become maps with an optional
 * "Attributes" entry, a "Text" entry for leaves only, and one entry per child name. For example,
 * <a k="v"><b>1</b><b>2</b></a> gives {Attributes: {k: v}, b: ["1", "2"]}.
 */
public Object  _elementtomap(xml2map._xmlelement _el) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
xml2map._xmlelement _e = null;
Object _content = null;
Object _existing = null;
anywheresoftware.b4a.objects.collections.List _newlist = null;
// a leaf without attributes maps to its plain text
if (_el.Children.getSize()==0 && _el.Attributes.IsInitialized()==__c.False) { 
return (Object)(_el.Text);
 };
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
if (_el.Attributes.IsInitialized()) { 
_m.Put((Object)("Attributes"),(Object)(_el.Attributes.getObject()));
 };
if (_el.Children.getSize()==0) { 
_m.Put((Object)("Text"),(Object)(_el.Text));};
{
final int step5 = 1;
// With no children the limit is -1, so the loop is skipped.
final int limit5 = _el.Children.getSize()-1;
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_e = (xml2map._xmlelement)(_el.Children.Get(_i));
_content = _elementtomap(_e);
// children sharing a name are collected into a list
if (_m.ContainsKey((Object)(_e.Name))) { 
// The first repeat of a name wraps the earlier value in a new list and stores it under that name.
// Later repeats find that java.util.List and add to it through the wrapper without storing it
// again. Child content is a string or a map, so a list here only comes from this step.
_existing = _m.Get((Object)(_e.Name));
_newlist = new anywheresoftware.b4a.objects.collections.List();
if (_existing instanceof java.util.List) { 
_newlist.setObject((java.util.List)(_existing));
 }else {
_newlist.Initialize();
_newlist.Add(_existing);
_m.Put((Object)(_e.Name),(Object)(_newlist.getObject()));
 };
_newlist.Add(_content);
 }else {
_m.Put((Object)(_e.Name),_content);
 };
 }
};
return _m.getObject();
}
public xml2map._xmlelement  _currentelement() throws Exception{
// Returns the open element; the placeholder root keeps the stack non-empty while tags stay
// balanced.
return (xml2map._xmlelement)(_elementstack.Get(_elementstack.getSize()-1));
}
/**
 * Call this before parsing: the parser is created by _class_globals inside innerInitialize and
 * only then initialized.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_parser.Initialize(ba);
return "";
}
public anywheresoftware.b4a.objects.collections.Map  _parsestring(String _s) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
byte[] _bytes = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The string is encoded as UTF-8 and read from memory, so strings and streams share one parsing
// path.
_bytes = _s.getBytes("UTF8");
_in.InitializeFromBytesArray(_bytes,0,_bytes.length);
return _parsestream(_in);
}
public anywheresoftware.b4a.objects.collections.Map  _parsestream(anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_elementstack.Initialize();
// placeholder root that collects the document's top-level elements
_elementstack.Add((Object)(_createelement("stub")));
_parser.Parse(_in.getObject(),"parser");
_m = new anywheresoftware.b4a.objects.collections.Map();
// The placeholder has children and no attributes, so it converts to a map keyed by top-level
// element name, such as {doc: {...}} for a <doc> root.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_elementtomap((xml2map._xmlelement)(_elementstack.Get(0)))));
return _m;
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// The text goes to the element being closed before it is popped, which relies on start and end
// events nesting properly.
_currentelement().Text = _text.ToString();
_elementstack.RemoveAt(_elementstack.getSize()-1);
return "";
}
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _aw) throws Exception{
xml2map._xmlelement _el = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_el = _createelement(_name);
// Attributes are assigned only when there is at least one, so elements without attributes stay
// plain strings when they have no children.
if (_aw.IsInitialized() && _aw.getSize()>0) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
{
final int step6 = 1;
final int limit6 = _aw.getSize()-1;
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_m.Put((Object)(_aw.GetName(_i)),(Object)(_aw.GetValue(_i)));
 }
};
_el.Attributes = _m;
 };
// The new element is attached to its parent, the current top, before being pushed; if it were
// pushed first, it would become its own child.
_currentelement().Children.Add((Object)(_el));
_elementstack.Add((Object)(_el));
return "";
}
/**
 * Records the sender and reports every sub as not found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
