/*
 * Small replacement for the Swing data controls: a column that is a view object attribute.
 */
package oracle.dacf.dataset;

public class AttributeInfo extends ColumnInfo {
  public AttributeInfo(int sqlType) {
    super(sqlType);
  }
}
