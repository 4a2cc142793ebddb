/*
 * Small replacement for the business components runtime: a date attribute value, held as the
 * driver's oracle.sql.DATE and written as yyyy-mm-dd.
 */
package oracle.jbo.domain;

import java.sql.Timestamp;

import oracle.jbo.JboException;
import oracle.sql.DATE;

public class Date extends DATE {
  public Date(Timestamp value) {
    super(value);
  }

  /** Parses typed text yyyy-mm-dd; other text raises a JboException. */
  public static Date parse(String text) {
    try {
      return new Date(new Timestamp(java.sql.Date.valueOf(text.trim()).getTime()));
    } catch (Exception ex) {
      throw new JboException(ex);
    }
  }

  public String toString() {
    return dateValue().toString();
  }
}
