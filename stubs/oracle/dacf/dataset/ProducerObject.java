/*
 * Small replacement for the Swing data controls: a named data item producer.
 */
package oracle.dacf.dataset;

public abstract class ProducerObject {
  private String name;

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void close() {
  }
}
