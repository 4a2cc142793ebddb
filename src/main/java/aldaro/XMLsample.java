/*
 * Writes EmpView rows as XML through an XmlData bean that shows Deptno, Empno, Ename, Job, Sal and
 * Comm. The bean is created, stored and rendered only when request scope holds no bean named
 * xmlBean. The response is sent as text/html in Shift_JIS, the same encoding named in the XML
 * declaration. No row limit is set here, so the bean's own setting decides how many rows appear.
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

public class XMLsample extends HttpJsp {
  public final String _globalsClassName = null;

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {
    response.setContentType( "text/html;charset=SHIFT_JIS");
    JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    PageContext pageContext = _jspxFactory.getPageContext(this, request, response,
      null, true, JspWriter.DEFAULT_BUFFER, true);
    pageContext.getSession();
    // If the request was already redirected, the page marks itself not to notify and exits after
    // releasing the context.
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
      out.println("<?xml version=\"1.0\" encoding = 'SHIFT_JIS'?>");
      out.println("");
      out.println("");
      oracle.jbo.html.databeans.XmlData
        xmlBean = (oracle.jbo.html.databeans.XmlData)
        pageContext.getAttribute("xmlBean", PageContext.REQUEST_SCOPE);
      if (xmlBean == null) {
        xmlBean = new oracle.jbo.html.databeans.XmlData();
        pageContext.setAttribute("xmlBean", xmlBean, PageContext.REQUEST_SCOPE);
        // Resource release and the attribute list are configured before initialize binds the bean
        // to EmpView and before render writes its rows into out.
        xmlBean.setReleaseApplicationResources(true);
        xmlBean.setDisplayAttributes("Deptno,Empno,Ename,Job,Sal,Comm");
        xmlBean.initialize(pageContext, "package1_Package1Module.EmpView");
        xmlBean.render();
        out.println("");
      }
      out.println("");
      out.println("");
      // End XML
      out.flush();
    }
    catch( Exception e ) {
      // On error, partial output is cleared, and any failure while clearing is swallowed, so that
      // handlePageException receives the original exception.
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
