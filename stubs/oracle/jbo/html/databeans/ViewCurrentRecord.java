/*
 * Small replacement for the HTML record viewer: the attributes of the view's current row.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.Row;
import oracle.jdeveloper.html.DataWebBeanImpl;

public class ViewCurrentRecord extends DataWebBeanImpl {
  public void render() throws Exception {
    Row row = view.getCurrentRow();
    if (row == null) {
      out.println("<p>No rows</p>");
      return;
    }
    out.println("<table class=\"rowViewer\">");
    for (String attribute : view.getAttributeNames())
      out.println("<tr><th>" + attribute + "</th><td>" + text(row, attribute) + "</td></tr>");
    out.println("</table>");
  }
}
