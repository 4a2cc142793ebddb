/*
 * Small replacement for the Swing data controls: a text field bound to an attribute
 * (infobus:/oracle/<session>/<row set>/<attribute>) of the row set's current row. A typed value
 * is set on the row on Enter or when the field loses focus.
 */
package oracle.dacf.control.swing;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

import oracle.dacf.control.InfoBusManager;
import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

public class TextFieldControl extends JTextField {
  private String rowSetName;
  private String attribute;

  public void setDataItemName(String name) {
    rowSetName = name.substring(0, name.lastIndexOf('/'));
    attribute = name.substring(name.lastIndexOf('/') + 1);
    InfoBusManager.getInstance().addDataChangeListener(this::refresh);
    addActionListener(e -> apply());
    addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        apply();
      }
    });
  }

  private Row currentRow() {
    ViewObjectImpl view = DataControl.view(rowSetName);
    return view == null ? null : view.getCurrentRow();
  }

  void refresh() {
    Row row = currentRow();
    Object value = row == null ? null : row.getAttribute(attribute);
    setText(value == null ? "" : value.toString());
  }

  void apply() {
    final Row row = currentRow();
    Object value = row == null ? null : row.getAttribute(attribute);
    if (row != null && isEnabled() && !getText().trim().equals(value == null ? "" : value.toString()))
      DataControl.change(this, () -> row.setAttribute(attribute, getText()));
  }
}
