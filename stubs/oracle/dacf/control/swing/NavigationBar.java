/*
 * Small replacement for the Swing data controls: the buttons of a row set
 * (infobus:/oracle/<session>/<row set>), by index 0 first, 1 previous, 2 next, 3 last, 4 insert,
 * 5 delete, 6 commit, 7 rollback, 8 find. Find asks for values by example.
 */
package oracle.dacf.control.swing;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.dacf.dataset.ResultSetInfo;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Row of nine Swing buttons acting on the row set named by setDataItemName. A press first pushes a
 * value pending in a focused TextFieldControl or a GridControl editor, then, if the row set has a
 * view, runs the move, insert, delete, commit, rollback or find inside DataControl.change; find
 * asks for an example over the updateable columns and does nothing when its dialog is cancelled.
 */
public class NavigationBar extends JPanel {
  private static final String[] LABELS = {"|<", "<", ">", ">|", "Insert", "Delete", "Commit", "Rollback", "Find"};
  private final JButton[] buttons = new JButton[LABELS.length];
  private String dataItemName;

  public NavigationBar() {
    super(new FlowLayout(FlowLayout.LEFT));
    for (int i = 0; i < buttons.length; i++) {
      final int button = i;
      buttons[i] = new JButton(LABELS[i]);
      buttons[i].addActionListener(e -> act(button));
      add(buttons[i]);
    }
  }

  public void setDataItemName(String name) {
    dataItemName = name;
  }

  public void setHasNavigationButtons(boolean has) {
    for (int i = 0; i < 4; i++)
      buttons[i].setVisible(has);
  }

  public void setHasInsertButton(boolean has) {
    buttons[4].setVisible(has);
  }

  public void setHasDeleteButton(boolean has) {
    buttons[5].setVisible(has);
  }

  public void setHasTransactionButtons(boolean has) {
    buttons[6].setVisible(has);
    buttons[7].setVisible(has);
  }

  public void setHasFindButton(boolean has) {
    buttons[8].setVisible(has);
  }

  public void doClick(int button) {
    buttons[button].doClick();
  }

  private void act(final int button) {
    // A value still being typed (e.g. when a menu item clicks the button) is set first.
    Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    if (focused instanceof TextFieldControl)
      ((TextFieldControl)focused).apply();
    GridControl grid = focused == null ? null
        : (GridControl)SwingUtilities.getAncestorOfClass(GridControl.class, focused);
    if (grid != null)
      grid.stopEditing();
    final ResultSetInfo rowSet = DataControl.rowSet(dataItemName);
    final ViewObjectImpl view = rowSet == null ? null : rowSet.getView();
    if (view == null)
      return;
    final Map<String, String> example = button == 8 ? askExample(rowSet) : null;
    if (button == 8 && example == null)
      return;
    DataControl.change(this, () -> {
      switch (button) {
        case 0: view.first(); break;
        case 1: view.previous(); break;
        case 2: view.next(); break;
        case 3: view.last(); break;
        case 4: view.insertRow(view.createRow()); break;
        case 5: view.removeCurrentRow(); break;
        case 6: rowSet.getSession().getModule().getDBTransaction().commit(); break;
        case 7: rowSet.getSession().getModule().getDBTransaction().rollback(); break;
        default: view.findByExample(example);
      }
    });
  }

  private Map<String, String> askExample(ResultSetInfo rowSet) {
    JPanel panel = new JPanel(new GridLayout(0, 2));
    Map<String, JTextField> fields = new LinkedHashMap<String, JTextField>();
    for (String column : rowSet.getColumnNames()) {
      if (!rowSet.getView().isAttributeUpdateable(column))
        continue;
      fields.put(column, new JTextField(15));
      panel.add(new JLabel(column));
      panel.add(fields.get(column));
    }
    if (JOptionPane.showConfirmDialog(this, panel, "Find " + rowSet.getName(), JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
      return null;
    Map<String, String> example = new LinkedHashMap<String, String>();
    for (Map.Entry<String, JTextField> e : fields.entrySet())
      example.put(e.getKey(), e.getValue().getText());
    return example;
  }
}
