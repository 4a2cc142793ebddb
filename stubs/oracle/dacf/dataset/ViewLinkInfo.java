/*
 * Small replacement for the Swing data controls: names the master row set and the view link
 * definition that make a row set a detail; the module's view link instance does the linking.
 */
package oracle.dacf.dataset;

public class ViewLinkInfo {
  final RowSetInfo master;
  final String viewLink;

  public ViewLinkInfo(RowSetInfo master, String viewLink) {
    this.master = master;
    this.viewLink = viewLink;
  }
}
