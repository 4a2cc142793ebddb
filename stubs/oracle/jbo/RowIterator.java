/*
 * Small replacement for the business components runtime: rows read one after another; next()
 * returns null after the last row.
 */
package oracle.jbo;

public interface RowIterator {
  Row next();
}
