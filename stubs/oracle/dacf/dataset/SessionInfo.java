/*
 * Small replacement for the Swing data controls: a session, published as
 * infobus:/oracle/<name>, that opens its application module over its connection with the user
 * and password of the login dialog, and publishes its row sets to the controls.
 */
package oracle.dacf.dataset;

import java.util.ArrayList;
import java.util.List;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.connections.LocalConnection;
import oracle.jbo.server.ApplicationModuleImpl;

public class SessionInfo extends ProducerObject {
  final List<ResultSetInfo> rowSets = new ArrayList<ResultSetInfo>();
  ApplicationModuleImpl module;
  private ModuleInfo moduleInfo;
  private LocalConnection connection;

  public void setName(String name) {
    super.setName(name);
    InfoBusManager.getInstance().publish("infobus:/oracle/" + name, this);
  }

  public void setAppModuleInfo(ModuleInfo moduleInfo) {
    this.moduleInfo = moduleInfo;
  }

  public void setConnectionInfo(LocalConnection connection) {
    this.connection = connection;
  }

  public LocalConnection getConnectionInfo() {
    return connection;
  }

  /** Opens the module; a refused user or password raises a JboException. */
  public void connect(String user, String password) {
    module = ApplicationModuleImpl.createRootApplicationModule(moduleInfo.definition,
        connection.getDriver(), connection.getUrl(), user, password);
  }

  public ApplicationModuleImpl getModule() {
    return module;
  }

  public void publishSession(boolean executeQueries) {
    if (module == null)
      throw new IllegalStateException("Session " + getName() + " is not logged in");
    if (executeQueries)
      for (ResultSetInfo rowSet : rowSets)
        rowSet.getView().executeQuery();
    InfoBusManager.getInstance().fireDataChanged();
  }

  public void revokeSession() {
    for (ResultSetInfo rowSet : rowSets)
      InfoBusManager.getInstance().revoke("infobus:/oracle/" + getName() + "/" + rowSet.getName());
    InfoBusManager.getInstance().revoke("infobus:/oracle/" + getName());
  }

  /** Ends the module: uncommitted changes are discarded. */
  public void close() {
    if (module != null)
      module.remove();
    module = null;
  }
}
