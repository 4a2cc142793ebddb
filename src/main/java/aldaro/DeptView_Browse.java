/*
 * Renders a browse page for the DeptView view object: a heading, a navigation bar targeting this
 * page, and a RowSetBrowser grid of the view's rows. The bar carries the same query, browse,
 * insert and edit buttons as DeptView.jsp, plus one leading back to DeptView.jsp. Both beans sit
 * in request scope under look-up-or-create, so a bean of the same name already present in the
 * request skips both setup and rendering. Output is flushed at the end, and on failure the buffer
 * is cleared and errorpage.jsp takes over.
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
import oracle.jbo.html.databeans.RowSetBrowser;
import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class DeptView_Browse extends HttpJsp
{
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {

    // The charset must be set before any writer exists, otherwise the Shift_JIS encoding would not
    // apply to the page.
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
    // With the redirect marker in request scope, the page emits nothing, releases its context
    // directly and returns.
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
      out.println("<center><h2>DeptView</h2></center>");
      out.println("");
      
      NavigatorBar tb;
      // Request scope is shared with any other page that runs in the same request, so a tb stored
      // by DeptView.jsp would make this block, and its render, be skipped.
      if((tb = (NavigatorBar) pageContext.getAttribute("tb",PageContext.REQUEST_SCOPE)) == null)
      {
      tb = new NavigatorBar();
      pageContext.setAttribute("tb",tb,PageContext.REQUEST_SCOPE);
      tb.setTargetUrl("DeptView_Browse.jsp");
      tb.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      String sImageBase = (String)session.getValue("ImageBase");
      tb.setImageDir(sImageBase);
      tb.addSeparator();
      tb.addButton(22,"DeptView_Query.jsp");
      tb.addButton(23,"DeptView_Browse.jsp");
      tb.addButton(21,"DeptView_Insert.jsp");
      tb.addButton(20,"DeptView_Edit.jsp");
      tb.addButton(24,"DeptView.jsp");
      
      tb.render();
      out.println("");
      }
      out.println("");
      out.println("<br>");
      out.println("");
      
      RowSetBrowser RowSetBrowser1;
      // DeptFkeyLink uses the same RowSetBrowser key in request scope, so whichever page creates
      // the grid first in a request is the only one that renders it.
      if((RowSetBrowser1 = (RowSetBrowser) pageContext.getAttribute("RowSetBrowser",PageContext.REQUEST_SCOPE)) == null)
      {
      RowSetBrowser1 = new RowSetBrowser();
      pageContext.setAttribute("RowSetBrowser",RowSetBrowser1,PageContext.REQUEST_SCOPE);
      RowSetBrowser1.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      RowSetBrowser1.setReleaseApplicationResources(true);
      RowSetBrowser1.render();
      out.println("");
      }
      out.println("");
      out.println("");
      out.println("</body>");
      out.println("</html>");
      out.println("");
      out.println("");
      out.println("");
      out.println("");
      out.println(" ");

      out.flush();
    }
    catch (Exception e)
    {
        try 
        {
          // Clear throws if autoflush already sent output. That failure is ignored so the error
          // page is still invoked.
          if (out != null) out.clear();
        } 
        catch (Exception clearException) 
        {
        }
        pageContext.handlePageException(e);
    }
    finally
    {
      // Closing the writer and releasing the context happen on both the success and error paths.
      if (out != null) out.close();
      _jspxFactory.releasePageContext(pageContext);
    }
  }
}
