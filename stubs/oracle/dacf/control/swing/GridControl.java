/*
 * Small replacement for the Swing data controls: a table of a row set's rows
 * (infobus:/oracle/<session>/<row set>). Selecting a row makes it current; an edited cell is set
 * on its row.
 */
package oracle.dacf.control.swing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.ResultSetInfo;
import oracle.jbo.Row;
import oracle.jbo.server.ViewObjectImpl;

public class GridControl extends JScrollPane {
  private final JTable table = new JTable();
  private String dataItemName;
  private String[] columns = new String[0];
  private List<Row> rows = new ArrayList<Row>();
  private boolean refreshing;

  private final AbstractTableModel model = new AbstractTableModel() {
    public int getRowCount() {
      return rows.size();
    }

    public int getColumnCount() {
      return columns.length;
    }

    public String getColumnName(int column) {
      return columns[column];
    }

    public Object getValueAt(int row, int column) {
      return rows.get(row).getAttribute(columns[column]);
    }

    public boolean isCellEditable(int row, int column) {
      return true;
    }

    public void setValueAt(Object value, int row, int column) {
      final Row target = rows.get(row);
      final String attribute = columns[column];
      Object old = target.getAttribute(attribute);
      if (!value.toString().trim().equals(old == null ? "" : old.toString()))
        DataControl.change(GridControl.this, () -> target.setAttribute(attribute, value.toString()));
    }
  };

  public GridControl() {
    table.setModel(model);
    setViewportView(table);
    table.getSelectionModel().addListSelectionListener(e -> {
      ViewObjectImpl view = DataControl.view(dataItemName);
      if (!refreshing && !e.getValueIsAdjusting() && view != null && table.getSelectedRow() >= 0) {
        view.setCurrentRowAtIndex(table.getSelectedRow());
        InfoBusManager.getInstance().fireDataChanged();
      }
    });
  }

  public void setDataItemName(String name) {
    dataItemName = name;
    InfoBusManager.getInstance().addDataChangeListener(this::refresh);
  }

  void refresh() {
    ResultSetInfo rowSet = DataControl.rowSet(dataItemName);
    ViewObjectImpl view = rowSet == null ? null : rowSet.getView();
    refreshing = true;
    if (table.isEditing())
      table.getCellEditor().cancelCellEditing();
    boolean newColumns = rowSet != null && columns.length == 0;
    if (newColumns)
      columns = rowSet.getColumnNames();
    rows = view == null ? new ArrayList<Row>() : view.getAllRows();
    if (newColumns)
      model.fireTableStructureChanged();
    else
      model.fireTableDataChanged();
    int current = view == null ? -1 : view.getCurrentRowIndex();
    if (current >= 0)
      table.setRowSelectionInterval(current, current);
    refreshing = false;
  }

  /** Ends the edit of a cell so that its value is set before a button acts. */
  void stopEditing() {
    if (table.isEditing())
      table.getCellEditor().stopCellEditing();
  }
}
