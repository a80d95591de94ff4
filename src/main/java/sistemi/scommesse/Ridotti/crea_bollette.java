/*
 * An empty public class in this package, with no fields or methods.
 */
package sistemi.scommesse.Ridotti;

public class crea_bollette {}
