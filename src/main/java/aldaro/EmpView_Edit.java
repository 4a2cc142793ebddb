/*
 * Serves an edit form for the current EmpView row. After registering the application module in the
 * session and writing the page head, it creates one edit bean in request scope. It points the
 * bean's form at EmpView_SubmitEditForm.jsp and renders it, so the submitted values are applied by
 * that page rather than here. Errors clear the buffer and go to errorpage.jsp.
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

public class EmpView_Edit extends HttpJsp {


    public final String _globalsClassName = null;

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
        response.setContentType("text/html;charset=SHIFT_JIS");
        JspFactory _jspxFactory = JspFactory.getDefaultFactory();
        PageContext pageContext = _jspxFactory.getPageContext(this, request, response, "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
        HttpSession session = pageContext.getSession();

        /* ----  PageDontNotif Initialization ---*/
        //if this request should not be notified
        if ((pageContext.getAttribute("oracle.jsp.requestRedirected", PageContext.REQUEST_SCOPE) != null)){
           // A redirected request returns before anything is written. The page context is released
           // here because the try and finally below are never entered.
           pageContext.setAttribute("oracle.jsp.pageDontNotify", "true", PageContext.PAGE_SCOPE);
           _jspxFactory.releasePageContext(pageContext);
           return;
        }
        ServletContext application = pageContext.getServletContext();

        /* ---- JSP Initialization ---*/
        JspWriter out = pageContext.getOut();


        EmpView_Edit page = this;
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
        // A missing CSSURL session value is printed as the text null.
        out.print( session.getValue("CSSURL"));
        out.println("\">");
        out.println("</head>");
        out.println("<body>");
        out.println("");
        out.println("<center><h2>EmpView</h2></center>");
        out.println("");
        // Render a txt link to go back to previous page
        out.println("<a href=\"javascript:history.go(-1)\" >Cancel Edit Form</a>");
        out.println("");
        out.println("<br>");
        out.println("");
        // Render the edit form for the current row
        oracle.jbo.html.databeans.EditCurrentRecord RowEditor = null;
        // If another bean is already stored as RowEditor in this request, no form is rendered.
        if ((RowEditor = (oracle.jbo.html.databeans.EditCurrentRecord)pageContext.getAttribute("RowEditor", PageContext.REQUEST_SCOPE))==null)
        {
          RowEditor = new oracle.jbo.html.databeans.EditCurrentRecord();
          pageContext.setAttribute("RowEditor", RowEditor, PageContext.REQUEST_SCOPE);
          RowEditor.initialize(application, session, request, response, out, "package1_Package1Module.EmpView");
          // The submit page looks up the same RowEditor name and calls execute() instead of
          // render().
          RowEditor.setTargetUrl("EmpView_SubmitEditForm.jsp");
          RowEditor.setReleaseApplicationResources(true);
          RowEditor.render();
          out.println("");
        }

        out.println("");
        out.println("</body>");
        out.println("</html> ");

          out.flush();
        }//try
        catch( Exception e1 ) {
          try {
            // Clearing drops the partial page before the error page is shown. A failing clear is
            // ignored so the exception is still handled.
            if( out != null ) out.clear();
          } catch( Exception e2 ) {}
          pageContext.handlePageException( e1 );
        }
        finally {

          // Closes the writer and releases the context whether rendering succeeded or failed.
          if( out != null ) out.close();
          _jspxFactory.releasePageContext(pageContext);
        }
    }//_jspService()
}//Class
