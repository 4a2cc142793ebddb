/*
 * Serves the department query page. It writes an HTML shell linked to the session's stylesheet,
 * then shows a FindForm search form over the DeptView data source. Only after that form reports an
 * executed query does it add a navigator bar and a single-record viewer. Each bean is looked up by
 * name in request scope and is created, initialized, stored and rendered only when absent. A final
 * bean releases the application resources whatever branch ran, and any exception discards buffered
 * output and goes to the error page.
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

import oracle.jbo.html.databeans.ViewCurrentRecord;
import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class DeptView_Query extends HttpJsp {
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    // The Shift_JIS charset is set before the page context and its writer exist, so it covers
    // every byte written below.
    response.setContentType("text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // Uncaught exceptions go to errorpage.jsp, the page joins a session, -1 asks for the default
    // buffer size, and the buffer flushes itself when full.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
              "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // If the redirect marker is in request scope, the page writes nothing, marks page scope, frees
    // its context and returns; this exit comes before the try, so the finally block never runs for
    // it.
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
      // Registers the module in the session before any bean is initialized with a name inside it,
      // such as package1_Package1Module.DeptView.
      JSPApplicationRegistry.registerApplicationFromPropertyFile(session,"package1_Package1Module");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" );
      // A missing CSSURL attribute is printed through print(Object) as the text "null", giving
      // HREF="null".
      out.print(session.getValue("CSSURL"));
      out.println("\">");
      out.println("</head>");
      out.println("<body>");
      out.println("<center><h2>DeptView</h2></center>");
      out.println("<br>");
      out.println("");
      oracle.jbo.html.databeans.FindForm RowQuery;
      // bind to scope
      if ((RowQuery = (oracle.jbo.html.databeans.FindForm)pageContext.getAttribute("RowQuery", PageContext.REQUEST_SCOPE) ) == null){
        RowQuery = new oracle.jbo.html.databeans.FindForm();
        pageContext.setAttribute("RowQuery", RowQuery, PageContext.REQUEST_SCOPE);
        RowQuery.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
        // The form posts back to this same page, so a submitted search returns through this method
        // and reaches the check below.
        RowQuery.setTargetUrl("DeptView_Query.jsp");

        RowQuery.render();
        out.println("");
      }
      out.println("");
      out.println("");
      // On a first visit with no search submitted, this block is skipped and only the form
      // appears.
      if (RowQuery.queryWasExecuted()) {
        out.println("");
        out.println("");
        oracle.jbo.html.databeans.NavigatorBar tb;
        // bind to scope
        if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE) ) == null){
          tb = new oracle.jbo.html.databeans.NavigatorBar();
          pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
          tb.setTargetUrl("DeptView.jsp");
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
        out.println("<br>");
        out.println("");
        oracle.jbo.html.databeans.ViewCurrentRecord RowViewer;
        // bind to scope
        if ((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE) ) == null){
          RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
          pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
          RowViewer.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");

          RowViewer.render();
          out.println("");
        }
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("");
      out.println("");
      // This bean sits outside the query check, so it runs on every request that gets this far,
      // including one where no query ran.
      ViewCurrentRecord RowViewerInit;
      // bind to scope
      if ((RowViewerInit = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewerInit", PageContext.REQUEST_SCOPE) ) == null){
        RowViewerInit = new oracle.jbo.html.databeans.ViewCurrentRecord();
        pageContext.setAttribute("RowViewerInit", RowViewerInit, PageContext.REQUEST_SCOPE);
        RowViewerInit.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
          // This bean renders nothing and only releases resources, so it comes after every data
          // bean has rendered.
          RowViewerInit.setReleaseApplicationResources(true);
          RowViewerInit.releaseApplicationResources();
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("</body>");
      out.println("</html> ");
      out.flush();        
    }
    catch (Exception _ex) {
      // clear() throws once the buffer has already been flushed, so its failure is swallowed and
      // the original exception still reaches the error page.
      try {
        if (out != null) out.clear();
      }
      catch (Exception _exp) {
      }
      pageContext.handlePageException(_ex);
    }
    finally {
      if(out != null)
      out.close();
      _jspxFactory.releasePageContext(pageContext);
      }
  }
}
