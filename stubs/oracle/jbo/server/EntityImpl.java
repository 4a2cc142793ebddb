/*
 * Small replacement for the business components runtime: one entity row. Attribute values are
 * held by index in the order of the entity definition; accessors query the related rows in the
 * same transaction. Reading and writing by name go through the row class's typed getters and
 * setters where they exist, so their rules apply.
 */
package oracle.jbo.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;

public class EntityImpl implements Row {
  static final int UNMODIFIED = 0, NEW = 1, MODIFIED = 2, DELETED = 3;

  EntityDefImpl def;
  DBTransaction transaction;
  Object[] values;
  Key postedKey;
  int state = UNMODIFIED;

  protected Object getAttributeInternal(int index) {
    if (!def.isAccessor(index))
      return values[index];
    String[] spec = def.specs[index];
    EntityDefImpl other = EntityDefImpl.findDefObject(spec[0]);
    Object value = values[def.getAttributeIndexOf(spec[1])];
    int otherIndex = other.getAttributeIndexOf(spec[2]);
    final List<EntityImpl> rows = transaction.query(other, value == null ? "1 = 0"
        : other.column(otherIndex) + " = ?", value == null ? null : new Object[] {value},
        other.column(other.keyIndexes[0]));
    if (spec[3].equals("one"))
      return rows.isEmpty() ? null : rows.get(0);
    return new RowIterator() {
      final Iterator<EntityImpl> it = rows.iterator();

      public Row next() {
        return it.hasNext() ? it.next() : null;
      }
    };
  }

  protected void setAttributeInternal(int index, Object value) {
    if (def.isAccessor(index)) {
      String[] spec = def.specs[index];
      setAttributeInternal(def.getAttributeIndexOf(spec[1]),
          value == null ? null : ((EntityImpl)value).getAttribute(spec[2]));
      return;
    }
    values[index] = value;
    if (state == UNMODIFIED) {
      state = MODIFIED;
      transaction.changed.add(this);
    }
  }

  public DBTransaction getDBTransaction() {
    return transaction;
  }

  public Key getKey() {
    Object[] key = new Object[def.keyIndexes.length];
    for (int i = 0; i < key.length; i++)
      key[i] = values[def.keyIndexes[i]];
    return new Key(key);
  }

  public Object getAttribute(String name) {
    try {
      return invoke(getClass().getMethod("get" + name));
    } catch (NoSuchMethodException ex) {
      return getAttributeInternal(def.getAttributeIndexOf(name));
    }
  }

  /** Text is turned into the setter's type first; empty text sets null. */
  public void setAttribute(String name, Object value) {
    for (Method m : getClass().getMethods()) {
      if (m.getName().equals("set" + name) && m.getParameterTypes().length == 1) {
        Class<?> type = m.getParameterTypes()[0];
        if (value instanceof String && type != String.class)
          value = ((String)value).trim().length() == 0 ? null
              : type == oracle.jbo.domain.Number.class ? oracle.jbo.domain.Number.parse((String)value)
              : oracle.jbo.domain.Date.parse((String)value);
        invoke(m, value);
        return;
      }
    }
    setAttributeInternal(def.getAttributeIndexOf(name), value);
  }

  private Object invoke(Method m, Object... args) {
    try {
      return m.invoke(this, args);
    } catch (InvocationTargetException ex) {
      if (ex.getCause() instanceof RuntimeException)
        throw (RuntimeException)ex.getCause();
      throw new JboException((Exception)ex.getCause());
    } catch (IllegalAccessException ex) {
      throw new JboException(ex);
    }
  }

  /**
   * In this stub, an attribute counts as updateable exactly when it is backed by a table column,
   * so computed values and accessors are never updateable. The business components runtime instead
   * goes by each attribute's declared updateability.
   */
  public boolean isAttributeUpdateable(String name) {
    return def.column(def.getAttributeIndexOf(name)) != null;
  }

  public void remove() {
    if (state == NEW) {
      transaction.changed.remove(this);
    } else {
      if (state == UNMODIFIED)
        transaction.changed.add(this);
      state = DELETED;
    }
  }
}
