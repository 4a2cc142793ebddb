/*
 * Small replacement for the business components runtime: the one exception type of the runtime,
 * with a message and the exceptions it wraps as details.
 */
package oracle.jbo;

public class JboException extends RuntimeException {
  private final Object[] details;

  public JboException(String message) {
    super(message);
    details = new Object[0];
  }

  public JboException(Exception cause) {
    super(cause.getMessage(), cause);
    details = new Object[] {cause};
  }

  public Object[] getDetails() {
    return details;
  }
}
