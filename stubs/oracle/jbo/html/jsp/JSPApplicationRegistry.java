/*
 * Small replacement for the web application registry: registers a web application from its
 * property file <name>.properties for an HTTP session, once per session. The session gets its own
 * application module instance under the application's name, and the values CSSURL and ImageBase
 * that the pages read.
 */
package oracle.jbo.html.jsp;

import java.io.InputStream;
import java.util.Properties;

import javax.servlet.http.HttpSession;

import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

public class JSPApplicationRegistry {
  public static void registerApplicationFromPropertyFile(HttpSession session, String name) {
    synchronized (session) {
      if (session.getAttribute(name) != null)
        return;
      Properties p = new Properties();
      try (InputStream in = JSPApplicationRegistry.class.getClassLoader().getResourceAsStream(name + ".properties")) {
        if (in == null)
          throw new JboException("No property file for application " + name);
        p.load(in);
      } catch (java.io.IOException ex) {
        throw new JboException(ex);
      }
      session.putValue("CSSURL", p.getProperty("CSSURL"));
      session.putValue("ImageBase", p.getProperty("ImageBase"));
      session.putValue(name, ApplicationModuleImpl.createRootApplicationModule(p.getProperty("AppModule"),
          p.getProperty("JDBCDriver"), p.getProperty("JDBCURL"), p.getProperty("Username"), p.getProperty("Password")));
    }
  }
}
