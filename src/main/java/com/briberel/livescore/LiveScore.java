/*
 * Builds a new string from an input string with decrypt, and getKey computes an integer shift key
 * from digit characters of another string. The two methods share no state.
 */
package com.briberel.livescore;

import anywheresoftware.b4a.BA;

@BA.ShortName("Livescore")
@BA.Version(1.0f)
public class LiveScore {
	Double amount;
	String label;

	// Reads the string backwards, shifting each printable char down by the key plus a position offset
	public String decrypt(String sorg, int kod){
		StringBuffer ret = new StringBuffer(sorg.length());
		int sas=sorg.length();
		for(int i = sas; i>0; i--) {
			char c = sorg.charAt(i - 1);
			// The offset cycles with distance from the end of the string: the last character gets
			// 1 and the tenth from the end gets 0.
			int salii = (sas + 1 - i) % 10;
			if (c >= '(' && c <= '~') {
				// Results below '(' wrap upward by 87. For example, with kod 0 and offset 1, a '('
				// gives 40 - 1 + 87 = 126, which is '~'.
				if ((c - kod) - salii < '(') {
					ret.append(Character.toString((char)((c - kod) - salii + 87)));
				} else {
					ret.append(Character.toString((char) (c - kod-salii)));
				}
			} else if (c == '!') {
				ret.append(Character.toString('\n'));
			} else if (c == '$') {
				ret.append(Character.toString('\r'));
			} else if(c == '%'){ 
				ret.append(Character.toString(' '));
			}else {
				// Any character not handled above, including one outside the '(' to '~' range, is
				// copied unchanged.
				ret.append(sorg.substring((i - 1), i));
			}
		}
		return ret.toString();
    }

    // Derives the key from digits of s; returns 27 if s can't be parsed
    public int getKey(String s){
		int sas=27;
    	// A null string, one shorter than 19 characters or a non-digit at a used index throws
    	// inside this block, so sas keeps its value of 27.
    	try{
			// Indices 4, 7, 10 and 13 are never read.
			int p4 = Integer.parseInt(s.substring(17,18));
			int p5 = Integer.parseInt(s.substring(18,19));
			int p11 = Integer.parseInt(s.substring(11,12));
			int p3 = Integer.parseInt(s.substring(0,1))+Integer.parseInt(s.substring(1,2))+Integer.parseInt(s.substring(2,3))+
				Integer.parseInt(s.substring(3,4))+Integer.parseInt(s.substring(5,6))+Integer.parseInt(s.substring(6,7))+
				Integer.parseInt(s.substring(8,9))+Integer.parseInt(s.substring(9,10))+
				p11+Integer.parseInt(s.substring(12,13))+
				Integer.parseInt(s.substring(14,15))+Integer.parseInt(s.substring(15,16))+p4+p5;
			// For example, if p4 = 2 and p5 = 5, the key is p3 + 3. If p4 = 5, p5 = 2 and p11 = 1,
			// the key is p3 + 6.
			sas=p5>=p4 ?(p3+p5-p4):((p3+(p11+1)*3) ); 

		}
		catch(Exception e){
		}
		return sas;
    }
}
