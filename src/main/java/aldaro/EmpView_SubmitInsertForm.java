/*
 * Applies submitted form values through an edit bean and then shows the current EmpView row. The
 * bean's execute() runs before the html tag is written. Then the page head, a navigation bar
 * targeting EmpView.jsp and a current-row viewer are rendered, all on the same data source name.
 * Because of this order, the viewer shows the row after the values were applied. Each bean is kept
 * in request scope, and errors clear the buffer and go to errorpage.jsp.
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

public class EmpView_SubmitInsertForm extends HttpJsp {


    public final String _globalsClassName = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        // This has to come before the page context fetches the writer, because a charset set
        // afterwards is not applied by the servlet container.
        response.setContentType("text/html;charset=SHIFT_JIS");
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
        HttpSession session = pageContext.getSession();

        /* ----  PageDontNotif Initialization ---*/
        //if this request should not be notified
        if ((pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)){
           // A redirected request stops here without output. The page context is released here
           // because the try and its finally block are never reached.
           pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
           _jspxFactory.releasePageContext(pageContext);
           return;
        }
        ServletContext application = pageContext.getServletContext();

        /* ---- JSP Initialization ---*/
        JspWriter out = pageContext.getOut();


        EmpView_SubmitInsertForm page = this;
        pageContext.getServletConfig();

        try{

	      out.println("");
        out.println("");
        /* Register the application module from its property file */
        oracle.jbo.html.jsp.JSPApplicationRegistry.registerApplicationFromPropertyFile(session, "package1_Package1Module");
        out.println("");
        out.println("");
        out.println("");
        // Apply the submitted values to the current row
        oracle.jbo.html.databeans.EditCurrentRecord RowEditor = null;
        // The name RowEditor is shared with the edit pages. A bean already stored under it in this
        // request means execute() is not called and nothing is applied.
        if ((RowEditor = (oracle.jbo.html.databeans.EditCurrentRecord)pageContext.getAttribute("RowEditor", PageContext.REQUEST_SCOPE))==null)
        {
          RowEditor = new oracle.jbo.html.databeans.EditCurrentRecord();
          pageContext.setAttribute("RowEditor", RowEditor, PageContext.REQUEST_SCOPE);
          RowEditor.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // This page uses execute() where the edit page uses render(). It comes before the viewer
          // so the viewer sees the row after execution.
          RowEditor.execute();
          out.println("");
        }

        out.println("");
        out.println("");
        out.println("<html>");
        out.println("<head>");
        out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
        out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
        // If the session lacks CSSURL, the text null is written into the href.
        out.print( session.getValue("CSSURL"));
        out.println("\">");
        out.println("</head>");
        out.println("<body>");
        out.println("");
        out.println("<center><h2>EmpView</h2></center>");
        out.println("");
        // Render a navigation bar
        oracle.jbo.html.databeans.NavigatorBar tb = null;
        if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE))==null)
        {
          tb = new oracle.jbo.html.databeans.NavigatorBar();
          pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
          tb.setTargetUrl("EmpView.jsp");
          tb.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // A non-String session value raises ClassCastException, which is caught and sent to the
          // error page. A null value goes to setImageDir as is.
          String sImageBase = (String)session.getValue("ImageBase");
          tb.setImageDir(sImageBase);
          tb.addSeparator();
          tb.addButton(22, "EmpView_Query.jsp");
          tb.addButton(23, "EmpView_Browse.jsp");
          tb.addButton(21, "EmpView_Insert.jsp");
          tb.addButton(20, "EmpView_Edit.jsp");
          // render() is called only after the separator and all four buttons have been added.
          tb.render();
          out.println("");
        }

        out.println("");
        out.println("<br>");
        out.println("");
        out.println("");
        // Render the current row
        oracle.jbo.html.databeans.ViewCurrentRecord RowViewer = null;
        if ((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE))==null)
        {
          RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
          pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
          RowViewer.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          RowViewer.setReleaseApplicationResources(true);
          // Only the viewer gets the release flag on this page. It is set before render() so it
          // applies to this final bean.
          RowViewer.render();
          out.println("");
        }

        out.println("");
        out.println("");
        out.println("</body>");
        out.println("</html> ");

          out.flush();
        }//try
        catch( Exception e1 ) {
          try {
            // Partial output is discarded before the error page is shown. A failure of clear
            // itself is ignored.
            if( out != null ) out.clear();
          } catch( Exception e2 ) {}
          pageContext.handlePageException( e1 );
        }
        finally {

          // Always closes the writer and releases the page context once the try has been entered,
          // whether it succeeded or failed.
          if( out != null ) out.close();
          _jspxFactory.releasePageContext(pageContext);
        }
    }//_jspService()
}//Class
