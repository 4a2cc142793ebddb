/*
 * Small replacement for the JSP runtime's page base class: a servlet that hands every request to
 * the page's _jspService.
 */
package oracle.jsp.runtime;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.HttpJspPage;

public abstract class HttpJsp extends HttpServlet implements HttpJspPage {
  public void jspInit() {
  }

  public void jspDestroy() {
  }

  protected void service(HttpServletRequest request, HttpServletResponse response)
      throws ServletException, IOException {
    try {
      _jspService(request, response);
    } catch (IllegalStateException ex) {
      // The page closes its writer before it releases the page context, which then finds the
      // writer closed; everything was already sent.
      if (!(ex.getCause() instanceof IOException))
        throw ex;
    }
  }
}
