/*
 * Writes the static navigation column: a table of links to the DeptView, EmpView, MgrFkeyLink,
 * DeptFkeyLink and XMLsample pages, each opening in the frame named contentsFrame, followed by two
 * images and an outside link. It uses no data beans and reads no session values. Its stylesheet
 * path is fixed rather than taken from the CSSURL attribute used by the other HTML pages.
 * Exceptions go to errorpage.jsp, because the page context names it as the error page.
 */
package aldaro;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jsp.runtime.HttpJsp;

public class contents extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    pageContext.getSession();
    // A redirected request ends here with the context released and nothing written.
    if (pageContext.getAttribute("oracle.jsp.requestRedirected",
      PageContext.REQUEST_SCOPE) != null){
      pageContext.setAttribute("oracle.jsp.pageDontNotify", "true",
        PageContext.PAGE_SCOPE);
      _jspxFactory.releasePageContext(pageContext);
      return;
    }
    pageContext.getServletContext();
    // Variable declaration for implicit objects
    JspWriter out = pageContext.getOut();
    Object page = this;
    pageContext.getServletConfig();
    try {
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.println("<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"/webapp/css/oracle.css\">");
      out.println("</head>");
      out.println("<body CLASS=clsContentsBody>");
      out.println("<center>");
      out.println("<h2>Contents</h2>");
      out.println("<hr>");
      out.println("");
      out.println("<table border=0 CELLPADDING=2 CELLSPACING=2>");
      // contentsFrame is the right-hand frame declared by main, so each link replaces that pane
      // while this list stays loaded in navFrame.
      out.println("<TR><td><A HREF=\"DeptView.jsp\" target=contentsFrame><IMG BORDER=0 SRC=ViewObject.gif>DeptView</a></td></TR>");
      out.println("<TR><td><A HREF=\"EmpView.jsp\" target=contentsFrame><IMG BORDER=0 SRC=ViewObject.gif>EmpView</a></td></TR>");
      out.println("<TR><td><A HREF=\"MgrFkeyLink.jsp\" target=contentsFrame><IMG BORDER=0 SRC=ViewObject.gif>MgrFkeyLink</a></td></TR>");
      out.println("<TR><td><A HREF=\"DeptFkeyLink.jsp\" target=contentsFrame><IMG BORDER=0 SRC=ViewObject.gif>DeptFkeyLink</a></td></TR>");
      out.println("<TR><td><A HREF=\"XMLsample.jsp\" target=contentsFrame><IMG BORDER=0 SRC=ViewObject.gif>XML Sample</a></td></TR>");
      out.println("</table>");
      out.println("<p>");
      out.println("<table border=0 cellspacing=0 cellpadding=0>");
      out.println("<tr><td><img src=\"zsystem_kun01.gif\" border=0></td></tr>");
      out.println("<tr><td><img src=\"zsystem_kun02.gif\" border=0></td></tr>");
      // The link text is written as-is and relies on the Shift_JIS charset set on the response.
      out.println("<tr><td><A HREF=\"http://www.vendor.example\" border=0>(株)サンプル商事</A></td></tr>");
      out.println("</td>");
      out.println("</table>");
      out.println("</center>");
      out.println("</body>");
      out.println("</html> ");
      // End HTML
      out.flush();
    }
    catch( Exception e ) {
      // Partial output is discarded before handlePageException forwards to errorpage.jsp; an
      // exception from clear is ignored.
      try {
        if( out != null )
          out.clear();
      }
      catch( Exception clearException ) {
      }
      pageContext.handlePageException( e );
    }
    finally {
      if( out != null )
        out.close();
      _jspxFactory.releasePageContext( pageContext );
    }
  }
}
