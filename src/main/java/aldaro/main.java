/*
 * Writes the frameset shell of the application: an 80-pixel title row above a 190-pixel navigation
 * column loaded from contents.jsp, with a content pane that starts on description.html. Between
 * the head and the frames it registers the package1_Package1Module application for the session
 * from its property file, so the module is registered as soon as the shell loads. Exceptions go to
 * errorpage.jsp.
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

import oracle.jbo.html.jsp.JSPApplicationRegistry;
import oracle.jsp.runtime.HttpJsp;

public class main extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      "errorpage.jsp", true, JspWriter.DEFAULT_BUFFER, true);
    HttpSession session = pageContext.getSession();
    // A redirected request is released and returned without writing the frameset.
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
      out.println("<HTML>");
      out.println("<HEAD>");
      out.println("<META NAME=\"GENERATOR\" CONTENT=\"Oracle JDeveloper\">");
      out.println("<meta http-equiv=\"Content-Type\" content=\"text/html\"/>");
      out.println("<title>Business Components JSP Application</title>");
      out.println("</HEAD>");
      out.println("");
      String __SessionName = "package1_Package1Module";
      // Registration happens after the head is already written. MgrFkeyLink registers the same
      // session name again itself before using its beans.
      JSPApplicationRegistry.registerApplicationFromPropertyFile(session,__SessionName);
      out.println("");
      // ROWS=80,* gives the title frame 80 pixels and the rest of the height to the inner
      // frameset, whose cols=190,* gives navFrame 190 pixels and contentsFrame the remaining
      // width.
      out.println("<FRAMESET ROWS=\"80,*\" FRAMESPACING=\"0\" FRAMEBORDER=\"0\" border=\"false\" >");
      out.println("        <FRAME SRC=\"title.html\" NAME=\"titleFrame\"  FRAMEBORDER=\"0\" MARGINHEIGHT=1");
      out.println("           MARGINWIDTH=1 FRAMEBORDER=\"0\" FRAMESPACING=\"0\" SCROLLING=\"No\">");
      out.println("        <FRAMESET cols=\"190,*\"");
      out.println("           FRAMESPACING=\"0\" FRAMEBORDER=\"0\" SCROLLING=\"AUTO\">");
      out.println("                <FRAME SRC=\"contents.jsp\" name=\"navFrame\">");
      // contentsFrame is the name that the links in contents.jsp target, so their pages replace
      // this initial description.
      out.println("                <FRAME src=\"description.html\" name=\"contentsFrame\">");
      out.println("        </FRAMESET>");
      out.println("</FRAMESET> ");
      out.println("</HTML>");
      out.println("");
      // End HTML
      out.flush();
    }
    catch( Exception e ) {
      try {
        if( out != null )
          out.clear();
      }
      catch( Exception clearException ) {
      }
      // Any partial frameset is cleared first, and the exception is then forwarded to
      // errorpage.jsp.
      pageContext.handlePageException( e );
    }
    finally {
      if( out != null )
        out.close();
      _jspxFactory.releasePageContext( pageContext );
    }
  }
}
