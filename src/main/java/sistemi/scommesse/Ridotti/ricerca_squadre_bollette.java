/*
 * Declares the public class ricerca_squadre_bollette in the app's package; it has no fields or
 * methods.
 */
package sistemi.scommesse.Ridotti;

public class ricerca_squadre_bollette {}
