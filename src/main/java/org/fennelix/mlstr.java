/*
 * Text helpers that double single quotes, repeat strings, count and pull out words, change case,
 * drop characters and split a string at a separator. _initialize must run first: it raises
 * class_globals, whose method fills the shared _punct and _chars tables and creates the _sb1
 * builder, and the word and case methods read those tables. Most word methods come in pairs. The
 * plain form treats any _punct character as a separator, and the "2" form splits only at spaces.
 * GetWords builds on Words and WordN. _stripto leaves the text after the separator in _remainder
 * for the caller to read.
 */
package org.fennelix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class mlstr extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table built by the first instance is reused by every later instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Only the first call creates ba; later calls skip straight to raising class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "org.fennelix.mlstr");
            if (htSubs == null) {
                // Builds the table once by reflecting over this class, then caches it in the
                // static field.
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (ba.getClass().getName().endsWith("ShellBA")) {
                ba.raiseEvent2(null, true, "CREATE", true, "org.fennelix.mlstr", ba);
            }
        }
        // Raised on every call, not only the first, after ba is ready.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared builder reused by _copies; its Initialize empties it before each use.
 */
public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb1 = null;
/**
 * Holds the text after the separator from the last _stripto that found one; it keeps its old value
 * when no separator is found.
 */
public String _remainder = "";
public char[] _punct = null;
/**
 * Only the ASCII letters and digits count as word characters for _ischar, so accented letters and
 * apostrophes end a word in WordN.
 */
public char[] _chars = null;
/**
 * Doubles every single quote, so "it's" becomes "it''s"; text without quotes comes back unchanged.
 */
public String  _aposcheck(String _str) throws Exception{
String _r = "";
if ((_str).equals("")) { 
_r = "";
 }else {
if (_str.contains("'")) { 
_r = _str.replace("'","''");
 }else {
_r = _str;
 };
 };
return _r;
}
/**
 * Builds the builder and both character tables that the scanning methods loop over; until it runs
 * they are null.
 */
public String  _class_globals() throws Exception{
_sb1 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_remainder = "";
// Any character in this table acts as a word separator for PosWord, Words and Proper.
_punct = new char[]{BA.ObjectToChar(" "),BA.ObjectToChar("."),BA.ObjectToChar(","),BA.ObjectToChar("/"),BA.ObjectToChar("?"),BA.ObjectToChar(">"),BA.ObjectToChar("<"),BA.ObjectToChar("="),BA.ObjectToChar("+"),BA.ObjectToChar("-"),BA.ObjectToChar("_"),BA.ObjectToChar(")"),BA.ObjectToChar("("),BA.ObjectToChar("*"),BA.ObjectToChar("&"),BA.ObjectToChar("^"),BA.ObjectToChar("%"),BA.ObjectToChar("$"),BA.ObjectToChar("#"),BA.ObjectToChar("@"),BA.ObjectToChar("!"),BA.ObjectToChar("`"),BA.ObjectToChar("~"),BA.ObjectToChar("]"),BA.ObjectToChar("}"),BA.ObjectToChar("["),BA.ObjectToChar("{"),BA.ObjectToChar("\\"),BA.ObjectToChar("|")};
_chars = new char[]{BA.ObjectToChar("a"),BA.ObjectToChar("b"),BA.ObjectToChar("c"),BA.ObjectToChar("d"),BA.ObjectToChar("e"),BA.ObjectToChar("f"),BA.ObjectToChar("g"),BA.ObjectToChar("h"),BA.ObjectToChar("i"),BA.ObjectToChar("j"),BA.ObjectToChar("k"),BA.ObjectToChar("l"),BA.ObjectToChar("m"),BA.ObjectToChar("n"),BA.ObjectToChar("o"),BA.ObjectToChar("p"),BA.ObjectToChar("q"),BA.ObjectToChar("r"),BA.ObjectToChar("s"),BA.ObjectToChar("t"),BA.ObjectToChar("u"),BA.ObjectToChar("v"),BA.ObjectToChar("w"),BA.ObjectToChar("x"),BA.ObjectToChar("y"),BA.ObjectToChar("z"),BA.ObjectToChar("A"),BA.ObjectToChar("B"),BA.ObjectToChar("C"),BA.ObjectToChar("D"),BA.ObjectToChar("E"),BA.ObjectToChar("F"),BA.ObjectToChar("G"),BA.ObjectToChar("H"),BA.ObjectToChar("I"),BA.ObjectToChar("J"),BA.ObjectToChar("K"),BA.ObjectToChar("L"),BA.ObjectToChar("M"),BA.ObjectToChar("N"),BA.ObjectToChar("O"),BA.ObjectToChar("P"),BA.ObjectToChar("Q"),BA.ObjectToChar("R"),BA.ObjectToChar("S"),BA.ObjectToChar("T"),BA.ObjectToChar("U"),BA.ObjectToChar("V"),BA.ObjectToChar("W"),BA.ObjectToChar("X"),BA.ObjectToChar("Y"),BA.ObjectToChar("Z"),BA.ObjectToChar("0"),BA.ObjectToChar("1"),BA.ObjectToChar("2"),BA.ObjectToChar("3"),BA.ObjectToChar("4"),BA.ObjectToChar("5"),BA.ObjectToChar("6"),BA.ObjectToChar("7"),BA.ObjectToChar("8"),BA.ObjectToChar("9")};
return "";
}
/**
 * Appends str num times, so ("ab", 3) gives "ababab"; empty str or num of zero or less gives "".
 */
