/*
 * Small replacement for the business components runtime: an entity definition read from the
 * project's definition file <package>/<Name>.properties. Each attribute, in index order, is a
 * column (COLUMN:Type), a computed value (:Type) or an accessor to related rows
 * (Entity:ThisAttribute:OtherAttribute:one|many).
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.jbo.JboException;

public class EntityDefImpl {
  private static final Map<String, EntityDefImpl> defs = new HashMap<String, EntityDefImpl>();

  final String name;
  final String table;
  final Class<?> rowClass;
  final String[] attributes;
  final String[][] specs;
  final int[] keyIndexes;

  private EntityDefImpl(String name) throws Exception {
    Properties p = loadDefinition(name);
    this.name = name;
    table = p.getProperty("table");
    rowClass = Class.forName(p.getProperty("rowClass"));
    attributes = p.getProperty("attributes").split(",");
    specs = new String[attributes.length][];
    for (int i = 0; i < attributes.length; i++)
      specs[i] = p.getProperty(attributes[i]).split(":", -1);
    String[] key = p.getProperty("key").split(",");
    keyIndexes = new int[key.length];
    for (int i = 0; i < key.length; i++)
      keyIndexes[i] = getAttributeIndexOf(key[i]);
  }

  public static synchronized EntityDefImpl findDefObject(String name) {
    EntityDefImpl def = defs.get(name);
    if (def == null) {
      try {
        def = new EntityDefImpl(name);
      } catch (Exception ex) {
        throw new JboException(ex);
      }
      defs.put(name, def);
    }
    return def;
  }

  static Properties loadDefinition(String name) {
    Properties p = new Properties();
    try (InputStream in = EntityDefImpl.class.getClassLoader()
        .getResourceAsStream(name.replace('.', '/') + ".properties")) {
      if (in == null)
        throw new JboException("No definition found for " + name);
      p.load(in);
    } catch (java.io.IOException ex) {
      throw new JboException(ex);
    }
    return p;
  }

  public int getAttributeIndexOf(String attribute) {
    int i = Arrays.asList(attributes).indexOf(attribute);
    if (i < 0)
      throw new JboException("No attribute " + attribute + " in " + name);
    return i;
  }

  /** The column of a table attribute, null for a computed value or an accessor. */
  String column(int index) {
    return specs[index].length == 2 && specs[index][0].length() > 0 ? specs[index][0] : null;
  }

  String type(int index) {
    return specs[index].length == 2 ? specs[index][1] : null;
  }

  boolean isAccessor(int index) {
    return specs[index].length == 4;
  }
}
