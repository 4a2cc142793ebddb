/*
 * Renders an HTML page that shows the current EmpView row under a navigation toolbar, followed by
 * a browsable table of EmpView1 rows under a second navigator bar. Each request first registers
 * the package1_Package1Module application for the session from its property file. Each data bean
 * is then built only if no bean is already stored under its key in request or page scope, so a
 * bean placed there earlier in the same request is reused and not rendered again. The beans write
 * straight into the page's JspWriter, so the order of the render calls fixes the order of the
 * markup. Uncaught exceptions go to errorpage.jsp.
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

public class MgrFkeyLink extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    // The context is bound to errorpage.jsp as its error page, requires a session, and uses the
    // default buffer size with autoflush on; handlePageException in the catch block relies on
    // this binding.
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // If the request was already redirected elsewhere, the page marks itself not to notify,
    // releases the context and returns without writing anything.
    if (pageContext.getAttribute("oracle.jsp.requestRedirected",
      PageContext.REQUEST_SCOPE) != null){
      pageContext.setAttribute("oracle.jsp.pageDontNotify", "true",
        PageContext.PAGE_SCOPE);
      _jspxFactory.releasePageContext(pageContext);
      return;
    }
    ServletContext application = pageContext.getServletContext();
    // Variable declaration for implicit objects
    JspWriter out = pageContext.getOut();
    Object page = this;
    pageContext.getServletConfig();
    try {
      // Start HTML
      out.println("");
      out.println("");
      String __SessionName = "package1_Package1Module";
      // Registers the application module under this session name from its property file; every
      // bean initialize call below names its view object with the same package1_Package1Module
      // prefix.
      JSPApplicationRegistry.registerApplicationFromPropertyFile(session,__SessionName);
      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print( "<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
      // The stylesheet URL is read from the CSSURL session attribute; if that attribute is unset,
      // print writes the text null into the HREF.
      out.print( session.getValue("CSSURL") );
      out.println( "\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("");
      out.println("");
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewerInit =
        (oracle.jbo.html.databeans.ViewCurrentRecord)
        pageContext.getAttribute("RowViewerInit", PageContext.REQUEST_SCOPE);
      // Created and bound to EmpView only when request scope holds nothing under RowViewerInit;
      // each bean on this page follows the same sequence of lookup, store and initialize.
      if (RowViewerInit == null) {
        RowViewerInit = new oracle.jbo.html.databeans.ViewCurrentRecord();
        pageContext.setAttribute("RowViewerInit", RowViewerInit, PageContext.REQUEST_SCOPE);
        RowViewerInit.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("");
      oracle.jbo.html.databeans.NavigatorBar
        dtb = (oracle.jbo.html.databeans.NavigatorBar)
        pageContext.getAttribute("dtb", PageContext.PAGE_SCOPE);
      // dtb is configured here but rendered only later, just before the row set browser, so its
      // toolbar appears directly above the EmpView1 table rather than at this point in the page.
      if (dtb == null) {
        dtb = new oracle.jbo.html.databeans.NavigatorBar();
        pageContext.setAttribute("dtb", dtb, PageContext.PAGE_SCOPE);
        dtb.setTargetUrl("MgrFkeyLink.jsp");
        dtb.setDetailMode(true);
        dtb.initialize(application, session, request, response, out, "package1_Package1Module.EmpView1");
        // The image directory comes from the ImageBase session attribute and is applied only after
        // initialize has bound the bar to EmpView1.
        String sImageBase = (String)session.getValue("ImageBase");
        dtb.setDetailMode(true);
        dtb.setImageDir(sImageBase);
        dtb.setDetailMode(true);
        out.println("");
      }
      out.println("");
      out.println("<center><h2>MgrFkeyLink</h2></center>");
      out.println("");
      oracle.jbo.html.databeans.NavigatorBar
        tb = (oracle.jbo.html.databeans.NavigatorBar)
        pageContext.getAttribute("tb", PageContext.PAGE_SCOPE);
      // tb drives navigation over EmpView: after a separator it adds four buttons, each pairing a
      // numeric code with the query, browse, insert or edit page, and it renders immediately, so
      // it sits under the heading.
      if (tb == null) {
        tb = new oracle.jbo.html.databeans.NavigatorBar();
        pageContext.setAttribute("tb", tb, PageContext.PAGE_SCOPE);
        tb.setTargetUrl("MgrFkeyLink.jsp");
        tb.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
        String sImageBase = (String)session.getValue("ImageBase");
        tb.setImageDir(sImageBase);
        tb.addSeparator();
        tb.addButton(22, "EmpView_Query.jsp");
        tb.addButton(23, "EmpView_Browse.jsp");
        tb.addButton(21, "EmpView_Insert.jsp");
        tb.addButton(20, "EmpView_Edit.jsp");
        tb.render();
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("<br>");
      out.println("");
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewer =
        (oracle.jbo.html.databeans.ViewCurrentRecord)
        pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE);
      // Renders the current EmpView row below the toolbar; if a bean is already stored in request
      // scope under RowViewer, it is neither re-initialized nor rendered.
      if (RowViewer == null) {
        RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
        pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
        RowViewer.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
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
      oracle.jbo.html.databeans.RowSetBrowser
        RowSetBrowser1 = (oracle.jbo.html.databeans.RowSetBrowser)
        pageContext.getAttribute("RowSetBrowser", PageContext.REQUEST_SCOPE);
      // Stored under the key RowSetBrowser rather than its variable name. dtb.render runs first so
      // the EmpView1 navigator precedes the table, and resource release is requested on the last
      // bean this page renders.
      if (RowSetBrowser1 == null) {
        RowSetBrowser1 = new oracle.jbo.html.databeans.RowSetBrowser();
        pageContext.setAttribute("RowSetBrowser", RowSetBrowser1, PageContext.REQUEST_SCOPE);
        dtb.render();
        RowSetBrowser1.initialize(application, session, request, response, out, "package1_Package1Module.EmpView1");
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
      // End HTML
      out.flush();
    }
    catch( Exception e ) {
      // On failure the buffered output is discarded so the error page starts clean; a failure
      // while clearing is ignored so that the original exception still reaches
      // handlePageException.
      try {
        if( out != null )
          out.clear();
      }
      catch( Exception clearException ) {
      }
      pageContext.handlePageException( e );
    }
    finally {
      // Closing the writer and releasing the context run on every path, including after an
      // exception.
      if( out != null )
        out.close();
      _jspxFactory.releasePageContext( pageContext );
    }
  }
}
