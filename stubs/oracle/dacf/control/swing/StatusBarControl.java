/*
 * Small replacement for the Swing data controls: a status line with the current row of each
 * published row set.
 */
package oracle.dacf.control.swing;

import javax.swing.JLabel;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.ResultSetInfo;
import oracle.jbo.server.ViewObjectImpl;

public class StatusBarControl extends JLabel {
  public StatusBarControl() {
    super(" ");
    InfoBusManager.getInstance().addDataChangeListener(this::refresh);
  }

  void refresh() {
    StringBuilder text = new StringBuilder(" ");
    for (Object item : InfoBusManager.getInstance().getItems()) {
      ViewObjectImpl view = item instanceof ResultSetInfo ? ((ResultSetInfo)item).getView() : null;
      if (view != null)
        text.append(((ResultSetInfo)item).getName()).append(": row ").append(view.getCurrentRowIndex() + 1)
            .append(" of ").append(view.getRowCount()).append("   ");
    }
    setText(text.toString());
  }
}
