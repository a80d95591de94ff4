/*
 * Declares the public class sviluppo_bollette in the app's package; it has no fields or methods.
 */
package sistemi.scommesse.Ridotti;

public class sviluppo_bollette {}
