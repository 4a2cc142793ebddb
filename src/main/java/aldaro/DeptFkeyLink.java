/*
 * Renders a master-detail HTML page: a DeptView record viewer, then an EmpView grid with its own
 * detail navigation bar. Each request registers the application module in the session and writes
 * the head with a stylesheet URL taken from the session. Every data bean then follows a
 * look-up-or-create pattern: it is fetched by name from the page context, and only when absent is
 * it created, stored, initialized against a view and, for most beans, rendered. Output is flushed
 * on success, cleared and passed to errorpage.jsp on failure, and closed in finally.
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

import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class DeptFkeyLink extends HttpJsp
{
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {

    // The charset must be set before the response writer is obtained, because once the writer
    // exists the encoding can no longer change.
    response.setContentType("text/html;charset=SHIFT_JIS");
     
    JspFactory       _jspxFactory = null;
    PageContext      pageContext = null;
    HttpSession      session = null;
    ServletContext   application = null;
    JspWriter        out = null;
    Object           page = this;
    
    
    // initialize the JSP runtime env.
    _jspxFactory = JspFactory.getDefaultFactory();
    // The arguments after the response name errorpage.jsp as the error page, request a session,
    // use the default buffer size and turn on autoflush.
    pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    session = pageContext.getSession();
    // With this request-scope marker present the page writes nothing; it releases the
    // context itself and returns, because the finally block below is not yet in force.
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

// Each bean below names its view as this application name plus a view name, for example
// package1_Package1Module.DeptView, so registration comes before any bean is initialized.
JSPApplicationRegistry.registerApplicationFromPropertyFile(session,"package1_Package1Module");

      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
      // If CSSURL is missing from the session, print writes the text null into the href.
      out.print(session.getValue("CSSURL"));
      out.println("\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("");
      out.println("");
      
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewerInit;
      // A bean already stored under this name in the same request is reused as is, and this block
      // is skipped. This one is initialized against DeptView, but no render call follows for it.
      if((RowViewerInit = (oracle.jbo.html.databeans.ViewCurrentRecord) pageContext.getAttribute("RowViewerInit",PageContext.REQUEST_SCOPE)) == null)
      {
       RowViewerInit = new oracle.jbo.html.databeans.ViewCurrentRecord();
       pageContext.setAttribute("RowViewerInit",RowViewerInit,PageContext.REQUEST_SCOPE);
      RowViewerInit.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      
      out.println("");
      }
      out.println("");
      out.println("");
      out.println("");
      
      // detail navigator bar; rendered later together with the detail browser
      oracle.jbo.html.databeans.NavigatorBar dtb;
      // A fresh page context starts with no attributes, so this bar is
      // created and configured on every request.
      if((dtb = (oracle.jbo.html.databeans.NavigatorBar) pageContext.getAttribute("dtb",PageContext.PAGE_SCOPE)) == null)
      {
       dtb = new oracle.jbo.html.databeans.NavigatorBar();
       pageContext.setAttribute("dtb",dtb,PageContext.PAGE_SCOPE);
       dtb.setTargetUrl("DeptFkeyLink.jsp");
       dtb.setDetailMode(true);
      dtb.initialize(application,session,request,response,out,"package1_Package1Module.EmpView");
      String sImageBase = (String)session.getValue("ImageBase");
      dtb.setDetailMode(true);
      dtb.setImageDir(sImageBase);
      dtb.setDetailMode(true);
      dtb.addSeparator();
      dtb.addButton(22,"EmpView_Query.jsp");
      dtb.addButton(21,"EmpView_Insert.jsp");
      dtb.addButton(20,"EmpView_Edit.jsp");
      
      out.println("");
      }
      out.println("");
      out.println("<center><h2>DeptFkeyLink</h2></center>");
      out.println("");
      
      oracle.jbo.html.databeans.NavigatorBar tb;
      // Also page scope, so the master bar for DeptView is built and rendered on each request,
      // with this page as its target.
      if((tb = (oracle.jbo.html.databeans.NavigatorBar) pageContext.getAttribute("tb",PageContext.PAGE_SCOPE)) == null)
      {
       tb = new oracle.jbo.html.databeans.NavigatorBar();
       pageContext.setAttribute("tb",tb,PageContext.PAGE_SCOPE);
       tb.setTargetUrl("DeptFkeyLink.jsp");
      tb.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      String sImageBase = (String)session.getValue("ImageBase");
      tb.setImageDir(sImageBase);
      tb.addSeparator();
      tb.addButton(22,"DeptView_Query.jsp");
      tb.addButton(23,"DeptView_Browse.jsp");
      tb.addButton(21,"DeptView_Insert.jsp");
      tb.addButton(20,"DeptView_Edit.jsp");
      
      tb.render();
      out.println("");
      }
      out.println("");
      out.println("");
      out.println("<br>");
      out.println("");
      
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewer;
      // In request scope, a RowViewer already present, for example one left by another page in the
      // same request, skips this block, and no record is written.
      if((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord) pageContext.getAttribute("RowViewer",PageContext.REQUEST_SCOPE)) == null)
      {
       RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
       pageContext.setAttribute("RowViewer",RowViewer,PageContext.REQUEST_SCOPE);
      RowViewer.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      
      RowViewer.render();
      out.println("");
      }
      out.println("");
      out.println("");
      out.println("");
      out.println("<br><br>");
      out.println("");
      out.println("<br>");
      out.println("");
      
      oracle.jbo.html.databeans.RowSetBrowser RowSetBrowser1;
      // The key is RowSetBrowser, not the variable name, and DeptView_Browse stores its grid under
      // the same request-scope key.
      if((RowSetBrowser1 = (oracle.jbo.html.databeans.RowSetBrowser) pageContext.getAttribute("RowSetBrowser",PageContext.REQUEST_SCOPE)) == null)
      {
       RowSetBrowser1 = new oracle.jbo.html.databeans.RowSetBrowser();
       pageContext.setAttribute("RowSetBrowser",RowSetBrowser1,PageContext.REQUEST_SCOPE);
      // Because the detail bar's render sits inside this branch, the bar is drawn directly above
      // the grid, and only when the grid itself is created. Otherwise dtb is configured but never
      // drawn.
      dtb.render();
      RowSetBrowser1.initialize(application,session,request,response,out,"package1_Package1Module.EmpView");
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
      out.println(" ");

      out.flush();
    }
    catch (Exception e)
    {
        try 
        {
          // Discards buffered output before the error page runs. With autoflush on, part of the
          // output may already have been sent, in which case clear throws and that exception is
          // ignored.
          if (out != null) out.clear();
        } 
        catch (Exception clearException) 
        {
        }
        pageContext.handlePageException(e);
    }
    finally
    {
      // Runs on both paths. Releasing the context also discards page-scope attributes such as tb
      // and dtb.
      if (out != null) out.close();
      _jspxFactory.releasePageContext(pageContext);
    }
  }
}
