/*
 * Tests the business components module without the web layer. Each test gets a new root
 * application module built from the same properties file the web pages register, and @After
 * removes it. The tests cover the DeptTotal attribute, how EmpView and EmpView1 follow their
 * master rows, and the salary checks whose refusals come as JboException with coded messages.
 * Tests that commit remove the module and create a new one, so they read back what the database
 * holds.
 */
package package1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.util.Properties;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class Package1ModuleTest {
  private Package1ModuleImpl module;

  /** Creates the module from the web application's settings, as the registry does. */
  static Package1ModuleImpl createModule() throws Exception {
    Properties p = new Properties();
    try (InputStream in = Package1ModuleTest.class.getResourceAsStream("/package1_Package1Module.properties")) {
      p.load(in);
    }
    // Reads the AppModule, JDBCDriver, JDBCURL, Username and Password keys.
    return (Package1ModuleImpl)ApplicationModuleImpl.createRootApplicationModule(p.getProperty("AppModule"),
        p.getProperty("JDBCDriver"), p.getProperty("JDBCURL"), p.getProperty("Username"), p.getProperty("Password"));
  }

  @Before
  public void open() throws Exception {
    module = createModule();
  }

  @After
  public void close() {
    module.remove();
  }

  /** The employee with this number, reached through its department's EmpView rows. */
  private Row findEmp(int empno) {
    DeptViewImpl depts = module.getDeptView();
    // Walks the departments by index until setCurrentRowAtIndex gives null past the last one, and
    // searches EmpView, which holds only the current department's employees. It returns null when
    // no department has the number, as for 9001 after it is removed.
    for (int i = 0; depts.setCurrentRowAtIndex(i) != null; i++)
      for (Row emp : module.getEmpView().getAllRows())
        if (emp.getAttribute("Empno").toString().equals(String.valueOf(empno)))
          return emp;
    return null;
  }

  @Test
  public void deptTotalAddsSalaryAndCommissionSkippingNull() {
    DeptViewImpl depts = module.getDeptView();
    // The bind parameter limits the query to department 30, which then becomes the current row.
    depts.setWhereClause("DEPTNO = ?");
    depts.setWhereClauseParams(new Object[] {30});
    depts.executeQuery();
    // SALES: salaries 9400, commissions 300 + 500 + 1400 + 0, the others null.
    assertEquals("11600", depts.getCurrentRow().getAttribute("DeptTotal").toString());
  }

  @Test
  public void newDeptWithoutDeptnoTotalsZeroAndIsRefusedByTheDatabase() throws Exception {
    DeptViewImpl depts = module.getDeptView();
    Row dept = depts.createRow();
    dept.setAttribute("Dname", "EMPTY");
    depts.insertRow(dept);
    // A department with no employees totals 0.
    assertEquals("0", dept.getAttribute("DeptTotal").toString());
    try {
      module.getDBTransaction().commit();
      fail("a department without DEPTNO was stored");
    } catch (JboException expected) {
    }
    // Removing the module discards the refused row, so a new module still counts four departments.
    module.remove();
    module = createModule();
    module.getDeptView().executeQuery();
    assertEquals(4, module.getDeptView().getRowCount());
  }

  @Test
  public void pendingRaiseIsSeenAfterMovingAwayAndBack() {
    DeptViewImpl depts = module.getDeptView();
    // Index 2 is the third department, SALES.
    depts.setCurrentRowAtIndex(2);
    // SALES: ALLEN (7499) from 1600 to 1700, not committed.
    module.getEmpView().first().setAttribute("Sal", "1700");
    // Moving away and back makes EmpView load SALES again; the uncommitted change still shows, and
    // DeptTotal rises by 100, from 11600 to 11700.
    depts.previous();
    depts.next();
    assertEquals("1700", module.getEmpView().first().getAttribute("Sal").toString());
    assertEquals("11700", depts.getCurrentRow().getAttribute("DeptTotal").toString());
  }

  @Test
  public void allowedRaiseIsStoredAfterCommit() throws Exception {
    findEmp(7369).setAttribute("Sal", "1000");
    module.getDBTransaction().commit();
    module.remove();
    // A new module reads from the database, so 1000 proves the commit stored the salary.
    module = createModule();
    assertEquals("1000", findEmp(7369).getAttribute("Sal").toString());
  }

  @Test
  public void refusedRaisesKeepTheStoredSalary() throws Exception {
    Row emp = findEmp(7499);
    // Covers too high, too low and non-numeric. The message is checked only for the first two; for
    // abc any JboException is enough.
    String[][] cases = {{"10000", "上限超過:H"}, {"100", "下限未満:L"}, {"abc", null}};
    for (String[] c : cases) {
      try {
        emp.setAttribute("Sal", c[0]);
        fail(c[0] + " was accepted");
      } catch (JboException ex) {
        if (c[1] != null)
          assertEquals("E:給与改定.社員番号:7499 " + c[1], ex.getMessage());
      }
    }
    // Each refusal left the row unchanged, so the commit stores nothing and 1600 remains.
    module.getDBTransaction().commit();
    assertEquals("1600", findEmp(7499).getAttribute("Sal").toString());
  }

  @Test
  public void raiseForARecentHireOrAnUnpostedEmployeeIsRefused() {
    EmpViewImpl emps = module.getEmpView();
    module.getDeptView().first();
    Row emp = emps.createRow();
    emp.setAttribute("Empno", "9001");
    try {
      // Before insert and commit, the employee does not exist in EMP, so the raise is refused with
      // the not-found code.
      emp.setAttribute("Sal", "1000");
      fail("a raise for an employee not in EMP was accepted");
    } catch (JboException ex) {
      assertEquals("E:給与改定.該当従業員なし：N", ex.getMessage());
    }
    emp.setAttribute("Ename", "NEWHIRE");
    // A hire date of today keeps the employee inside the first year, so a raise is refused even
    // after the commit.
    emp.setAttribute("Hiredate", new java.sql.Date(System.currentTimeMillis()).toString());
    emps.insertRow(emp);
    module.getDBTransaction().commit();
    try {
      emp.setAttribute("Sal", "1000");
      fail("a raise within the first year was accepted");
    } catch (JboException ex) {
      assertEquals("E:給与改定.社員番号:9001 期間不足:M", ex.getMessage());
    }
    // Removing and committing the new employee leaves the data as before, which findEmp confirms
    // with null.
    emps.removeCurrentRow();
    module.getDBTransaction().commit();
    assertNull(findEmp(9001));
  }

  @Test
  public void detailViewsFollowTheirMasterRow() {
    DeptViewImpl depts = module.getDeptView();
    EmpViewImpl emps = module.getEmpView();
    depts.first();
    depts.next();
    // The second department is 20, whose five employees fill EmpView.
    assertEquals("20", depts.getCurrentRow().getAttribute("Deptno").toString());
    assertEquals(5, emps.getRowCount());
    for (Row emp : emps.getAllRows())
      assertEquals("20", emp.getAttribute("Deptno").toString());
    // JONES (7566) manages SCOTT and FORD.
    emps.setCurrentRowAtIndex(1);
    assertEquals("7566", emps.getCurrentRow().getAttribute("Empno").toString());
    EmpViewImpl reports = module.getEmpView1();
    assertEquals(2, reports.getRowCount());
    for (Row emp : reports.getAllRows())
      assertEquals("7566", emp.getAttribute("Mgr").toString());
    // Moving back to the first department reduces EmpView to its three employees.
    depts.previous();
    assertEquals(3, emps.getRowCount());
  }
}