public String  _copies(String _str,int _num) throws Exception{
int _i = 0;
if ((_str).equals("") || _num<=0) { 
return "";
 };
_sb1.Initialize();
{
final int step3 = 1;
final int limit3 = _num;
_i = 1 ;
for (;_i <= limit3 ;_i += step3 ) {
_sb1.Append(_str);
 }
};
return _sb1.ToString();
}
/**
 * Each space becomes a backslash followed by two spaces, so "a b" becomes "a\  b".
 */
public String  _escape(String _val) throws Exception{
_val = _val.replace(" ","\\  ");
return _val;
}
/**
 * Joins words first through last, taken with WordN and separated by single spaces, and trims the
 * result.
 */
public String  _getwords(int _first,int _last,String _str) throws Exception{
String _result = "";
int _i = 0;
if ((_str).equals("")) { 
return "";
 };
// The range is checked only against last, and the count comes from Words, whose separators are the
// _punct table.
if (_last<=_words(_str)) { 
{
final int step7 = 1;
final int limit7 = _last;
_i = _first ;
for (;_i <= limit7 ;_i += step7 ) {
// The index is narrowed to byte, so positions above 127 wrap to negative values.
_result = _result+_wordn(_str,(byte) (_i))+" ";
 }
};
 }else {
return "";
 };
return _result.trim();
}
/**
 * Same as GetWords, but it uses the space-only word rules.
 */
