/*
 * Drives Frame1 on a real Swing display, with a background thread answering the login and message
 * dialogs that opening the frame shows. The answering thread is started before the frame is
 * constructed so those dialogs are answered as they appear, and it records message texts in a list
 * that the test thread reads afterwards. The test then uses the Database menu, the grid and the
 * status bar on the event thread, and checks over JDBC what was stored. Each edit is reversed
 * afterwards.
 */
package evvaVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import oracle.dacf.control.swing.StatusBarControl;
import oracle.dacf.control.swing.TextFieldControl;
import org.junit.Test;

/** Builds Frame1 on a display (Xvfb in CI) and answers its dialogs as a user would. */
public class Frame1Test {
  /**
   * Written by the answering thread and read by the test thread, so a thread-safe list is used.
   */
  private final List<String> messages = new CopyOnWriteArrayList<String>();

  /**
   * Searches depth-first in component order, so get(0) and get(1) in the tests depend on the order
   * of the layout.
   */
  static <T> List<T> find(Container parent, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component c : parent.getComponents()) {
      if (type.isInstance(c))
        found.add(type.cast(c));
      if (c instanceof Container)
        found.addAll(find((Container)c, type));
    }
    return found;
  }

  /** The login is given each password in turn; a message is noted and closed with OK. */
  private void answerDialogs(final String... passwords) {
    // Every 100 ms each showing dialog is answered. A dialog without a password field is a
    // message: its text is noted and it is closed. A login dialog gets the next password. With
    // WRONG then TIGER, the login gets WRONG, the Login failed message is noted, and the login
    // gets TIGER.
    Thread answering = new Thread(() -> {
      int login = 0;
      while (login <= passwords.length) {
        for (Window w : Window.getWindows())
          if (w instanceof JDialog && w.isShowing()) {
            List<JPasswordField> password = find((JDialog)w, JPasswordField.class);
            if (password.isEmpty())
              messages.add(String.valueOf(find((JDialog)w, JOptionPane.class).get(0).getMessage()));
            else if (login < passwords.length)
              password.get(0).setText(passwords[login++]);
            // The click runs on the event thread, and its first button is pressed, which acts as
            // OK for these dialogs.
            onEdt(() -> find((JDialog)w, JButton.class).get(0).doClick());
          }
        try {
          Thread.sleep(100);
        } catch (InterruptedException ex) {
          return;
        }
      }
    });
    // As a daemon, the thread does not keep the JVM running once the tests end.
    answering.setDaemon(true);
    answering.start();
  }

  static void onEdt(Runnable action) {
    try {
      // Waits until the action has run on the event thread; checked exceptions are wrapped as
      // unchecked.
      SwingUtilities.invokeAndWait(action);
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  private static String storedDname(int deptno) throws Exception {
    Properties p = new Properties();
    try (InputStream in = Frame1Test.class.getResourceAsStream("/Connection1.properties")) {
      p.load(in);
    }
    // The URL comes from Connection1.properties on the classpath, and the user is fixed as SCOTT.
    try (Connection c = DriverManager.getConnection(p.getProperty("JDBCURL"), "SCOTT", "TIGER");
        PreparedStatement s = c.prepareStatement("SELECT DNAME FROM DEPT WHERE DEPTNO = ?")) {
      s.setInt(1, deptno);
      ResultSet r = s.executeQuery();
      r.next();
      return r.getString(1);
    }
  }

  private static void editAndCommit(Frame1 frame, JMenu database, String dname) {
    TextFieldControl field = find(frame.getContentPane(), TextFieldControl.class).get(1);
    onEdt(() -> {
      field.setText(dname);
      // Posting the action event makes the control take the typed value before menu item 8, the
      // commit, runs in the same event-thread task.
      field.postActionEvent();
      database.getItem(8).doClick();
    });
  }

  @Test
  public void wrongPasswordIsAskedAgainThenNextShowsTheSecondDepartmentAndCommitStoresDname() throws Exception {
    // Without a display the test is skipped rather than failed.
    assumeFalse(GraphicsEnvironment.isHeadless());
    answerDialogs("WRONG", "TIGER");
    Frame1 frame = new Frame1();
    try {
      // Only the WRONG password should produce a message.
      assertEquals(1, messages.size());
      assertTrue(messages.get(0).startsWith("Login failed"));
      JMenu database = frame.getJMenuBar().getMenu(1);
      // Menu item 2 moves to the next department, which gives the grid its five employees of
      // department 20 and row 2 in the status bar.
      onEdt(() -> database.getItem(2).doClick());
      JTable grid = find(frame.getContentPane(), JTable.class).get(0);
      assertEquals(5, grid.getRowCount());
      for (int row = 0; row < grid.getRowCount(); row++)
        assertEquals("20", grid.getValueAt(row, 7).toString());
      assertTrue(find(frame.getContentPane(), StatusBarControl.class).get(0).getText().contains("DeptView: row 2 of "));

      editAndCommit(frame, database, "LAB");
      assertEquals("LAB", storedDname(20));
      // Restoring RESEARCH leaves the database as it was before the test.
      editAndCommit(frame, database, "RESEARCH");
      assertEquals("RESEARCH", storedDname(20));
    } finally {
      frame.dispose();
      frame.sessionInfo.close();
    }
  }
}
