/*
 * Small replacement for the HTML row set browser: a table of the view's rows, the current row
 * marked with &gt;.
 */
package oracle.jbo.html.databeans;

import java.util.List;

import oracle.jbo.Row;
import oracle.jdeveloper.html.DataWebBeanImpl;

public class RowSetBrowser extends DataWebBeanImpl {
  public void render() throws Exception {
    out.print("<table class=\"rowSetBrowser\" border=\"1\"><tr><th></th>");
    for (String attribute : view.getAttributeNames())
      out.print("<th>" + attribute + "</th>");
    out.println("</tr>");
    List<Row> rows = view.getAllRows();
    for (int i = 0; i < rows.size(); i++) {
      out.print("<tr><td>" + (i == view.getCurrentRowIndex() ? "&gt;" : "") + "</td>");
      for (String attribute : view.getAttributeNames())
        out.print("<td>" + text(rows.get(i), attribute) + "</td>");
      out.println("</tr>");
    }
    out.println("</table>");
  }
}
