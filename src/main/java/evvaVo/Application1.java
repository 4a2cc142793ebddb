/*
 * Starts the desktop form: creates Frame1, which asks for the login, and shows it.
 */
package evvaVo;

public class Application1 {
  public static void main(String[] args) {
    new Frame1().setVisible(true);
  }
}
