/*
 * Small replacement for the business components runtime: a number attribute value, held as the
 * driver's oracle.sql.NUMBER and written as a plain number.
 */
package oracle.jbo.domain;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.sql.NUMBER;

public class Number extends NUMBER {
  public Number(double value) throws SQLException {
    super(value);
  }

  public Number(BigDecimal value) throws SQLException {
    super(value);
  }

  /** Parses typed text; a value that is not a number raises a JboException. */
  public static Number parse(String text) {
    try {
      return new Number(new BigDecimal(text.trim()));
    } catch (Exception ex) {
      throw new JboException(ex);
    }
  }

  /** Agrees with equals, which compares the bytes, so a Key of Numbers finds its cached row. */
  public int hashCode() {
    return bytesHashCode();
  }

  public String toString() {
    return stringValue();
  }
}
