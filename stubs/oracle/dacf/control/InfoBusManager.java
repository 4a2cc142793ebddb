/*
 * Small replacement for the data bus of the Swing data controls: the published data items by
 * name (infobus:/oracle/<session>/<row set>), and the controls to refresh when data changes.
 */
package oracle.dacf.control;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InfoBusManager {
  private static final InfoBusManager instance = new InfoBusManager();
  private final Map<String, Object> items = new LinkedHashMap<String, Object>();
  private final List<Runnable> listeners = new ArrayList<Runnable>();

  public static InfoBusManager getInstance() {
    return instance;
  }

  public void publish(String name, Object item) {
    items.put(name, item);
  }

  public void revoke(String name) {
    items.remove(name);
  }

  public Object lookup(String name) {
    return items.get(name);
  }

  public List<Object> getItems() {
    return new ArrayList<Object>(items.values());
  }

  public void addDataChangeListener(Runnable listener) {
    listeners.add(listener);
  }

  public void fireDataChanged() {
    for (Runnable listener : new ArrayList<Runnable>(listeners))
      listener.run();
  }

  /** The controls stop listening; the data items are dropped. */
  public void fireReleaseResources(Object source, Object target) {
    listeners.clear();
    items.clear();
  }
}
