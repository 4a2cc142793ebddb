/*
 * Small replacement for the Swing data controls: a named connection whose driver, URL and user
 * come from <name>.properties of the application.
 */
package oracle.dacf.dataset.connections;

import java.io.InputStream;
import java.util.Properties;

import oracle.jbo.JboException;

public class LocalConnection {
  private final String name;
  private final Properties settings = new Properties();

  public LocalConnection(String name) {
    this.name = name;
    try (InputStream in = LocalConnection.class.getClassLoader().getResourceAsStream(name + ".properties")) {
      if (in == null)
        throw new JboException("No settings for connection " + name);
      settings.load(in);
    } catch (java.io.IOException ex) {
      throw new JboException(ex);
    }
  }

  public String getName() {
    return name;
  }

  public String getDriver() {
    return settings.getProperty("JDBCDriver");
  }

  public String getUrl() {
    return settings.getProperty("JDBCURL");
  }

  public String getUserName() {
    return settings.getProperty("Username");
  }
}
