/*
 * Small replacement for the business components runtime: a row whose attributes are read and
 * written by name.
 */
package oracle.jbo;

public interface Row {
  Object getAttribute(String name);

  void setAttribute(String name, Object value);

  void remove();
}
