/*
 * Handles a submitted department insert. An EditCurrentRecord bean over DeptView runs execute()
 * before any markup is written. The page then writes the header, a navigator bar and a viewer of
 * the current record. Each bean is looked up by name in request scope and only built, initialized
 * and run when absent, so a bean placed there earlier under the same name is neither initialized
 * nor executed here. The viewer comes last and carries the flag to release the application
 * resources. Errors clear the buffer and go to the error page, and the finally block always closes
 * the writer and frees the context.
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

public class DeptView_SubmitInsertForm extends HttpJsp {
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    response.setContentType("text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
              "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // A redirected request produces no output; the context is released here because the return
    // skips the finally block.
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
      // The session must know the module before RowEditor is initialized with
      // package1_Package1Module.DeptView.
      JSPApplicationRegistry.registerApplicationFromPropertyFile(session,"package1_Package1Module");
      out.println("");
      out.println("");
      out.println("");
      oracle.jbo.html.databeans.EditCurrentRecord RowEditor;
      // bind to scope
      if ((RowEditor = (oracle.jbo.html.databeans.EditCurrentRecord)pageContext.getAttribute("RowEditor", PageContext.REQUEST_SCOPE) ) == null){
        RowEditor = new oracle.jbo.html.databeans.EditCurrentRecord();
        pageContext.setAttribute("RowEditor", RowEditor, PageContext.REQUEST_SCOPE);
        RowEditor.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
          // Running before the <html> tag means whatever execute() does to the DeptView record is
          // done before the viewer below reads the current row.
          RowEditor.execute() ;
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" );
      // A missing CSSURL session value is written as the text "null" in the link.
      out.print(session.getValue("CSSURL"));
      out.println("\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("<center><h2>DeptView</h2></center>");
      out.println("");
      oracle.jbo.html.databeans.NavigatorBar tb;
      // bind to scope
      if ((tb = (oracle.jbo.html.databeans.NavigatorBar)pageContext.getAttribute("tb", PageContext.REQUEST_SCOPE) ) == null){
        tb = new oracle.jbo.html.databeans.NavigatorBar();
        pageContext.setAttribute("tb", tb, PageContext.REQUEST_SCOPE);
        tb.setTargetUrl("DeptView.jsp");
        tb.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
        // A missing ImageBase value passes null to setImageDir; the buttons below each pair a
        // numeric code with one of the query, browse, insert and edit pages.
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
      out.println("");
      oracle.jbo.html.databeans.ViewCurrentRecord RowViewer;
      // bind to scope
      if ((RowViewer = (oracle.jbo.html.databeans.ViewCurrentRecord)pageContext.getAttribute("RowViewer", PageContext.REQUEST_SCOPE) ) == null){
        RowViewer = new oracle.jbo.html.databeans.ViewCurrentRecord();
        pageContext.setAttribute("RowViewer", RowViewer, PageContext.REQUEST_SCOPE);
        RowViewer.initialize(application,session,request,response,out,"package1_Package1Module.DeptView");
          // This flag is set only on the last bean, before its render(), once all earlier output
          // is done.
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
        // If the buffer was already flushed, clear() throws; that failure is dropped so the page
        // exception still goes to the error page.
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
