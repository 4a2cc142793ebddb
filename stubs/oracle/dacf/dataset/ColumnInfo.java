/*
 * Small replacement for the Swing data controls: a named column of a row set.
 */
package oracle.dacf.dataset;

public class ColumnInfo {
  private final int sqlType;
  private String name;

  public ColumnInfo(int sqlType) {
    this.sqlType = sqlType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
