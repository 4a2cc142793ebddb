/*
 * Small replacement for the Swing data controls: the login dialog of a session. It asks for user
 * and password until the session's connection accepts them; a refused login is reported and
 * asked again. showDialog returns 0 on login, 2 on cancel.
 */
package oracle.dacf.control.swing;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.dataset.SessionInfo;
import oracle.jbo.JboException;

public class LoginDlg {
  private final String title;
  private String dataItemName;
  private boolean showDatabaseURL = true;
  private boolean showConnectionNames;

  public LoginDlg(String title) {
    this.title = title;
  }

  public void setDataItemName(String name) {
    dataItemName = name;
  }

  public void setShowDatabaseURL(boolean show) {
    showDatabaseURL = show;
  }

  public void setShowConnectionNames(boolean show) {
    showConnectionNames = show;
  }

  public int showDialog() {
    SessionInfo session = (SessionInfo)InfoBusManager.getInstance().lookup(dataItemName);
    JTextField user = new JTextField(session.getConnectionInfo().getUserName(), 15);
    JPasswordField password = new JPasswordField(15);
    JPanel panel = new JPanel(new GridLayout(0, 2));
    if (showConnectionNames) {
      panel.add(new JLabel("Connection:"));
      panel.add(new JLabel(session.getConnectionInfo().getName()));
    }
    if (showDatabaseURL) {
      panel.add(new JLabel("URL:"));
      panel.add(new JLabel(session.getConnectionInfo().getUrl()));
    }
    panel.add(new JLabel("User:"));
    panel.add(user);
    panel.add(new JLabel("Password:"));
    panel.add(password);
    while (true) {
      if (JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION,
          JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
        return 2;
      try {
        session.connect(user.getText(), new String(password.getPassword()));
        return 0;
      } catch (JboException ex) {
        JOptionPane.showMessageDialog(null, "Login failed: " + ex.getMessage(), title, JOptionPane.ERROR_MESSAGE);
      }
    }
  }
}
