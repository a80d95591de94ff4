/*
 * A public class in this package that declares no fields or methods.
 */
package sistemi.scommesse.Ridotti;

public class httputils2service {}
