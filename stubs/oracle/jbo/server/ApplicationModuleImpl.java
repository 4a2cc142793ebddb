/*
 * Small replacement for the business components runtime: an application module, created from
 * its definition file with its view object and view link instances over one database
 * connection.
 */
package oracle.jbo.server;

import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.jbo.JboException;

/**
 * Builds a module from its definition properties: it instantiates the named class, opens one JDBC
 * connection wrapped in a DBTransaction shared by all its views, then creates each listed view
 * object and view link instance; a load or reflection failure becomes a JboException.
 */
public class ApplicationModuleImpl {
  private final Map<String, ViewObjectImpl> views = new HashMap<String, ViewObjectImpl>();
  private final Map<String, ViewLinkImpl> links = new HashMap<String, ViewLinkImpl>();
  private DBTransaction transaction;

  public static ApplicationModuleImpl createRootApplicationModule(String definition, String driver,
      String url, String user, String password) {
    Properties p = EntityDefImpl.loadDefinition(definition);
    ApplicationModuleImpl module;
    try {
      module = (ApplicationModuleImpl)Class.forName(p.getProperty("class")).newInstance();
      Class.forName(driver);
      module.transaction = new DBTransaction(DriverManager.getConnection(url, user, password));
    } catch (Exception ex) {
      throw new JboException(ex);
    }
    for (String name : p.getProperty("viewObjects").split(",")) {
      Properties v = EntityDefImpl.loadDefinition(p.getProperty(name));
      ViewObjectImpl view;
      try {
        view = (ViewObjectImpl)Class.forName(v.getProperty("viewClass")).newInstance();
      } catch (Exception ex) {
        throw new JboException(ex);
      }
      view.transaction = module.transaction;
      view.name = name;
      view.entity = EntityDefImpl.findDefObject(v.getProperty("entity"));
      view.attributes = v.getProperty("attributes").split(",");
      view.orderBy = v.getProperty("orderBy");
      module.views.put(name, view);
      module.transaction.views.add(view);
    }
    for (String name : p.getProperty("viewLinks").split(",")) {
      String[] link = p.getProperty(name).split(":");
      module.links.put(name, new ViewLinkImpl(link[0], module.views.get(link[1]), module.views.get(link[2])));
    }
    return module;
  }

  public ViewObjectImpl findViewObject(String name) {
    return views.get(name);
  }

  public ViewLinkImpl findViewLink(String name) {
    return links.get(name);
  }

  public DBTransaction getDBTransaction() {
    return transaction;
  }

  /** Ends the module: pending changes are discarded and the connection closed. */
  public void remove() {
    try {
      transaction.connection.rollback();
      transaction.connection.close();
    } catch (java.sql.SQLException ex) {
      throw new JboException(ex);
    }
  }
}
