/*
 * Small replacement for the Swing data controls: names the view object instance a row set shows.
 */
package oracle.dacf.dataset;

public class QueryViewInfo {
  final String viewName;

  public QueryViewInfo(String viewName) {
    this.viewName = viewName;
  }
}
