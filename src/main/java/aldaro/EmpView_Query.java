/*
 * Serves a query page for EmpView and, once a query has run, the current row. A find form bean is
 * rendered first with this page as its target. Its queryWasExecuted() result decides whether a
 * navigation bar and a current-row viewer follow. A third bean is then created only to release the
 * application module's resources, after the rendering beans have run. All beans share one data
 * source name and fixed request-scope names, and errors clear the buffer and go to errorpage.jsp.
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

public class EmpView_Query extends HttpJsp {


    public final String _globalsClassName = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        response.setContentType("text/html;charset=SHIFT_JIS");
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
        HttpSession session = pageContext.getSession();

        /* ----  PageDontNotif Initialization ---*/
        //if this request should not be notified
        if ((pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)){
           // A redirected request exits early. The context is released here because the finally
           // block belongs to the try below.
           pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
           _jspxFactory.releasePageContext(pageContext);
           return;
        }
        ServletContext application = pageContext.getServletContext();

        /* ---- JSP Initialization ---*/
        JspWriter out = pageContext.getOut();


        EmpView_Query page = this;
        pageContext.getServletConfig();

        try{

	      out.println("");
        out.println("");
        /* Register the application module from its property file */
        oracle.jbo.html.jsp.JSPApplicationRegistry.registerApplicationFromPropertyFile(session, "package1_Package1Module");
        out.println("");

        out.println("<html>");
        out.println("<head>");
        out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
        out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
        // Prints the text null when the session has no CSSURL.
        out.print( session.getValue("CSSURL"));
        out.println("\">");
        out.println("</head>");
        out.println("<body>");
        out.println("<center><h2>EmpView</h2></center>");
        out.println("<br>");
        out.println("");
        // Render a query form for this view
        oracle.jbo.html.databeans.FindForm RowQuery = null;
        if ((RowQuery = (oracle.jbo.html.databeans.FindForm)pageContext.getAttribute("RowQuery", PageContext.REQUEST_SCOPE))==null)
        {
          RowQuery = new oracle.jbo.html.databeans.FindForm();
          pageContext.setAttribute("RowQuery", RowQuery, PageContext.REQUEST_SCOPE);
          RowQuery.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // The target is this same page, so the results below appear on the page that holds the
          // form.
          RowQuery.setTargetUrl("EmpView_Query.jsp");
          RowQuery.render();
          out.println("");
        }

        out.println("");
        out.println("");

        // This is checked whether or not the form was rendered above, because a RowQuery found in
        // request scope skips that block. On false, the bar and the viewer are both left out.
        if (RowQuery.queryWasExecuted()) // Query executed successfully
        {
          out.println("");
          out.println("");
          // Render a navigation bar
          oracle.jbo.html.databeans.NavigatorBar tb = null;
          if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE))==null)
          {
            tb = new oracle.jbo.html.databeans.NavigatorBar();
            pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
            tb.setTargetUrl("EmpView.jsp");
            tb.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
            // A null ImageBase is passed on to setImageDir. A non-String value raises
            // ClassCastException, which the catch below handles.
            String sImageBase = (String)session.getValue("ImageBase");
            tb.setImageDir(sImageBase);
            tb.addSeparator();
            tb.addButton(22, "EmpView_Query.jsp");
            tb.addButton(23, "EmpView_Browse.jsp");
            tb.addButton(21, "EmpView_Insert.jsp");
            tb.addButton(20, "EmpView_Edit.jsp");
            // This bar targets EmpView.jsp and has four buttons, one fewer than the bar on the
            // browse page.
            tb.render();
            out.println("");
          }

          out.println("");
          out.println("<br>");
          out.println("");
          // Render the current row
          oracle.jbo.html.databeans.ViewCurrentRecord RowViewer = null;
          if ((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE))==null)
          {
            RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
            pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
            RowViewer.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
            // No release flag is set on this viewer. Resources are released by the separate bean
            // below.
            RowViewer.render();
            out.println("");
          }

          out.println("");
        }

        out.println("");
        out.println("");
        out.println("");
        out.println("");
        // releases the ApplicationModule resources
        oracle.jbo.html.databeans.ViewCurrentRecord RowViewerInit = null;
        // This has its own request-scope name, so it runs at most once per request and only when
        // nothing is already stored as RowViewerInit.
        if ((RowViewerInit = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewerInit", PageContext.REQUEST_SCOPE))==null)
        {
          // This viewer is never rendered. It is initialized on the same data source name, given
          // the release flag and then told to release resources directly, which is why it comes
          // after every rendering bean.
          RowViewerInit = new oracle.jbo.html.databeans.ViewCurrentRecord();
          pageContext.setAttribute("RowViewerInit", RowViewerInit, PageContext.REQUEST_SCOPE);
          RowViewerInit.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          RowViewerInit.setReleaseApplicationResources(true);
          RowViewerInit.releaseApplicationResources();
          out.println("");
        }

        out.println("");
        out.println("");
        out.println("</body>");
        out.println("</html> ");

          // The flush stays inside the try so write errors reach the catch.
          out.flush();
        }//try
        catch( Exception e1 ) {
          try {
            // A failing clear, for example after the buffer was already flushed, is ignored so the
            // exception still reaches the error page.
            if( out != null ) out.clear();
          } catch( Exception e2 ) {}
          pageContext.handlePageException( e1 );
        }
        finally {

          // Closes the writer and releases the context on every path out of the try.
          if( out != null ) out.close();
          _jspxFactory.releasePageContext(pageContext);
        }
    }//_jspService()
}//Class
