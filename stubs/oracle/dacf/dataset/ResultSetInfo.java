/*
 * Small replacement for the Swing data controls: a row set of a session, published as
 * infobus:/oracle/<session>/<name>, whose rows are those of a view object instance of the
 * session's module.
 */
package oracle.dacf.dataset;

import oracle.dacf.control.InfoBusManager;
import oracle.jbo.server.ViewObjectImpl;

public class ResultSetInfo extends ProducerObject {
  private ColumnInfo[] columns;
  private QueryViewInfo query;
  private SessionInfo session;

  public void setAttributeInfo(ColumnInfo[] columns) {
    this.columns = columns;
  }

  public void setQueryInfo(QueryViewInfo query) {
    this.query = query;
  }

  public void setSession(SessionInfo session) {
    this.session = session;
    session.rowSets.add(this);
    InfoBusManager.getInstance().publish("infobus:/oracle/" + session.getName() + "/" + getName(), this);
  }

  public SessionInfo getSession() {
    return session;
  }

  /** The view, or null before the session has logged in. */
  public ViewObjectImpl getView() {
    return session.module == null ? null : session.module.findViewObject(query.viewName);
  }

  public String[] getColumnNames() {
    String[] names = new String[columns.length];
    for (int i = 0; i < names.length; i++)
      names[i] = columns[i].getName();
    return names;
  }
}
