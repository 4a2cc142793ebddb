/*
 * Small replacement for the Swing data controls' layouts: a label and its control side by side,
 * in the order added.
 */
package oracle.dacf.layout;

public class ControlLayout extends java.awt.FlowLayout {
  public ControlLayout() {
    super(LEFT);
  }

  /** Only the side-by-side arrangement is offered. */
  public void setArrangement(int arrangement) {
  }
}
