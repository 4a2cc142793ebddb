/*
 * Small replacement for the business components runtime: a view object instance, the rows of an
 * entity that its query selects, with a current row. A detail view (the destination of a view
 * link) selects the rows that match its master's current row and queries again when that row
 * changes.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class ViewObjectImpl implements RowIterator {
  DBTransaction transaction;
  String name;
  EntityDefImpl entity;
  String[] attributes;
  String orderBy;
  ViewLinkImpl masterLink;
  boolean executed;
  private List<EntityImpl> rows = new ArrayList<EntityImpl>();
  private int current = -1;
  private Object[] masterValues;
  private String whereClause;
  private Object[] whereParams;

  public String getName() {
    return name;
  }

  public String[] getAttributeNames() {
    return attributes;
  }

  public void setWhereClause(String where) {
    whereClause = where;
  }

  public void setWhereClauseParams(Object[] params) {
    whereParams = params;
  }

  public void executeQuery() {
    List<String> where = new ArrayList<String>();
    List<Object> params = new ArrayList<Object>();
    if (masterLink != null) {
      masterValues = currentMasterValues();
      for (int i = 0; i < masterLink.destinationAttributes.length; i++) {
        where.add(entity.column(entity.getAttributeIndexOf(masterLink.destinationAttributes[i])) + " = ?");
        params.add(masterValues[i]);
      }
      if (params.contains(null))
        where.add("1 = 0");
    }
    if (whereClause != null) {
      where.add("(" + whereClause + ")");
      if (whereParams != null)
        params.addAll(Arrays.asList(whereParams));
    }
    rows = transaction.query(entity, where.isEmpty() ? null : String.join(" AND ", where),
        params.toArray(), orderBy);
    current = rows.isEmpty() ? -1 : 0;
    executed = true;
  }

  private Object[] currentMasterValues() {
    Row master = masterLink.source.getCurrentRow();
    Object[] values = new Object[masterLink.sourceAttributes.length];
    for (int i = 0; master != null && i < values.length; i++)
      values[i] = master.getAttribute(masterLink.sourceAttributes[i]);
    return values;
  }

  private List<EntityImpl> rows() {
    if (!executed || masterLink != null && !Arrays.equals(masterValues, currentMasterValues()))
      executeQuery();
    return rows;
  }

  /** Query by example: each non-empty value selects rows whose attribute equals it (LIKE with %). */
  public void findByExample(Map<String, String> example) {
    List<String> where = new ArrayList<String>();
    List<Object> params = new ArrayList<Object>();
    for (Map.Entry<String, String> e : example.entrySet()) {
      int index = entity.getAttributeIndexOf(e.getKey());
      String value = e.getValue() == null ? "" : e.getValue().trim();
      if (value.length() == 0 || entity.column(index) == null)
        continue;
      boolean text = entity.type(index).equals("String");
      where.add(entity.column(index) + (text && value.contains("%") ? " LIKE ?" : " = ?"));
      params.add(!text ? entity.type(index).equals("Number") ? oracle.jbo.domain.Number.parse(value)
          : oracle.jbo.domain.Date.parse(value) : value);
    }
    setWhereClause(where.isEmpty() ? null : String.join(" AND ", where));
    setWhereClauseParams(params.toArray());
    executeQuery();
  }

  public List<Row> getAllRows() {
    return new ArrayList<Row>(rows());
  }

  public int getRowCount() {
    return rows().size();
  }

  public int getCurrentRowIndex() {
    rows();
    return current;
  }

  public Row getCurrentRow() {
    List<EntityImpl> all = rows();
    return current < 0 ? null : all.get(current);
  }

  public Row setCurrentRowAtIndex(int index) {
    if (index < 0 || index >= rows().size())
      return null;
    current = index;
    return rows.get(index);
  }

  public Row first() {
    return setCurrentRowAtIndex(0);
  }

  public Row previous() {
    return setCurrentRowAtIndex(getCurrentRowIndex() - 1);
  }

  public Row next() {
    return setCurrentRowAtIndex(getCurrentRowIndex() + 1);
  }

  public Row last() {
    return setCurrentRowAtIndex(rows().size() - 1);
  }

  /** A new row; a detail's new row takes the link attributes from its master's current row. */
  public Row createRow() {
    EntityImpl row = transaction.createEntity(entity);
    row.state = EntityImpl.NEW;
    if (masterLink != null) {
      Object[] values = currentMasterValues();
      for (int i = 0; i < values.length; i++)
        row.values[entity.getAttributeIndexOf(masterLink.destinationAttributes[i])] = values[i];
    }
    return row;
  }

  /** Puts the row after the current one, makes it current, and posts it with the next commit. */
  public void insertRow(Row row) {
    current = getCurrentRowIndex() + 1;
    rows.add(current, (EntityImpl)row);
    transaction.changed.add((EntityImpl)row);
  }

  public void removeCurrentRow() {
    Row row = getCurrentRow();
    if (row == null)
      throw new JboException("No current row in " + name);
    row.remove();
    rows.remove(current);
    current = Math.min(current, rows.size() - 1);
  }

  /**
   * As in the entity, only attributes backed by a table column count as updateable here. The
   * runtime's view object goes by the attribute's declared updateability instead.
   */
  public boolean isAttributeUpdateable(String attribute) {
    return entity.column(entity.getAttributeIndexOf(attribute)) != null;
  }
}
