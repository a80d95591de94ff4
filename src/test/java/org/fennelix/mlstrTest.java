/*
 * Checks mlstr's string helpers on a fresh instance per test, initialised with a BA on the
 * Robolectric application. Each assertion gives an input and the exact result, including the empty
 * or -1 results for missing words or characters. _stripto also stores a second value in the
 * _remainder field, which the last test shows carrying over between calls.
 */
package org.fennelix;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

/** mlstr's string helpers, called as another B4A app calls them. */
@RunWith(RobolectricTestRunner.class)
public class mlstrTest {
    /**
     * A new instance in each setUp, so _remainder never carries over from another test.
     */
    mlstr s;

    @Before
    public void setUp() throws Exception {
        s = new mlstr();
        s._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "b4a.example", "b4a.example.main"));
    }

    @Test
    public void helpersGiveTheirResults() throws Exception {
        // Letters after a hyphen are capitalised too, and the rest of each word is lowercased.
        assertEquals("Hello-World Again", s._proper("hELLO-world again"));
        assertEquals(3, s._wordcnt("one two,three"));
        assertEquals("two", s._wordn("one two,three", (byte) 2));
        // _wordn2 returns from word 2 to the end with its separators kept, while _wordn returns
        // only the word.
        assertEquals("two,three", s._wordn2("one two,three", (byte) 2));
        assertEquals("two three", s._getwords(2, 3, "one two three"));
        assertEquals("ababab", s._copies("ab", 3));
        assertEquals("xx", s._copies("x", 2));
        assertEquals("it''s", s._aposcheck("it's"));
        assertEquals("abc", s._strip(" a b c "));
        assertEquals("xyz", s._stripit(" x-y-z ", '-'));
        // Returns the text before "=" and puts the text after it in _remainder.
        assertEquals("key", s._stripto("key=val", "="));
        assertEquals("val", s._remainder);
    }

    @Test
    public void wordCountsAndPositions() throws Exception {
        // every char after a separator starts a word, so a double separator counts one more
        assertEquals(3, s._words("a,,b"));
        assertEquals(2, s._words2("a,,b c"));
        assertEquals(0, s._words("   "));
        // a position is the index just past the word's first char; too few words give 0
        assertEquals(8, s._posword(2, "hello, world"));
        assertEquals(1, s._posword(1, "hello"));
        assertEquals(0, s._posword(3, "hello world"));
        // 7 is just past "d" at index 6, so _posword2 splits at spaces only and "a,b,c" counts as
        // one word, matching _words2 giving 2 above.
        assertEquals(7, s._posword2(2, "a,b,c d e"));
        assertEquals("", s._wordn("one two", (byte) 3));
        assertEquals("", s._getwords(2, 4, "one two three"));
        // -1 when the character does not occur.
        assertEquals(-1, s._lastpos('z', "banana"));
    }

    @Test
    public void striptoWithoutSeparatorKeepsTheOldRemainder() throws Exception {
        s._stripto("a=b", "=");
        // With no separator the whole string comes back and _remainder keeps "b" from the previous
        // call.
        assertEquals("plain", s._stripto("plain", "="));
        assertEquals("b", s._remainder);
    }
}
