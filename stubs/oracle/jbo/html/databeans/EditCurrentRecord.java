/*
 * Small replacement for the HTML record editor: render() writes a form of the current row's
 * attributes (in insert mode, empty fields for a new row) posted to the target URL; execute(), on
 * the target page, applies the posted values that changed through the row's setters and commits.
 * A refused value rolls the transaction back and reaches the page as its exception.
 */
package oracle.jbo.html.databeans;

import oracle.jbo.Row;
import oracle.jdeveloper.html.DataWebBeanImpl;

public class EditCurrentRecord extends DataWebBeanImpl {
  private String targetUrl;
  private boolean insertMode;

  public void setTargetUrl(String url) {
    targetUrl = url;
  }

  public void setInsertMode(boolean insert) {
    insertMode = insert;
  }

  public void render() throws Exception {
    Row row = insertMode ? null : view.getCurrentRow();
    if (row == null && !insertMode) {
      out.println("<p>No rows</p>");
      return;
    }
    out.println("<form method=\"post\" action=\"" + escape(targetUrl) + "\">");
    out.println("<input type=\"hidden\" name=\"jboEvent\" value=\"" + (insertMode ? "insert" : "update") + "\">");
    out.println("<table class=\"rowEditor\">");
    for (String attribute : view.getAttributeNames()) {
      if (view.isAttributeUpdateable(attribute))
        out.println("<tr><th>" + attribute + "</th><td><input type=\"text\" name=\"" + attribute + "\" value=\""
            + (row == null ? "" : text(row, attribute)) + "\"></td></tr>");
      else if (row != null)
        out.println("<tr><th>" + attribute + "</th><td>" + text(row, attribute) + "</td></tr>");
    }
    out.println("</table>");
    out.println("<input type=\"submit\" value=\"" + (insertMode ? "Insert" : "Update") + "\">");
    out.println("</form>");
  }

  public void execute() throws Exception {
    String event = request.getParameter("jboEvent");
    if (event == null)
      return;
    try {
      Row row;
      if (event.equals("insert")) {
        row = view.createRow();
        view.insertRow(row);
      } else {
        row = view.getCurrentRow();
      }
      for (String attribute : view.getAttributeNames()) {
        String value = request.getParameter(attribute);
        Object old = row.getAttribute(attribute);
        if (value != null && view.isAttributeUpdateable(attribute)
            && !value.trim().equals(old == null ? "" : old.toString()))
          row.setAttribute(attribute, value);
      }
      module.getDBTransaction().commit();
    } catch (RuntimeException ex) {
      module.getDBTransaction().rollback();
      throw ex;
    }
  }
}