public String  _getwords2(int _first,int _last,String _str) throws Exception{
String _result = "";
int _i = 0;
if ((_str).equals("")) { 
return "";
 };
// Only first is checked against the count. Positions past the last word add an empty word, and the
// trim drops the spaces this leaves, so ("a b c", 2, 5) gives "b c".
if (_first<=_words2(_str)) { 
{
final int step7 = 1;
final int limit7 = _last;
_i = _first ;
for (;_i <= limit7 ;_i += step7 ) {
_result = _result+_wordn2(_str,(byte) (_i))+" ";
 }
};
 }else {
return "";
 };
return _result.trim();
}
public String  _hex(int _val) throws Exception{
return __c.Bit.ToHexString(_val);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Linear search of _chars; returns false for any character not in that table.
 */
public boolean  _ischar(char _chk) throws Exception{
boolean _found = false;
int _i = 0;
{
final int step3 = 1;
final int limit3 = _chars.length-1;
_i = 0 ;
for (;_i <= limit3 ;_i += step3 ) {
if (_chars[_i]==_chk) { 
_found = __c.True;
break;
 };
 }
};
return _found;
}
public boolean  _ispunct(char _chk) throws Exception{
boolean _found = false;
int _i = 0;
{
final int step3 = 1;
final int limit3 = _punct.length-1;
_i = 0 ;
for (;_i <= limit3 ;_i += step3 ) {
if (_punct[_i]==_chk) { 
_found = __c.True;
break;
 };
 }
};
return _found;
}
/**
 * Scans backwards from the end, so the index of the last match is returned; an empty string gives
 * -1.
 */
public int  _lastpos(char _val,String _str) throws Exception{
int _i = 0;
{
final int step2 = -1;
final int limit2 = 0;
_i = _str.length()-1 ;
for (;_i >= limit2 ;_i += step2 ) {
if (_str.charAt(_i)==_val) { 
return _i;
 };
 }
};
// not found: the loop leaves -1
return _i;
}
/**
 * Appends num CRLF pairs; num of zero or less gives "", and the byte type caps it at 127.
 */
public String  _newlines(byte _num) throws Exception{
String _val = "";
int _i = 0;
{
final int step3 = 1;
final int limit3 = _num;
_i = 1 ;
for (;_i <= limit3 ;_i += step3 ) {
_val = _val+__c.CRLF;
 }
};
return _val;
}
/**
 * Separators before the first word are skipped because _inword starts true, and the string is not
 * trimmed first.
 */
public int  _posword(int _num,String _str) throws Exception{
int _j = 0;
boolean _inword = false;
int _i = 0;
_inword = __c.True;
if ((_str).equals("") || _num<1) { 
return 0;
 };
// counts word starts; returns the index just past the first char of word num
while (_j<_num && _i<_str.length()) {
if (_inword==__c.True && __c.Not(_ispunct(_str.charAt(_i)))) { 
_j = _j+1;
_inword = __c.False;
 }else if(__c.Not(_inword) && _ispunct(_str.charAt(_i))) { 
_inword = __c.True;
 };
_i = _i+1;
 }
;
// The result is one-based: for ("ab cd", 2), the scan counts 'c' at index 3 and stops with _i at
// 4. Too few words gives 0.
if (_j==_num) { 
return _i;
 }else {
return 0;
 }
}
/**
 * The result is also one-based here, and too few words gives 0.
 */
public int  _posword2(int _num,String _str) throws Exception{
int _j = 0;
boolean _inword = false;
int _i = 0;
_inword = __c.True;
if ((_str).equals("") || _num<1) { 
return 0;
 };
// like PosWord, but only spaces separate words
while (_j<_num && _i<_str.length()) {
if (_inword==__c.True && __c.Not(_str.charAt(_i)==BA.ObjectToChar(" "))) { 
_j = _j+1;
_inword = __c.False;
 }else if(__c.Not(_inword) && _str.charAt(_i)==BA.ObjectToChar(" ")) { 
_inword = __c.True;
 };
_i = _i+1;
 }
;
if (_j==_num) { 
return _i;
 }else {
return 0;
 }
}
/**
 * Lowercases everything, then uppercases the first character and each one after a _punct
 * separator. "o'neil" gives "O'neil" because the apostrophe is not in the table.
 */
public String  _proper(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _i = 0;
char _char = '\0';
String _t = "";
boolean _up = false;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_s.Initialize();
// each char changes case on its own, so the positions of _str hold, e.g. "hello-world" becomes
// "Hello-World".
_t = _str.codePoints().map(Character::toLowerCase).collect(StringBuilder::new,StringBuilder::appendCodePoint,StringBuilder::append).toString();
_s.Append(_t);
_up = __c.True;
{
final int step6 = 1;
final int limit6 = _str.length()-1;
_i = 0 ;
for (;_i <= limit6 ;_i += step6 ) {
// capitalize the first char and every char after a punctuation mark
if (_up==__c.True) { 
_char = Character.toUpperCase(_str.charAt(_i));
_s.Remove(_i,_i+1);
_s.Insert(_i,BA.ObjectToString(_char));
 };
// Any separator, including a space, raises the next character.
if (_ispunct(_str.charAt(_i))==__c.True) { 
_up = __c.True;
 }else {
_up = __c.False;
 };
 }
};
return _s.ToString();
}
/**
 * Trims, then removes every remaining space, so " a b c " gives "abc"; other whitespace inside the
 * text stays.
 */
public String  _strip(String _str) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _i = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if ((_str).equals("")) { 
return _str;
 }else {
_str = _str.trim();
 };
_i = _str.indexOf(" ");
// After the trim no space can sit at index 0, so testing for > 0 still finds every space.
while (_i>0) {
_s.Initialize();
_s.Append(_str);
_s.Remove(_i,_i+1);
_str = _s.ToString();
_i = _str.indexOf(" ");
 }
;
return _str;
}
/**
 * Trims, then removes every occurrence of schar, so ("a-b-c", '-') gives "abc".
 */
public String  _stripit(String _str,char _schar) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _i = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if ((_str).equals("")) { 
return _str;
 }else {
_str = _str.trim();
 };
_i = _str.indexOf(BA.ObjectToString(_schar));
// Uses >= 0 because schar may be the first character.
while (_i>=0) {
_s.Initialize();
_s.Append(_str);
_s.Remove(_i,_i+1);
_str = _s.ToString();
_i = _str.indexOf(BA.ObjectToString(_schar));
 }
;
return _str;
}
/**
 * Splits at the first match of schar: ("key=value", "=") returns "key" and sets _remainder to
 * "value". Without a match the whole string comes back.
 */
public String  _stripto(String _str,String _schar) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _s = null;
int _i = 0;
_s = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
if ((_str).equals("")) { 
return _str;
 }else {
_s.Initialize();
_s.Append(_str);
 };
_i = _str.indexOf(_schar);
if (_i>=0) { 
// keep the part before the separator, store the part after it
_str = _str.substring(0,_i);
// Drops the head and the separator itself from the builder, leaving only the tail.
_s.Remove(0,_i+_schar.length());
_remainder = _s.ToString();
 };
return _str;
}
/**
 * The cast keeps only the low 32 bits of the current millisecond time, so calls in the same
 * millisecond give the same text.
 */
