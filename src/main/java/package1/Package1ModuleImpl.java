/*
 * Application module that exposes three view object instances and two view links through lazily
 * cached getters. On its first call, each getter looks up its component by instance name and keeps
 * it in a field. EmpView and EmpView1 are separate instances of the same view class. Each name
 * passed to findViewObject or findViewLink must match an instance defined for this module.
 */
package package1;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewLinkImpl;

public class Package1ModuleImpl extends ApplicationModuleImpl  {
  /**
   * These fields stay null until their getter is first called, so code that reads them directly
   * may see null.
   */
  protected   DeptViewImpl DeptView ;
  protected   EmpViewImpl EmpView ;
  protected   EmpViewImpl EmpView1 ;
  protected   ViewLinkImpl MgrFkeyLink ;
  protected   ViewLinkImpl DeptFkeyLink ;

  /**
   * This is the default constructor.
   */
  public Package1ModuleImpl() {
  }

  /**
   * Gets DeptView view object.
   * @return DeptView
   */
  public DeptViewImpl getDeptView() {
    if (DeptView == null) {
      // The cast requires the instance found under this name to be a DeptViewImpl; any other class
      // throws ClassCastException.
      DeptView = (DeptViewImpl)findViewObject("DeptView");
    }
    return DeptView;
  }

  /**
   * Gets EmpView view object.
   * @return EmpView
   */
  public EmpViewImpl getEmpView() {
    if (EmpView == null) {
      EmpView = (EmpViewImpl)findViewObject("EmpView");
    }
    return EmpView;
  }

  /**
   * Gets EmpView1 view object.
   * @return EmpView1
   */
  public EmpViewImpl getEmpView1() {
    if (EmpView1 == null) {
      EmpView1 = (EmpViewImpl)findViewObject("EmpView1");
    }
    return EmpView1;
  }

  /**
   * Gets MgrFkeyLink view Link object.
   * @return MgrFkeyLink
   */
  public ViewLinkImpl getMgrFkeyLink() {
    if (MgrFkeyLink == null) {
      MgrFkeyLink = (ViewLinkImpl)findViewLink("MgrFkeyLink");
    }
    return MgrFkeyLink;
  }

  /**
   * Gets DeptFkeyLink view Link object.
   * @return DeptFkeyLink
   */
  public ViewLinkImpl getDeptFkeyLink() {
    if (DeptFkeyLink == null) {
      DeptFkeyLink = (ViewLinkImpl)findViewLink("DeptFkeyLink");
    }
    return DeptFkeyLink;
  }
}
