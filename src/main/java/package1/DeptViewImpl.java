/*
 * Adds no behavior of its own; everything comes from ViewObjectImpl.
 */
package package1;

import oracle.jbo.server.ViewObjectImpl;

public class DeptViewImpl extends ViewObjectImpl {

  /**
   * This is the default constructor.
   */
  public DeptViewImpl() {
  }
}
