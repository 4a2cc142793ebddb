/*
 * Small replacement for the Swing data controls: what the controls share, the row set a data
 * item name points at and the report of a refused change.
 */
package oracle.dacf.control.swing;

import java.awt.Component;

import javax.swing.JOptionPane;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.ResultSetInfo;
import oracle.jbo.server.ViewObjectImpl;

class DataControl {
  static ResultSetInfo rowSet(String name) {
    Object item = InfoBusManager.getInstance().lookup(name);
    return item instanceof ResultSetInfo ? (ResultSetInfo)item : null;
  }

  static ViewObjectImpl view(String name) {
    ResultSetInfo rowSet = rowSet(name);
    return rowSet == null ? null : rowSet.getView();
  }

  /** Runs a change; afterwards every control shows the data again, then a refusal is reported. */
  static void change(Component parent, Runnable change) {
    RuntimeException refused = null;
    try {
      change.run();
    } catch (RuntimeException ex) {
      refused = ex;
    }
    InfoBusManager.getInstance().fireDataChanged();
    if (refused != null)
      JOptionPane.showMessageDialog(parent, refused.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
  }
}
