/*
 * Declares the public class statemanager in the app's package; it has no fields or methods.
 */
package sistemi.scommesse.Ridotti;

public class statemanager {}
