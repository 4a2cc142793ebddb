/*
 * Entity row for an employee, with typed accessors mapped to fixed attribute indexes plus
 * accessors for the manager row, the department row and the EMP1 row iterator. Setting the salary
 * is guarded: setSal calls checkRaiseSal, which runs the Check_Raise_Sal database procedure in
 * this entity's transaction with the row's EMPNO and the proposed value. Only a result code
 * starting with 'R' stores the new SAL; the codes listed in setSal instead raise a JboException.
 * The entity definition is cached statically on first lookup, and createPrimaryKey wraps an
 * employee number as a one-part key.
 */
package package1;

import java.sql.CallableStatement;
import java.sql.Types;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class EmpImpl extends EntityImpl {
  /**
   * Each index must match the attribute order in the entity definition; MGREMP, DEPT and EMP1 are
   * read back as rows or a row iterator, not as column values.
   */
  protected static final int EMPNO = 0 ;
  protected static final int ENAME = 1 ;
  protected static final int JOB = 2 ;
  protected static final int MGR = 3 ;
  protected static final int HIREDATE = 4 ;
  protected static final int SAL = 5 ;
  protected static final int COMM = 6 ;
  protected static final int DEPTNO = 7 ;
  protected static final int MGREMP = 8 ;
  protected static final int DEPT = 9 ;
  protected static final int EMP1 = 10 ;

  /**
   * Shared by every EmpImpl instance and filled on the first getDefinitionObject call.
   */
  private static EntityDefImpl mDefinitionObject ;
  
  /**#
   *-->> エンティティ定義 package1.Emp を初回のみ検索して保持する
   */
  public static synchronized EntityDefImpl getDefinitionObject() { 
    if(mDefinitionObject == null) { 
      mDefinitionObject = EntityDefImpl.findDefObject("package1.Emp") ; 
    } 
    return mDefinitionObject; 
  } 

  /**
   * This is the default constructor.
   */
  public EmpImpl() {
  }

  /**
   * Gets the attribute value for EMPNO, using the alias name Empno.
   * @return the EMPNO
   */
  public oracle.jbo.domain.Number getEmpno() {
    return (oracle.jbo.domain.Number)getAttributeInternal(EMPNO);
  }

  /**
   * Sets <code>value</code> as attribute value for EMPNO.
   * @param value value to set the EMPNO
   */
  public void setEmpno(oracle.jbo.domain.Number value) {
    setAttributeInternal(EMPNO, value);
  }

  /**
   * Gets the attribute value for ENAME, using the alias name Ename.
   * @return the ENAME
   */
  public String getEname() {
    return (String)getAttributeInternal(ENAME);
  }

  /**
   * Sets <code>value</code> as attribute value for ENAME.
   * @param value value to set the ENAME
   */
  public void setEname(String value) {
    setAttributeInternal(ENAME, value);
  }

  /**
   * Gets the attribute value for JOB, using the alias name Job.
   * @return the JOB
   */
  public String getJob() {
    return (String)getAttributeInternal(JOB);
  }

  /**
   * Sets <code>value</code> as attribute value for JOB.
   * @param value value to set the JOB
   */
  public void setJob(String value) {
    setAttributeInternal(JOB, value);
  }

  /**
   * Gets the attribute value for MGR, using the alias name Mgr.
   * @return the MGR
   */
  public oracle.jbo.domain.Number getMgr() {
    return (oracle.jbo.domain.Number)getAttributeInternal(MGR);
  }

  /**
   * Sets <code>value</code> as attribute value for MGR.
   * @param value value to set the MGR
   */
  public void setMgr(oracle.jbo.domain.Number value) {
    setAttributeInternal(MGR, value);
  }

  /**
   * Gets the attribute value for HIREDATE, using the alias name Hiredate.
   * @return the HIREDATE
   */
  public Date getHiredate() {
    return (Date)getAttributeInternal(HIREDATE);
  }

  /**
   * Sets <code>value</code> as attribute value for HIREDATE.
   * @param value value to set the HIREDATE
   */
  public void setHiredate(Date value) {
    setAttributeInternal(HIREDATE, value);
  }

  /**
   * Gets the attribute value for SAL, using the alias name Sal.
   * @return the SAL
   */
  public oracle.jbo.domain.Number getSal() {
    return (oracle.jbo.domain.Number)getAttributeInternal(SAL);
  }

  /**
   * ストアドプロシージャ Check_Raise_Sal で給与改定の可否を判定し、判定コードを返す
   */
  public String checkRaiseSal(final oracle.jbo.domain.Number value) {
    String Rcd = null ;
    String raiseStr = null ;
    CallableStatement stmt = null ;
    try {
      // JDBC call escape with three placeholders: employee number in, proposed salary in, result
      // code out.
      raiseStr = "{call Check_Raise_Sal(?,?,?)}" ;
      // The statement comes from this entity's own DBTransaction, so the check runs on the same
      // connection as the row's pending work.
      stmt = getDBTransaction().createCallableStatement(raiseStr,1) ;
      // The OUT parameter has to be registered before execute so that getString(3) can read it
      // afterwards.
      stmt.registerOutParameter(3,Types.CHAR) ;
      // Both inputs are sent in their string form via toString; a null goes as SQL NULL.
      stmt.setString(1,getEmpno() == null ? null : getEmpno().toString()) ;
      stmt.setString(2,value == null ? null : value.toString()) ;
      stmt.execute() ;
      Rcd = stmt.getString(3) ;
    } catch (Exception ex) {
        // Every failure, SQL errors included, is rethrown wrapped in a JboException, so callers
        // handle one exception type.
        throw new JboException(ex) ;
    } finally {
      // Errors while closing are swallowed, so they cannot replace the returned code or the
      // exception already being thrown.
      try { stmt.close() ; stmt = null ;
      } catch (Exception ex) { 
      }
    }
    return Rcd ;
  }

  /**
   * Validated setter: the procedure's code decides whether the value is stored; on rejection a
   * JboException is thrown and SAL keeps its previous value.
   */
  public void setSal(oracle.jbo.domain.Number value) {
    String Rcd ;
    /*従業員番号を受け取ってストアドプロシージャに渡し更新条件を満たすかチェック。
    判定結果として文字列が返ってくるので以下のようにメッセージを投げる.*/
    Rcd = checkRaiseSal(value) ;
    // Only the first character picks the branch, and the full code is appended to each message.
    // Example: a code beginning 'H' raises the upper-limit message, while one beginning 'R' stores
    // the value. A first character matching no case returns without storing and without an error.
    switch (Rcd.charAt(0)) {
      case 'X' :
        throw new JboException("E:給与改定.社員番号:"+getEmpno()+" その他例外:"+Rcd);
      case 'L' :
        throw new JboException("E:給与改定.社員番号:"+getEmpno()+" 下限未満:"+Rcd);
      case 'H' :
        throw new JboException("E:給与改定.社員番号:"+getEmpno()+" 上限超過:"+Rcd);
      case 'M' :
        throw new JboException("E:給与改定.社員番号:"+getEmpno()+" 期間不足:"+Rcd);
      case '9' :
        throw new JboException("E:給与改定.社員番号:"+getEmpno()+" その他:"+Rcd);
      case 'N' :
        // This message carries no employee number, only the returned code.
        throw new JboException("E:給与改定.該当従業員なし："+Rcd);
      case 'R' :
        // Writing through setAttributeInternal skips setSal, so the procedure is not called a
        // second time.
        setAttributeInternal(SAL, value);
        break   ;
    }
  }

  /**
   * Gets the attribute value for COMM, using the alias name Comm.
   * @return the COMM
   */
  public oracle.jbo.domain.Number getComm() {
    return (oracle.jbo.domain.Number)getAttributeInternal(COMM);
  }

  /**
   * Sets <code>value</code> as attribute value for COMM.
   * @param value value to set the COMM
   */
  public void setComm(oracle.jbo.domain.Number value) {
    setAttributeInternal(COMM, value);
  }

  /**
   * Gets the attribute value for DEPTNO, using the alias name Deptno.
   * @return the DEPTNO
   */
  public oracle.jbo.domain.Number getDeptno() {
    return (oracle.jbo.domain.Number)getAttributeInternal(DEPTNO);
  }

  /**
   * Sets <code>value</code> as attribute value for DEPTNO.
   * @param value value to set the DEPTNO
   */
  public void setDeptno(oracle.jbo.domain.Number value) {
    setAttributeInternal(DEPTNO, value);
  }

  /**
   * Gets the associated <code>Row</code> using master-detail link MgrEmp.
   */
  public EmpImpl getMgrEmp() {
    return (EmpImpl)getAttributeInternal(MGREMP);
  }

  /**
   * Sets the master-detail link MgrEmp between this object and <code>value</code>.
   */
  public void setMgrEmp(EmpImpl value) {
    setAttributeInternal(MGREMP, value);
  }

  /**
   * Gets the associated <code>Row</code> using master-detail link Dept.
   */
  public DeptImpl getDept() {
    return (DeptImpl)getAttributeInternal(DEPT);
  }

  /**
   * Sets the master-detail link Dept between this object and <code>value</code>.
   */
  public void setDept(DeptImpl value) {
    setAttributeInternal(DEPT, value);
  }

  /**
   * Gets the associated <code>RowIterator</code> using master-detail link Emp1.
   */
  public RowIterator getEmp1() {
    return (RowIterator)getAttributeInternal(EMP1);
  }

  /**
   * Returns the primary key for this Emp.
   */
  public static Key createPrimaryKey(oracle.jbo.domain.Number empno) {
    // The key holds EMPNO alone, matching this entity's single-column key.
    return new Key(new Object[] {
      empno
    });
  }
}
