/*
 * Small replacement for the Swing data controls: a row set, optionally the detail of another.
 */
package oracle.dacf.dataset;

public class RowSetInfo extends ResultSetInfo {
  private ViewLinkInfo masterLink;

  public void setMasterLinkInfo(ViewLinkInfo masterLink) {
    this.masterLink = masterLink;
  }
}
