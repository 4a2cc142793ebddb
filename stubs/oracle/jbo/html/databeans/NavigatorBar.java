/*
 * Small replacement for the HTML navigator bar; all of it is in BaseNavigatorBar.
 */
package oracle.jbo.html.databeans;

public class NavigatorBar extends BaseNavigatorBar {
}
