/*
 * Declares an empty public class in this package, without any members.
 */
package sistemi.scommesse.Ridotti;

public class goplaystore {}
