package com.briberel.livescore;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** LiveScore as imagedownloader uses it: the key from the header digits, then the body decrypted. */
@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {
    @Test
    public void decryptsWithTheKeyFromTheHeader() {
        // The key must come first, because decrypt takes it as a parameter rather than reading it
        // from the header.
        LiveScore ls = new LiveScore();
        // digits 0-3,5,6,8,9,11,12,14,15,17,18 sum to 15 (the 9s are not read); p5 2 >= p4 1
        // gives 15 + 2 - 1
        int key = ls.getKey("11119119119119119129");
        assertEquals(16, key);
        // read backwards, each char less the key and its position (1, 2, ...); '%' is a space,
        // '!' a new line, '$' a return, '#' and '&' stay
        String sorg = "#$!" + (char) ('c' + 16 + 5) + "%" + (char) ('b' + 16 + 3) + (char) ('a' + 16 + 2) + "&";
        // The encoded chars are built as letter + key 16 + position, so the expected text follows
        // directly from the rule.
        assertEquals("&ab c\n\r#", ls.decrypt(sorg, key));
    }

    @Test
    public void decryptWrapsBelowTheFirstPrintableAndPositionsCycleToZero() {
        // '(' less key 3 and position 1 is below '(' so it gains 87
        assertEquals("" + (char) ('(' - 4 + 87), new LiveScore().decrypt("(", 3));
        // the tenth char from the end has position 0
        assertEquals("         k", new LiveScore().decrypt("k%%%%%%%%%", 0));
    }

    @Test
    public void getKeyOtherBranchAndFallbackTo27() {
        LiveScore ls = new LiveScore();
        // p4 5 > p5 1: sum 9 + (p11 3 + 1) * 3
        assertEquals(21, ls.getKey("00000000000300000510"));
        // A string too short to read, or one with a non-digit at a read position, gives the
        // fallback 27.
        assertEquals(27, ls.getKey("123"));
        // Here the 'x' sits at index 18, which is read, so this string also falls back to 27.
        assertEquals(27, ls.getKey("000000000003000005x0"));
    }
}
