/*
 * Small replacement for the Swing data controls' layouts: children stacked in one column.
 */
package oracle.dacf.layout;

public class ColumnLayout extends java.awt.GridLayout {
  public ColumnLayout() {
    super(0, 1);
  }
}
