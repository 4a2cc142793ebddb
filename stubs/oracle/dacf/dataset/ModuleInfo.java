/*
 * Small replacement for the Swing data controls: names the application module definition.
 */
package oracle.dacf.dataset;

public class ModuleInfo {
  final String definition;

  public ModuleInfo(String packageName, String moduleName) {
    definition = packageName + "." + moduleName;
  }
}
