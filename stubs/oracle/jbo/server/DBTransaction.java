/*
 * Small replacement for the business components runtime: the module's database transaction. It
 * reads entity rows (one object per key, so every view shares a row's pending changes), hands out
 * statements on its connection, and on commit posts the new, changed and removed rows with bound
 * values; rollback discards them.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.JboException;
import oracle.jbo.Key;

public class DBTransaction {
  final Connection connection;
  final Set<EntityImpl> changed = new LinkedHashSet<EntityImpl>();
  final List<ViewObjectImpl> views = new ArrayList<ViewObjectImpl>();
  private final Map<String, Map<Key, EntityImpl>> cache = new HashMap<String, Map<Key, EntityImpl>>();

  DBTransaction(Connection connection) throws SQLException {
    this.connection = connection;
    connection.setAutoCommit(false);
  }

  /**
   * The prefetch count is ignored in this stub, so the statement keeps the driver's default fetch
   * size. The business components runtime instead uses the count as the number of rows to fetch
   * per round trip.
   */
  public CallableStatement createCallableStatement(String sql, int noRowsPrefetch) throws SQLException {
    return connection.prepareCall(sql);
  }

  EntityImpl createEntity(EntityDefImpl def) {
    try {
      EntityImpl row = (EntityImpl)def.rowClass.newInstance();
      row.def = def;
      row.transaction = this;
      row.values = new Object[def.attributes.length];
      return row;
    } catch (Exception ex) {
      throw new JboException(ex);
    }
  }

  /** Rows of the entity's table that meet the condition, removed rows left out. */
  List<EntityImpl> query(EntityDefImpl def, String where, Object[] params, String orderBy) {
    StringBuilder sql = new StringBuilder();
    for (int i = 0; i < def.attributes.length; i++)
      if (def.column(i) != null)
        sql.append(sql.length() == 0 ? "SELECT " : ", ").append(def.column(i));
    sql.append(" FROM ").append(def.table);
    if (where != null)
      sql.append(" WHERE ").append(where);
    if (orderBy != null)
      sql.append(" ORDER BY ").append(orderBy);
    Map<Key, EntityImpl> rows = cache.computeIfAbsent(def.name, k -> new HashMap<Key, EntityImpl>());
    List<EntityImpl> result = new ArrayList<EntityImpl>();
    try (PreparedStatement stmt = connection.prepareStatement(sql.toString())) {
      for (int i = 0; params != null && i < params.length; i++)
        stmt.setObject(i + 1, toJdbc(params[i]));
      ResultSet rs = stmt.executeQuery();
      while (rs.next()) {
        EntityImpl row = createEntity(def);
        int col = 1;
        for (int i = 0; i < def.attributes.length; i++)
          if (def.column(i) != null)
            row.values[i] = fromJdbc(def.type(i), rs, col++);
        Key key = row.getKey();
        if (rows.containsKey(key)) {
          row = rows.get(key);
        } else {
          row.postedKey = key;
          rows.put(key, row);
        }
        if (row.state != EntityImpl.DELETED)
          result.add(row);
      }
    } catch (SQLException ex) {
      throw new JboException(ex);
    }
    return result;
  }

  private static Object fromJdbc(String type, ResultSet rs, int col) throws SQLException {
    if (type.equals("Number")) {
      BigDecimal value = rs.getBigDecimal(col);
      return value == null ? null : new oracle.jbo.domain.Number(value);
    }
    if (type.equals("Date"))
      return rs.getTimestamp(col) == null ? null : new oracle.jbo.domain.Date(rs.getTimestamp(col));
    return rs.getString(col);
  }

  private static Object toJdbc(Object value) throws SQLException {
    if (value instanceof oracle.jbo.domain.Number)
      return ((oracle.jbo.domain.Number)value).bigDecimalValue();
    if (value instanceof oracle.jbo.domain.Date)
      return ((oracle.jbo.domain.Date)value).timestampValue();
    return value;
  }

  public void commit() {
    try {
      for (EntityImpl row : changed)
        post(row);
      connection.commit();
    } catch (SQLException ex) {
      try {
        connection.rollback();
      } catch (SQLException ignored) {
      }
      throw new JboException(ex);
    }
    for (EntityImpl row : changed) {
      Map<Key, EntityImpl> rows = cache.computeIfAbsent(row.def.name, k -> new HashMap<Key, EntityImpl>());
      rows.remove(row.postedKey);
      if (row.state != EntityImpl.DELETED) {
        row.postedKey = row.getKey();
        row.state = EntityImpl.UNMODIFIED;
        rows.put(row.postedKey, row);
      }
    }
    changed.clear();
  }

  private void post(EntityImpl row) throws SQLException {
    EntityDefImpl def = row.def;
    List<Object> params = new ArrayList<Object>();
    StringBuilder cols = new StringBuilder();
    for (int i = 0; i < def.attributes.length; i++) {
      if (def.column(i) == null)
        continue;
      cols.append(cols.length() == 0 ? "" : ", ").append(def.column(i))
          .append(row.state == EntityImpl.NEW ? "" : " = ?");
      params.add(row.values[i]);
    }
    StringBuilder where = new StringBuilder();
    for (int i = 0; i < def.keyIndexes.length; i++)
      where.append(i == 0 ? " WHERE " : " AND ").append(def.column(def.keyIndexes[i])).append(" = ?");
    String sql;
    if (row.state == EntityImpl.NEW) {
      sql = "INSERT INTO " + def.table + " (" + cols + ") VALUES ("
          + String.join(", ", Collections.nCopies(params.size(), "?")) + ")";
    } else {
      if (row.state == EntityImpl.DELETED)
        params.clear();
      sql = (row.state == EntityImpl.DELETED ? "DELETE FROM " + def.table : "UPDATE " + def.table
          + " SET " + cols) + where;
      for (Object value : row.postedKey.getKeyValues())
        params.add(value);
    }
    try (PreparedStatement stmt = connection.prepareStatement(sql)) {
      for (int i = 0; i < params.size(); i++)
        stmt.setObject(i + 1, toJdbc(params.get(i)));
      stmt.executeUpdate();
    }
  }

  public void rollback() {
    try {
      connection.rollback();
    } catch (SQLException ex) {
      throw new JboException(ex);
    }
    changed.clear();
    cache.clear();
    for (ViewObjectImpl view : views)
      view.executed = false;
  }
}
