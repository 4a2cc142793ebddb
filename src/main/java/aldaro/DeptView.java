/*
 * Renders a single-record page for the DeptView view object: a heading, a navigation bar aimed at
 * this page with buttons for the query, browse, insert and edit pages, and a record viewer. Both
 * beans live in request scope and follow look-up-or-create, so each is initialized and rendered
 * only when no bean of that name exists yet in the request. The writer is flushed on success,
 * cleared on failure with the exception passed to errorpage.jsp, and closed in finally.
 */
package aldaro;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jbo.html.databeans.NavigatorBar;
import oracle.jbo.html.databeans.ViewCurrentRecord;
import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class DeptView extends HttpJsp
{
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {

    // Set before the page context obtains its writer, so the Shift_JIS charset takes effect.
    response.setContentType("text/html;charset=SHIFT_JIS");
     
    JspFactory       _jspxFactory = null;
    PageContext      pageContext = null;
    HttpSession      session = null;
    ServletContext   application = null;
    JspWriter        out = null;
    Object           page = this;
    
    
    // initialize the JSP runtime env.
    _jspxFactory = JspFactory.getDefaultFactory();
    pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    session = pageContext.getSession();
    // Request-scope marker: when it is set, nothing is written, and the context is released here
    // because the try/finally has not started.
    if(pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)
    {
      pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
      _jspxFactory.releasePageContext(pageContext);
      return;
    }
    application = pageContext.getServletContext();
    out = pageContext.getOut();
    page = this;
    pageContext.getServletConfig();
    try
    {

      out.println("");
      out.println("");

JSPApplicationRegistry.registerApplicationFromPropertyFile(session,"package1_Package1Module");

      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
      out.print(session.getValue("CSSURL"));
      out.println("\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("<center><h2>DeptView</h2></center>");
      out.println("");
      
      NavigatorBar tb;
      // Unlike DeptFkeyLink, this page keeps tb in request scope, so a tb stored earlier in the
      // same request suppresses this whole block, render included.
      if((tb = (NavigatorBar) pageContext.getAttribute("tb",PageContext.REQUEST_SCOPE)) == null)
      {
      tb = new NavigatorBar();
      pageContext.setAttribute("tb",tb,PageContext.REQUEST_SCOPE);
      tb.setTargetUrl("DeptView.jsp");
      tb.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      // A missing ImageBase session attribute passes null to setImageDir.
      String sImageBase = (String)session.getValue("ImageBase");
      tb.setImageDir(sImageBase);
      tb.addSeparator();
      tb.addButton(22,"DeptView_Query.jsp");
      tb.addButton(23,"DeptView_Browse.jsp");
      tb.addButton(21,"DeptView_Insert.jsp");
      tb.addButton(20,"DeptView_Edit.jsp");
      
      // Rendering inside the creation branch places the bar's markup between the heading and the
      // br that follows.
      tb.render();
      out.println("");
      }
      out.println("");
      out.println("<br>");
      out.println("");
      
      ViewCurrentRecord RowViewer;
      if((RowViewer = (ViewCurrentRecord) pageContext.getAttribute("RowViewer",PageContext.REQUEST_SCOPE)) == null)
      {
      RowViewer = new ViewCurrentRecord();
      pageContext.setAttribute("RowViewer",RowViewer,PageContext.REQUEST_SCOPE);
      RowViewer.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      RowViewer.setReleaseApplicationResources(true);
      RowViewer.render();
      out.println("");
      }
      out.println("");
      out.println("");
      out.println("</body>");
      out.println("</html> ");

      out.flush();
    }
    catch (Exception e)
    {
        try 
        {
          // If autoflush has already sent part of the buffer, clear throws, and the exception is
          // swallowed so handlePageException still runs.
          if (out != null) out.clear();
        } 
        catch (Exception clearException) 
        {
        }
        pageContext.handlePageException(e);
    }
    finally
    {
      if (out != null) out.close();
      _jspxFactory.releasePageContext(pageContext);
    }
  }
}
