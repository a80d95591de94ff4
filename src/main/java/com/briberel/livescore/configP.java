/*
 * Declares an empty public class with no members.
 */
package com.briberel.livescore;

public class configP {

}
