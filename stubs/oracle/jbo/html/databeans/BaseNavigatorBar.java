/*
 * Small replacement for the HTML navigator bar: first, previous, next and last on its view,
 * carried out on the request sent back to its target URL, then links to the pages of its buttons.
 * A bar in detail mode uses its own request parameter, so it moves the detail rows and leaves the
 * master bar of the same page alone.
 */
package oracle.jbo.html.databeans;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.html.DataWebBeanImpl;

public class BaseNavigatorBar extends DataWebBeanImpl {
  private static final String[] BUTTONS = {"Edit", "Insert", "Query", "Browse", "View"};
  private final List<String> items = new ArrayList<String>();
  private String targetUrl;
  private String imageDir;
  private boolean detailMode;

  public void setTargetUrl(String url) {
    targetUrl = url;
  }

  /** Kept for the page; the buttons are drawn as text links, as no button images ship. */
  public void setImageDir(String dir) {
    imageDir = dir;
  }

  public void setDetailMode(boolean detail) {
    detailMode = detail;
  }

  public void addSeparator() {
    items.add("|");
  }

  /** Buttons 20 Edit, 21 Insert, 22 Query, 23 Browse and 24 View link to url. */
  public void addButton(int button, String url) {
    items.add("<a href=\"" + escape(url) + "\">" + BUTTONS[button - 20] + "</a>");
  }

  public void render() throws Exception {
    String param = detailMode ? "DetailNavigate" : "Navigate";
    String action = request.getParameter(param);
    if ("first".equals(action))
      view.first();
    else if ("previous".equals(action))
      view.previous();
    else if ("next".equals(action))
      view.next();
    else if ("last".equals(action))
      view.last();
    out.print("<table class=\"navBar\"><tr>");
    for (String move : new String[] {"first", "previous", "next", "last"})
      out.print("<td><a href=\"" + escape(targetUrl) + "?" + param + "=" + move + "\">"
          + Character.toUpperCase(move.charAt(0)) + move.substring(1) + "</a></td>");
    for (String item : items)
      out.print("<td>" + item + "</td>");
    out.println("<td>" + view.getName() + ": " + (view.getCurrentRowIndex() + 1) + " / "
        + view.getRowCount() + "</td></tr></table>");
  }
}
