/*
 * Applies a submitted edit to the current EmpView row and then shows the result. An edit bean is
 * created and its execute() is called before the html tag is written. The page head, a navigation
 * bar targeting EmpView.jsp and a current-row viewer follow, so the viewer reads the row after the
 * submitted values were applied. All beans share one data source name and request-scope storage,
 * and errors clear the buffer and go to errorpage.jsp.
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

public class EmpView_SubmitEditForm extends HttpJsp {


    public final String _globalsClassName = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        // The charset must be set before the page context fetches the writer, or the servlet
        // container does not apply it.
        response.setContentType("text/html;charset=SHIFT_JIS");
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
        HttpSession session = pageContext.getSession();

        /* ----  PageDontNotif Initialization ---*/
        //if this request should not be notified
        if ((pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)){
           // A redirected request ends here with no output. The context is released directly
           // because the finally block belongs to the try below.
           pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
           _jspxFactory.releasePageContext(pageContext);
           return;
        }
        ServletContext application = pageContext.getServletContext();

        /* ---- JSP Initialization ---*/
        JspWriter out = pageContext.getOut();


        EmpView_SubmitEditForm page = this;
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
        // This uses the same RowEditor name as the edit page. If a bean is already stored under it
        // in this request, execute() is skipped and no values are applied.
        if ((RowEditor = (oracle.jbo.html.databeans.EditCurrentRecord)pageContext.getAttribute("RowEditor", PageContext.REQUEST_SCOPE))==null)
        {
          RowEditor = new oracle.jbo.html.databeans.EditCurrentRecord();
          pageContext.setAttribute("RowEditor", RowEditor, PageContext.REQUEST_SCOPE);
          RowEditor.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // execute() takes the place of the render() used on the edit page. It runs before the
          // viewer below, so the viewer reads the row afterwards.
          RowEditor.execute();
          out.println("");
        }

        out.println("");
        out.println("");
        out.println("<html>");
        out.println("<head>");
        out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
        out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
        // A session without CSSURL puts the text null in the href.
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
          // A non-String session value throws ClassCastException, which the catch sends to the
          // error page. A null value is passed on unchanged.
          String sImageBase = (String)session.getValue("ImageBase");
          tb.setImageDir(sImageBase);
          tb.addSeparator();
          tb.addButton(22, "EmpView_Query.jsp");
          tb.addButton(23, "EmpView_Browse.jsp");
          tb.addButton(21, "EmpView_Insert.jsp");
          tb.addButton(20, "EmpView_Edit.jsp");
          // The bar has a separator and four buttons, and it renders only after all of them are
          // added.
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
          // The viewer, not the editor, carries the release flag. The flag is set before render()
          // so it is in effect for this last bean.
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
            // Clearing drops partial output so the error page starts clean. A failing clear is
            // ignored.
            if( out != null ) out.clear();
          } catch( Exception e2 ) {}
          pageContext.handlePageException( e1 );
        }
        finally {

          // Runs on success and failure alike, closing the writer and releasing the page context.
          if( out != null ) out.close();
          _jspxFactory.releasePageContext(pageContext);
        }
    }//_jspService()
}//Class
