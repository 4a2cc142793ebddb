/*
 * Shows the HTML error page for pages that name errorpage.jsp. It prints the message of the
 * exception carried by the page context and, for a JboException, adds one heading per detail
 * entry. Every message passes through escapeHtml before output, so markup in exception text
 * appears as literal characters. The stylesheet link comes from the CSSURL session attribute, as
 * on the other data pages.
 */
package aldaro;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.jbo.JboException;
import oracle.jsp.runtime.HttpJsp;

public class errorpage extends HttpJsp {
  public final String _globalsClassName = null;

  // Escapes HTML special characters so message text is shown as plain text
  private static String escapeHtml(String text) {
    // A null message is returned as null, which print then writes as the text null; an empty
    // string comes back empty.
    if (text == null)
      return null;
    // Starts with the input length as capacity. Each of the five special characters is replaced by
    // its entity, so a<b&c becomes a&lt;b&amp;c, and every other character is copied unchanged.
    StringBuffer buf = new StringBuffer(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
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
    // getException returns the exception forwarded by the failing page, or null when the page is
    // opened directly; it is read before the try block so that the whole page body can use it.
    Exception exception = pageContext.getException();
    try {
      out.println("");
      out.println("<html>");
      out.println("<head>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.print( "<LINK REL=STYLESHEET TYPE=\"text/css\" HREF=\"");
      out.print( session.getValue("CSSURL") );
      out.println( "\">");
      out.println("</head>");
      out.println("<body>");
      out.println("");
      out.println("<center><h2>Application Error</h2></center>");
      out.println("");
      // Return steps one entry back in the browser history instead of naming the page that failed.
      out.println("<a href=\"javascript:history.go(-1)\" >Return</a>");
      out.println("");
      out.println("<div CLASS=\"errorText\">");
      out.print( "Error Message: " );
      out.print( escapeHtml(exception == null ? "" : exception.getMessage()) );
      out.println( "");
      out.println("<BR>");
      // Only a JboException carries details. Each entry is cast to Exception, and its localized
      // message, escaped, is printed in an indented H3; for example, a detail message x<y prints
      // as x&lt;y.
      if (exception instanceof JboException) {
        JboException ex = (JboException)exception;
        Object[] details = ex.getDetails();
        for (int i=0; i < details.length; i++) {
          Exception e = (Exception)details[i];
          String detailException = escapeHtml(e.getLocalizedMessage());
          // The line is built from an opening H3 with four non-breaking spaces, then the escaped
          // message, then the closing tag and a line break.
          out.println("<H3>&nbsp;&nbsp;&nbsp;&nbsp;Error Message: " + detailException + "</H3><BR>");
        }
      }
      out.println("");
      out.println("</div>");
      out.println("</body>");
      out.println("</html>");
      out.println(" ");
      // End HTML
      out.flush();
    }
    catch( Exception e ) {
      // If writing this page itself fails, its partial output is cleared and handlePageException
      // is called; this page's own context names no error page.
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
