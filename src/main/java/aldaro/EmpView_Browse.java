/*
 * Serves an HTML browse page for the EmpView rows of the registered application module. Each
 * request registers the module in the session and writes the page head with a stylesheet URL taken
 * from the session. It then creates, initializes and renders two beans, a navigation bar and a row
 * set browser, both bound to the same data source name and stored in request scope. Output is
 * buffered, so a failure clears what was written and hands the exception to the configured error
 * page.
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

import oracle.jsp.runtime.HttpJsp;

public class EmpView_Browse extends HttpJsp {


    public final String _globalsClassName = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        // Set before the page context fetches its writer, because the servlet API applies the
        // charset only to a writer obtained after the content type is set.
        response.setContentType("text/html;charset=SHIFT_JIS");
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        // The arguments name errorpage.jsp as the error page, request a session, keep the default
        // buffer size and flush automatically when the buffer fills.
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
        HttpSession session = pageContext.getSession();

        /* ----  PageDontNotif Initialization ---*/
        //if this request should not be notified
        if ((pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)){
           // A redirected request sets the page-scope flag and returns early. The context is
           // released here because the finally block below has not been entered yet.
           pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
           _jspxFactory.releasePageContext(pageContext);
           return;
        }
        ServletContext application = pageContext.getServletContext();

        /* ---- JSP Initialization ---*/
        JspWriter out = pageContext.getOut();


        EmpView_Browse page = this;
        pageContext.getServletConfig();

        try{

	      out.println("");
        out.println("");
        /* Register the application module from its property file */
        oracle.jbo.html.jsp.JSPApplicationRegistry.registerApplicationFromPropertyFile(session, "package1_Package1Module");
        out.println("");
        out.println("");

        out.println("<html>");
        out.println("<head>");
        out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
        out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
        // This goes through print(Object), so a session with no CSSURL value puts the text null
        // into the href.
        out.print( session.getValue("CSSURL"));
        out.println("\">");
        out.println("</head>");
        out.println("<body>");
        out.println("<center><h2>EmpView</h2></center>");
        out.println("");
        // Render the navigation bar
        oracle.jbo.html.databeans.NavigatorBar tb = null;
        // If a bean is already stored under this name in request scope, the whole block is
        // skipped, so the bar is rendered at most once per request.
        if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE))==null)
        {
          tb = new oracle.jbo.html.databeans.NavigatorBar();
          pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
          tb.setTargetUrl("EmpView_Browse.jsp");
          tb.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // A non-String session value throws ClassCastException, which the catch below sends to
          // the error page. A missing value passes null to setImageDir.
          String sImageBase = (String)session.getValue("ImageBase");
          tb.setImageDir(sImageBase);
          tb.addSeparator();
          tb.addButton(22, "EmpView_Query.jsp");
          tb.addButton(23, "EmpView_Browse.jsp");
          tb.addButton(21, "EmpView_Insert.jsp");
          tb.addButton(20, "EmpView_Edit.jsp");
          tb.addButton(24, "EmpView.jsp");
          // Rendering comes last so the target URL, image directory, separator and all five
          // buttons are already in place.
          tb.render();
          out.println("");
        }

        out.println("");
        out.println("<br>");
        out.println("");
        // Render a row set browsing layout
        oracle.jbo.html.databeans.RowSetBrowser RowSetBrowser = null;
        // This uses the same request-scope guard as the bar. The release flag is set before
        // render() so it is in effect while this last bean renders.
        if ((RowSetBrowser = (oracle.jbo.html.databeans.RowSetBrowser)pageContext.getAttribute("RowSetBrowser", PageContext.REQUEST_SCOPE))==null)
        {
          RowSetBrowser = new oracle.jbo.html.databeans.RowSetBrowser();
          pageContext.setAttribute("RowSetBrowser", RowSetBrowser, PageContext.REQUEST_SCOPE);
          RowSetBrowser.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          RowSetBrowser.setReleaseApplicationResources(true);
          RowSetBrowser.render();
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
        }//try
        catch( Exception e1 ) {
          try {
            // clear() discards buffered output so the error page starts clean. Its own failure,
            // for example after content was already flushed, is ignored so handlePageException
            // still runs.
            if( out != null ) out.clear();
          } catch( Exception e2 ) {}
          pageContext.handlePageException( e1 );
        }
        finally {

          if( out != null ) out.close();
          // Runs on both success and failure, closing the writer and returning the context to the
          // factory.
          _jspxFactory.releasePageContext(pageContext);
        }
    }//_jspService()
}//Class