public String  _unique() throws Exception{
return _hex((int) (__c.DateTime.getNow()));
}
public int  _wordcnt(String _str) throws Exception{
return _words(_str);
}
public int  _wordcnt2(String _str) throws Exception{
return _words2(_str);
}
/**
 * Returns the num-th run of _chars characters, trimmed first, so ("red, green", 2) gives "green".
 * Fewer words gives "", and num 0 gives "".
 */
public String  _wordn(String _str,byte _num) throws Exception{
int _i = 0;
int _j = 0;
int _s2 = 0;
int _cnt = 0;
_str = _str.trim();
if ((_str).equals("")) { 
return "";
 };
// after a word is found the scan index jumps to its end, so the word is str[s2, i)
{
final int step9 = 1;
final int limit9 = _str.length()-1;
_i = 0 ;
// The loop stops as soon as num words have been counted, so a num of 0 stops it at once. A
// negative num never matches, so the scan runs to the end.
for (;_i <= limit9 && _cnt != _num ;_i += step9 ) {
if (_ischar(_str.charAt(_i))==__c.True) { 
{
final int step12 = 1;
final int limit12 = _str.length()-1;
_j = _i+1 ;
for (;_j <= limit12 ;_j += step12 ) {
if (_ischar(_str.charAt(_j))==__c.False) { 
_cnt = _cnt+1;
_s2 = _i;
// Set one short so the outer loop's step lands _i exactly on the word's end.
_i = _j-1;
break;
 };
 }
};
if (_j>_str.length()-1) { 
// the word runs to the end of the string
_cnt = _cnt+1;
_s2 = _i;
_i = _str.length()-1;
 };
 };
 }
};
// With a negative num, cnt is never below it, so the text from the start of the last word found to
// the end comes back.
if (_cnt<_num) { 
return "";
 }else {
return _str.substring(_s2,_i);
 }
}
/**
 * A word starts at a _chars character and runs to the next space, so other characters inside it
 * are kept: "it's ok" gives "it's" for 1.
 */
public String  _wordn2(String _str,byte _num) throws Exception{
int _i = 0;
int _j = 0;
int _s2 = 0;
int _cnt = 0;
_str = _str.trim();
if ((_str).equals("")) { 
return "";
 };
// like WordN, but a word ends only at a space
{
final int step9 = 1;
final int limit9 = _str.length()-1;
_i = 0 ;
for (;_i <= limit9 && _cnt != _num ;_i += step9 ) {
// Characters outside _chars are skipped while looking for a word start, so "(ab) c" gives "ab)"
// for 1.
if (_ischar(_str.charAt(_i))==__c.True) { 
{
final int step12 = 1;
final int limit12 = _str.length()-1;
_j = _i+1 ;
for (;_j <= limit12 ;_j += step12 ) {
if (_str.charAt(_j)==BA.ObjectToChar(" ")) { 
_cnt = _cnt+1;
_s2 = _i;
_i = _j-1;
break;
 };
 }
};
if (_j>_str.length()-1) { 
// the word runs to the end of the string
_cnt = _cnt+1;
_s2 = _i;
_i = _str.length()-1;
 };
 };
 }
};
if (_cnt<_num) { 
return "";
 }else {
return _str.substring(_s2,_i);
 }
}
/**
 * Counts the first character and each character that follows a _punct separator. "a b" gives 2,
 * but "a, b" gives 3 because the space after the comma also starts a count. An empty string gives
 * 0.
 */
public int  _words(String _str) throws Exception{
int _cnt = 0;
int _i = 0;
boolean _inword = false;
_str = _str.trim();
_inword = __c.True;
{
final int step4 = 1;
final int limit4 = _str.length()-1;
_i = 0 ;
for (;_i <= limit4 ;_i += step4 ) {
// Counting happens before the current character is checked, so a trailing separator adds nothing.
if (_inword==__c.True) { 
_cnt = _cnt+1;
 };
if (_ispunct(_str.charAt(_i))==__c.True) { 
_inword = __c.True;
 }else {
_inword = __c.False;
 };
 }
};
return _cnt;
}
/**
 * Space-only form of Words: "a  b" with two spaces gives 3, and an empty string gives 0.
 */
public int  _words2(String _str) throws Exception{
int _cnt = 0;
int _i = 0;
boolean _inword = false;
_str = _str.trim();
_inword = __c.True;
{
final int step4 = 1;
final int limit4 = _str.length()-1;
_i = 0 ;
for (;_i <= limit4 ;_i += step4 ) {
if (_inword==__c.True) { 
_cnt = _cnt+1;
 };
if (_str.charAt(_i)==BA.ObjectToChar(" ")) { 
_inword = __c.True;
 }else {
_inword = __c.False;
 };
 }
};
return _cnt;
}
/**
 * Records the sender, then reports every sub name as not found here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
