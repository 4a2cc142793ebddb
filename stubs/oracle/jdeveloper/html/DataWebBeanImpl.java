/*
 * Small replacement for the base of the HTML data beans: binds a bean to a view object instance
 * named "<application>.<view>" of the session's application module, and to the request and the
 * page's writer.
 */
package oracle.jdeveloper.html;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

public class DataWebBeanImpl {
  protected HttpServletRequest request;
  protected JspWriter out;
  protected ApplicationModuleImpl module;
  protected ViewObjectImpl view;

  public void initialize(ServletContext application, HttpSession session, HttpServletRequest request,
      HttpServletResponse response, JspWriter out, String name) throws Exception {
    int dot = name.lastIndexOf('.');
    JSPApplicationRegistry.registerApplicationFromPropertyFile(session, name.substring(0, dot));
    module = (ApplicationModuleImpl)session.getAttribute(name.substring(0, dot));
    view = module.findViewObject(name.substring(dot + 1));
    if (view == null)
      throw new JboException("No view object " + name);
    // Forms are sent back in the page's own charset.
    if (request.getCharacterEncoding() == null)
      request.setCharacterEncoding(response.getCharacterEncoding());
    this.request = request;
    this.out = out;
  }

  public void initialize(PageContext pageContext, String name) throws Exception {
    initialize(pageContext.getServletContext(), pageContext.getSession(),
        (HttpServletRequest)pageContext.getRequest(), (HttpServletResponse)pageContext.getResponse(),
        pageContext.getOut(), name);
  }

  /** The module stays with its HTTP session (one per session), so there is nothing to hand back. */
  public void setReleaseApplicationResources(boolean release) {
  }

  public void releaseApplicationResources() {
  }

  protected static String text(Row row, String attribute) {
    Object value = row.getAttribute(attribute);
    return value == null ? "" : escape(value.toString());
  }

  protected static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
