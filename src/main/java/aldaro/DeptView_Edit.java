/*
 * Renders an edit page for the current DeptView row: a heading, a link that cancels by going back
 * in browser history, and an EditCurrentRecord form. The editor is stored in request scope and
 * created only if absent, then initialized, pointed at DeptView_SubmitEditForm.jsp and rendered.
 * On any exception the buffered output is cleared and errorpage.jsp handles it, and the writer is
 * closed in finally.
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

import oracle.jbo.html.databeans.EditCurrentRecord;
import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class DeptView_Edit extends HttpJsp
{
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {

    // Set before the writer is obtained, since the response encoding is fixed once the writer
    // exists.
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
    // When the request carries the redirect marker, the page writes nothing and returns after
    // releasing its context.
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
      out.println("");
      out.println("<center><h2>DeptView</h2></center>");
      out.println("");
      // Going back one history entry in the browser leaves the page without sending the form.
      out.println("<a href=\"javascript:history.go(-1)\" >Cancel Edit Form</a>");
      out.println("");
      out.println("<br>");
      out.println("");
      
      EditCurrentRecord RowEditor;
      // An existing RowEditor in the same request skips this block, so no form is written.
      if((RowEditor = (EditCurrentRecord) pageContext.getAttribute("RowEditor",PageContext.REQUEST_SCOPE)) == null)
      {
      RowEditor = new EditCurrentRecord();
      pageContext.setAttribute("RowEditor",RowEditor,PageContext.REQUEST_SCOPE);
      RowEditor.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
      // Set after initialize, this sends the form's submission to DeptView_SubmitEditForm.jsp, not
      // back to this page.
      RowEditor.setTargetUrl("DeptView_SubmitEditForm.jsp");
      RowEditor.setReleaseApplicationResources(true);
      RowEditor.render();
      out.println("");
      }
      out.println("");
      out.println("</body>");
      out.println("</html> ");

      out.flush();
    }
    catch (Exception e)
    {
        try 
        {
          // Any already-flushed output cannot be cleared, and the resulting exception is ignored.
          if (out != null) out.clear();
        } 
        catch (Exception clearException) 
        {
        }
        pageContext.handlePageException(e);
    }
    finally
    {
      if (out != null) out.close();
      _jspxFactory.releasePageContext(pageContext);
    }
  }
}
