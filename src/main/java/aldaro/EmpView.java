/*
 * Shows the employee view page. It writes an HTML shell linked to the session's stylesheet, a
 * navigator bar whose buttons lead to the EmpView query, browse, insert and edit pages, and a
 * viewer of the current EmpView record. Both beans are found by name in request scope and are
 * created, initialized and rendered only when missing there. The viewer is the last bean and is
 * flagged to release the application resources. An exception clears the buffer and goes to the
 * error page, and the writer and page context are released on both the normal and the error path.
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

public class EmpView extends HttpJsp {
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    response.setContentType("text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
              "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // If the redirect marker is present, the page returns with no output before the try, releasing
    // its context here since finally will not run.
    if (pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null){
      pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
      _jspxFactory.releasePageContext(pageContext);
      return;
    }
    ServletContext application = pageContext.getServletContext();
    JspWriter out = pageContext.getOut();
    pageContext.getServletConfig();

  try {
      out.println("");
      out.println("");
      // Registers the module before either bean is initialized with
      // package1_Package1Module.EmpView.
      JSPApplicationRegistry.registerApplicationFromPropertyFile(session,"package1_Package1Module");
      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" );
      // If the session lacks CSSURL, the link is written as HREF="null".
      out.print(session.getValue("CSSURL"));
      out.println("\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("<center><h2>EmpView</h2></center>");
      out.println("");
      oracle.jbo.html.databeans.NavigatorBar tb;
      // bind to scope
      if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE) ) == null){
        tb = new oracle.jbo.html.databeans.NavigatorBar();
        pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
        tb.setTargetUrl("EmpView.jsp");
        tb.initialize(application,session,request,response,out,"package1_Package1Module.EmpView");
        // A missing ImageBase value passes null to setImageDir.
        String sImageBase = (String)session.getValue("ImageBase");
        tb.setImageDir(sImageBase);
        tb.addSeparator();
        tb.addButton(22,"EmpView_Query.jsp");
        tb.addButton(23,"EmpView_Browse.jsp");
        tb.addButton(21,"EmpView_Insert.jsp");
        tb.addButton(20,"EmpView_Edit.jsp");
        tb.render();
        out.println("");
      }
      out.println("");
      out.println("<br>");
      out.println("");
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewer;
      // bind to scope
      if ((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE) ) == null){
        RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
        pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
        RowViewer.initialize(application,session,request,response,out,"package1_Package1Module.EmpView");
          // The flag is set before render() on the last bean, after the navigator bar has already
          // rendered.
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
    catch (Exception _ex) {
      try {
        // clear() throws once the buffer has been flushed, so it is guarded and the exception
        // still reaches the error page.
        if (out != null) out.clear();
      }
      catch (Exception _exp) {
      }
      pageContext.handlePageException(_ex);
    }
    finally {
      // Runs after the error page handling as well, so the writer is closed and the context
      // returned in every outcome.
      if(out != null)
      out.close();
      _jspxFactory.releasePageContext(pageContext);
      }
  }
}
