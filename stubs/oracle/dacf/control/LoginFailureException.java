/*
 * Small replacement for the Swing data controls: raised when the login is cancelled.
 */
package oracle.dacf.control;

public class LoginFailureException extends Exception {
}
