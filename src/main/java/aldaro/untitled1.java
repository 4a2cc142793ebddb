/*
 * Emits XML declared as Shift_JIS containing a single EmpView row, limited to the eight attributes
 * Empno through Deptno, using an XmlData bean kept in request scope under xmlBean. The bean is set
 * up and rendered only if that key is empty, so a bean already placed there is neither
 * re-initialized nor written again. The page sends text/xml in Shift_JIS and names no error page.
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

public class untitled1 extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/xml;charset=Shift_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, JspWriter.DEFAULT_BUFFER, true);
    pageContext.getSession();
    // Returns early after releasing the context when the request has already been redirected.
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
      // Start XML
      out.println("<?xml version=\"1.0\" encoding=\"Shift_JIS\"?>");
      out.println("");
      out.println("");
      out.println("");
      oracle.jbo.html.databeans.XmlData
        xmlBean = (oracle.jbo.html.databeans.XmlData)
        pageContext.getAttribute("xmlBean", PageContext.REQUEST_SCOPE);
      if (xmlBean == null) {
        xmlBean = new oracle.jbo.html.databeans.XmlData();
        pageContext.setAttribute("xmlBean", xmlBean, PageContext.REQUEST_SCOPE);
        // One row at most; the bean is asked to release application resources once rendered, and
        // all settings come before initialize and render.
        xmlBean.setMaxRows(1);
        xmlBean.setReleaseApplicationResources(true);
        xmlBean.setDisplayAttributes("Empno,Ename,Job,Mgr,Hiredate,Sal,Comm,Deptno");
        xmlBean.initialize(pageContext, "package1_Package1Module.EmpView");
        xmlBean.render();
        out.println("");
      }
      out.println("");
      // End XML
      out.flush();
    }
    catch( Exception e ) {
      // Any half-written XML is cleared before handlePageException takes over; an error from clear
      // is deliberately ignored.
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
