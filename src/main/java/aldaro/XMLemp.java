/*
 * Writes an XML document, declared as Shift_JIS, that holds at most one EmpView row limited to
 * eight employee attributes. The output comes from an XmlData bean that is created, stored in
 * request scope and rendered only when no bean named xmlBean is already there. The response is
 * sent as text/xml in Shift_JIS, and the page context names no error page, so exceptions are left
 * to the container's default handling.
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

public class XMLemp extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/xml;charset=Shift_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, JspWriter.DEFAULT_BUFFER, true);
    pageContext.getSession();
    // A request that has already been redirected releases the context and returns before any XML
    // is written.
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
        // setMaxRows(1) caps the output at one row; resource release is requested because this is
        // the only bean on the page. All settings precede initialize and render.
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
      // Clearing the buffer drops any partial XML before the exception is handed on; a failing
      // clear is ignored so the original exception is not lost.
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
