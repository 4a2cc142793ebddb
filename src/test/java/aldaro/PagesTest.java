/*
 * Starts one embedded Jetty serving src/main/webapp on a free port, and each test fetches JSP
 * pages over HTTP through get, checking the returned HTML as text. The server and base URL are
 * static and shared by every test, so start must run before any request. Before each test a new
 * CookieManager drops the session cookie, so each test begins a new HTTP session; tests that need
 * to see what was stored call newSession again mid-test.
 */
package aldaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Requests the pages of the webapp in an embedded Jetty, one HTTP session a test. */
public class PagesTest {
  private static Server server;
  private static String base;

  @BeforeClass
  public static void start() throws Exception {
    // The pages call JspFactory.getDefaultFactory(), so a factory must be installed before any
    // page runs.
    JspFactory.setDefaultFactory(new JspFactoryImpl());
    // Port 0 lets the system pick a free port, which is read back from the connector when the base
    // URL is built.
    server = new Server(0);
    WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
    // Parent-first class loading makes the webapp use the test classpath's classes, including the
    // compiled page classes.
    webapp.setParentLoaderPriority(true);
    server.setHandler(webapp);
    server.start();
    base = "http://localhost:" + ((ServerConnector)server.getConnectors()[0]).getLocalPort() + "/";
  }

  @AfterClass
  public static void stop() throws Exception {
    server.stop();
  }

  @Before
  public void newSession() {
    // HttpURLConnection keeps cookies in the default CookieHandler; an empty manager means the
    // next request carries no session cookie.
    CookieHandler.setDefault(new CookieManager());
  }

  private static String get(String page, String form) throws Exception {
    HttpURLConnection c = (HttpURLConnection)new URL(base + page).openConnection();
    // A form turns the request into a POST. Its values are written as raw Shift_JIS bytes without
    // URL encoding, matching the pages' charset.
    if (form != null) {
      c.setDoOutput(true);
      try (OutputStream out = c.getOutputStream()) {
        out.write(form.getBytes("Shift_JIS"));
      }
    }
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    // At status 400 or above, getInputStream throws, so the error stream is read instead and the
    // error page's body is still returned.
    try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0;)
        body.write(buf, 0, n);
    }
    return body.toString("Shift_JIS");
  }

  @Test
  public void deptViewShowsTheFirstDepartmentAndMovesWithNext() throws Exception {
    assertTrue(get("DeptView.jsp", null).contains("<td>ACCOUNTING</td>"));
    assertTrue(get("DeptView.jsp?Navigate=next", null).contains("<td>RESEARCH</td>"));
  }

  @Test
  public void queryFindsADepartmentByName() throws Exception {
    String page = get("DeptView_Query.jsp", "jboEvent=find&Dname=OPERATIONS");
    assertTrue(page.contains("DeptView: 1 / 1"));
    assertTrue(page.contains("<td>40</td>"));
  }

  @Test
  public void editAndInsertFormsAreStored() throws Exception {
    get("DeptView.jsp?Navigate=last", null);
    get("DeptView_SubmitEditForm.jsp", "jboEvent=update&Loc=DENVER");
    get("DeptView_SubmitInsertForm.jsp", "jboEvent=insert&Deptno=60&Dname=SUPPORT&Loc=PARIS");
    // A new session can only show what was stored, not rows still pending in the previous session.
    newSession();
    String page = get("DeptView_Browse.jsp", null);
    assertTrue(page.contains("<td>OPERATIONS</td><td>DENVER</td>"));
    assertTrue(page.contains("<td>60</td><td>SUPPORT</td><td>PARIS</td>"));
  }

  @Test
  public void refusedSalaryAnswersWithTheErrorPage() throws Exception {
    // The first employee of a new session, 7782, is refused a salary of 10000, and the next page
    // still shows the stored 2450.
    String page = get("EmpView_SubmitEditForm.jsp", "jboEvent=update&Sal=10000");
    assertTrue(page.contains("Application Error"));
    assertTrue(page.contains("E:給与改定.社員番号:7782 上限超過:H"));
    assertTrue(get("EmpView.jsp", null).contains("<td>2450</td>"));
  }

  @Test
  public void deptFkeyLinkListsTheCurrentDepartmentsEmployees() throws Exception {
    // Navigate=next moves to the second department, so only that department's employees are
    // listed.
    String page = get("DeptFkeyLink.jsp?Navigate=next", null);
    assertTrue(page.contains("<td>SMITH</td>"));
    assertTrue(page.contains("<td>FORD</td>"));
    assertTrue(!page.contains("<td>KING</td>"));
  }

  @Test
  public void xmlSampleGivesOneElementPerEmployee() throws Exception {
    String page = get("XMLsample.jsp", null);
    // Splitting on a tag gives one more part than it has occurrences; three Ename elements give
    // four parts, hence the subtraction.
    assertEquals(3, page.split("<Ename>").length - 1);
    for (String attribute : new String[] {"Deptno", "Empno", "Ename", "Job", "Sal", "Comm"})
      assertEquals(3, page.split("<" + attribute + ">").length - 1);
  }

  @Test
  public void xmlEmpKeepsJapaneseTextInShiftJis() throws Exception {
    get("EmpView_SubmitEditForm.jsp", "jboEvent=update&Job=経理");
    newSession();
    assertTrue(get("XMLemp.jsp", null).contains("<Job>経理</Job>"));
  }
}
