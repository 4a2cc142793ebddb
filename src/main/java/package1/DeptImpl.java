/*
 * Entity row for a department: typed getters and setters read and write attributes by fixed index
 * through the base class's internal attribute store, and the EMP accessor yields this department's
 * employee rows. getDeptTotal walks those rows and adds each employee's SAL and COMM, so it relies
 * on EmpImpl's getters. The entity definition is looked up once and cached in a static field
 * shared by all instances, and createPrimaryKey builds a one-part key from a department number.
 */
package package1;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class DeptImpl extends EntityImpl {
  /**
   * Attribute indexes passed to getAttributeInternal and setAttributeInternal; each must match the
   * attribute's position in the entity definition, or accessors would read or write the wrong
   * attribute.
   */
  protected static final int DEPTNO = 0 ;
  protected static final int DNAME = 1 ;
  protected static final int LOC = 2 ;
  protected static final int DEPTTOTAL = 3 ;
  protected static final int EMP = 4 ;

  /**
   * Shared by every DeptImpl instance; stays null until getDefinitionObject first runs.
   */
  private static EntityDefImpl mDefinitionObject ;
  
  /**#
   *-->> エンティティ定義 package1.Dept を初回のみ検索して保持する
   */
  public static synchronized EntityDefImpl getDefinitionObject() { 
    // Because the method is synchronized, concurrent first calls cannot both see null, so the
    // lookup runs once.
    if(mDefinitionObject == null) { 
      mDefinitionObject = EntityDefImpl.findDefObject("package1.Dept") ; 
    } 
    return mDefinitionObject; 
  } 

  /**
   * This is the default constructor.
   */
  public DeptImpl() {
  }

  /**Gets the attribute value for DEPTNO, using the alias name Deptno.
   * @return the DEPTNO
   */
  public oracle.jbo.domain.Number getDeptno() {
    return (oracle.jbo.domain.Number)getAttributeInternal(DEPTNO);
  }

  /**Sets <code>value</code> as attribute value for DEPTNO.
   * @param value value to set the DEPTNO
   */
  public void setDeptno(oracle.jbo.domain.Number value) {
    setAttributeInternal(DEPTNO, value);
  }

  /**Gets the attribute value for DNAME, using the alias name Dname.
   * @return the DNAME
   */
  public String getDname() {
    return (String)getAttributeInternal(DNAME);
  }

  /**Sets <code>value</code> as attribute value for DNAME.
   * @param value value to set the DNAME
   */
  public void setDname(String value) {
    setAttributeInternal(DNAME, value);
  }

  /**Gets the attribute value for LOC, using the alias name Loc.
   * @return the LOC
   */
  public String getLoc() {
    return (String)getAttributeInternal(LOC);
  }

  /**Sets <code>value</code> as attribute value for LOC.
   * @param value value to set the LOC
   */
  public void setLoc(String value) {
    setAttributeInternal(LOC, value);
  }

  /**# 給与集計を返す
   */
  public oracle.jbo.domain.Number getDeptTotal() {
    oracle.jbo.domain.Number retVal ;
    RowIterator Emps = getEmp() ;
    EmpImpl Emp ;
    // Running total kept as a double; a null SAL or COMM is skipped. Example: salaries 1000 and
    // 1500 with commissions 300 and null give 2800.
    double tot = 0.0;
    try { 
      // next() returns null after the last row, which ends the loop; a department with no
      // employees yields 0.
      while((Emp = (EmpImpl)Emps.next())!= null){
          if(Emp.getSal() != null ) tot += Emp.getSal().doubleValue(); 
          if(Emp.getComm() != null ) tot += Emp.getComm().doubleValue();
      } 
      retVal  = new oracle.jbo.domain.Number(tot);
    } catch(Exception ex){
      // Any exception from iteration, casting or conversion makes the total null rather than a
      // partial sum.
      retVal=null;
    }
    return retVal;
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link EMP.
   */
  public RowIterator getEmp() {
    return (RowIterator)getAttributeInternal(EMP);
  }

  /**# PK生成用メソッド
   */
  /**Returns the primary key for this Dept.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number deptno) {
    // The key holds DEPTNO alone, matching this entity's single-column key.
    return new Key(new Object[] {
      deptno
    });
  }
}
