/*
 * Handles a submitted department edit. An EditCurrentRecord bean bound to DeptView runs execute()
 * before any HTML is written. The page then writes the stylesheet header, a navigator bar and a
 * viewer of the current record. Beans are found by name in request scope and are built,
 * initialized and run only when missing, so one already stored under the same name is reused
 * without running again. The viewer is the last bean and is flagged to release the application
 * resources, while the writer and page context are freed in every outcome.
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

public class DeptView_SubmitEditForm extends HttpJsp {
  public final String _globalsClassName = null;
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    response.setContentType("text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
              "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // With the redirect marker present, the page writes nothing and returns before the try, after
    // releasing its context itself.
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
      // Registration must come before RowEditor is initialized with a data source name inside this
      // module.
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
          // execute() runs before the <html> tag, so any change it applies to the DeptView record
          // is in place when the viewer below renders the current row.
          RowEditor.execute() ;
        out.println("");
      }
      out.println("");
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"" );
      // If the session has no CSSURL, the link is written as HREF="null".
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
        // A missing ImageBase value hands null to setImageDir; the four buttons that follow link
        // to the query, browse, insert and edit pages, each with its own numeric code.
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
          // This is the last bean on the page, and the flag is set before render() so the release
          // goes with its output.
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
        // clear() fails once the buffer has been flushed; that failure is ignored so
        // handlePageException still runs.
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
