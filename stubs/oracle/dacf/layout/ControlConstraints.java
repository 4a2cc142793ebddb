/*
 * Small replacement for the Swing data controls' layouts: the constraints given with a child;
 * the replacement layouts place children in the order added.
 */
package oracle.dacf.layout;

public class ControlConstraints {
  public ControlConstraints(int type, int labelPosition, int fill, int width, int height) {
  }
}
