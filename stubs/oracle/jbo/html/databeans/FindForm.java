/*
 * Small replacement for the HTML find form: a query-by-example form posted to the target URL.
 * A submitted query selects the view's rows that match its non-empty fields, with bound values.
 */
package oracle.jbo.html.databeans;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jdeveloper.html.DataWebBeanImpl;

public class FindForm extends DataWebBeanImpl {
  private String targetUrl;
  private boolean executed;

  public void setTargetUrl(String url) {
    targetUrl = url;
  }

  public boolean queryWasExecuted() {
    return executed;
  }

  public void render() throws Exception {
    Map<String, String> example = new LinkedHashMap<String, String>();
    for (String attribute : view.getAttributeNames())
      if (view.isAttributeUpdateable(attribute))
        example.put(attribute, request.getParameter(attribute));
    if ("find".equals(request.getParameter("jboEvent"))) {
      view.findByExample(example);
      executed = true;
    }
    out.println("<form method=\"post\" action=\"" + escape(targetUrl) + "\">");
    out.println("<input type=\"hidden\" name=\"jboEvent\" value=\"find\">");
    out.println("<table class=\"findForm\">");
    for (Map.Entry<String, String> e : example.entrySet())
      out.println("<tr><th>" + e.getKey() + "</th><td><input type=\"text\" name=\"" + e.getKey() + "\" value=\""
          + (e.getValue() == null ? "" : escape(e.getValue())) + "\"></td></tr>");
    out.println("</table>");
    out.println("<input type=\"submit\" value=\"Find\">");
    out.println("</form>");
  }
}
