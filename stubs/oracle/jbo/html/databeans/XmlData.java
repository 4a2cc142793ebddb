/*
 * Small replacement for the XML data bean: the view's rows as XML elements, at most maxRows of
 * them, with the chosen attributes (the page writes the XML declaration).
 */
package oracle.jbo.html.databeans;

import java.util.List;

import oracle.jbo.Row;
import oracle.jdeveloper.html.DataWebBeanImpl;

public class XmlData extends DataWebBeanImpl {
  private int maxRows = -1;
  private String[] displayAttributes;

  public void setMaxRows(int rows) {
    maxRows = rows;
  }

  public void setDisplayAttributes(String attributes) {
    displayAttributes = attributes.split(",");
  }

  public void render() throws Exception {
    String[] attributes = displayAttributes == null ? view.getAttributeNames() : displayAttributes;
    List<Row> rows = view.getAllRows();
    out.println("<" + view.getName() + ">");
    for (int i = 0; i < rows.size() && (maxRows < 0 || i < maxRows); i++) {
      out.println("  <" + view.getName() + "Row>");
      for (String attribute : attributes)
        out.println("    <" + attribute + ">" + text(rows.get(i), attribute) + "</" + attribute + ">");
      out.println("  </" + view.getName() + "Row>");
    }
    out.println("</" + view.getName() + ">");
  }
}
