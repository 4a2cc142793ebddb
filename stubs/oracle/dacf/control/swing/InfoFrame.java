/*
 * Small replacement for the Swing data controls: a frame bound to a session.
 */
package oracle.dacf.control.swing;

import javax.swing.JFrame;

public class InfoFrame extends JFrame {
  private String dataItemName;

  public void setDataItemName(String name) {
    dataItemName = name;
  }

  /** Closes the frame; true when it was closed. */
  public boolean close() {
    dispose();
    return true;
  }
}
