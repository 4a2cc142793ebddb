/*
 * Builds a Swing master-detail form over two database views using Oracle DACF InfoBus controls.
 * One session publishes a DeptView row set and an EmpView row set linked to it, and text fields, a
 * grid, navigation bars and a menu bind to them by InfoBus name strings. The constructor runs
 * jbInit to wire the data objects and widgets, then shows the login dialog, publishes the session
 * and packs the window. The database menu items act only by clicking buttons on the master
 * navigation bar. Both exit paths, the File menu and the window close box, revoke the session, ask
 * InfoBus to release resources, close the session and end the process.
 */
package evvaVo;

import java.sql.Types;

import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

import oracle.dacf.control.InfoBusManager;
import oracle.dacf.control.swing.GridControl;
import oracle.dacf.control.swing.InfoFrame;
import oracle.dacf.control.swing.LoginDlg;
import oracle.dacf.control.swing.NavigationBar;
import oracle.dacf.control.swing.StatusBarControl;
import oracle.dacf.control.swing.TextFieldControl;
import oracle.dacf.dataset.AttributeInfo;
import oracle.dacf.dataset.ColumnInfo;
import oracle.dacf.dataset.ModuleInfo;
import oracle.dacf.dataset.QueryViewInfo;
import oracle.dacf.dataset.RowSetInfo;
import oracle.dacf.dataset.SessionInfo;
import oracle.dacf.dataset.ViewLinkInfo;
import oracle.dacf.dataset.connections.LocalConnection;
import oracle.dacf.layout.ControlConstraints;

public class Frame1 extends InfoFrame
{
    /**
     * The one session that every row set below joins; the name jbInit gives it, Session1, is the
     * root segment of every InfoBus data item name in this frame, so renaming it means editing all
     * those strings.
     */
    SessionInfo sessionInfo = new SessionInfo();
    /**
     * Master row set; the four attributes below become its columns in the order passed to
     * setAttributeInfo in jbInit.
     */
    RowSetInfo DeptViewMasterIter = new RowSetInfo();
    /**
     * Each attribute's SQL type comes from java.sql.Types here, while its column name is assigned
     * later in jbInit.
     */
    AttributeInfo DeptnoMasterCol = new AttributeInfo(Types.NUMERIC);
    AttributeInfo DnameMasterCol = new AttributeInfo(Types.VARCHAR);
    AttributeInfo LocMasterCol = new AttributeInfo(Types.VARCHAR);
    AttributeInfo DeptTotalMasterCol = new AttributeInfo(Types.NUMERIC);
    /**
     * Detail row set; jbInit links it to the master through a view link, so its rows depend on the
     * current master row.
     */
    RowSetInfo EmpViewDetailIter = new RowSetInfo();
    AttributeInfo EmpnoDetailCol = new AttributeInfo(Types.NUMERIC);
    AttributeInfo EnameDetailCol = new AttributeInfo(Types.VARCHAR);
    AttributeInfo JobDetailCol = new AttributeInfo(Types.VARCHAR);
    AttributeInfo MgrDetailCol = new AttributeInfo(Types.NUMERIC);
    AttributeInfo HiredateDetailCol = new AttributeInfo(Types.DATE);
    AttributeInfo SalDetailCol = new AttributeInfo(Types.NUMERIC);
    AttributeInfo CommDetailCol = new AttributeInfo(Types.NUMERIC);
    /**
     * Shares the name Deptno with the master column, but each is reached through its own row set
     * segment in the InfoBus path, .../DeptView/Deptno versus .../EmpView/Deptno.
     */
    AttributeInfo DeptnoDetailCol = new AttributeInfo(Types.NUMERIC);
    /**
     * Created here with only a title; jbInit binds it to the session's data item before the
     * constructor shows it.
     */
    LoginDlg loginDialog = new LoginDlg("データベース・ログイン");

    private String frameTitle = "データ・フレーム";
    private javax.swing.JPanel contentPane = new javax.swing.JPanel();
    private java.awt.BorderLayout contentLayout = new java.awt.BorderLayout();
    private javax.swing.JPanel formPanel = new javax.swing.JPanel();
    /**
     * Zero rows and one column make GridLayout add a row per child, so the master and detail
     * panels stack vertically at equal height.
     */
    private java.awt.GridLayout formLayout = new java.awt.GridLayout(0, 1);
    private oracle.dacf.control.swing.StatusBarControl statusBar = new StatusBarControl();
    private javax.swing.JMenuBar menubarFrame = new javax.swing.JMenuBar();
    private javax.swing.JMenu menuFile = new javax.swing.JMenu();
    private javax.swing.JMenuItem itemFileExit = new javax.swing.JMenuItem();
    private javax.swing.JMenu menuDatabase = new javax.swing.JMenu();
    private javax.swing.JMenuItem itemDatabaseFirst = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabasePrevious = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseNext = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseLast = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseInsert = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseDelete = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseCommit = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemDatabaseRollback = new javax.swing.JMenuItem();
    private javax.swing.JMenuItem itemFind = new javax.swing.JMenuItem();
    private javax.swing.JMenu menuHelp = new javax.swing.JMenu();
    private javax.swing.JMenuItem itemHelpAbout = new javax.swing.JMenuItem();
    private oracle.dacf.control.swing.NavigationBar masterNavBar = new NavigationBar();
    private javax.swing.JPanel masterTable = new javax.swing.JPanel();
    private java.awt.BorderLayout masterTableLayout = new java.awt.BorderLayout();
    private javax.swing.JScrollPane masterScroller = new javax.swing.JScrollPane();
    private javax.swing.JPanel masterPanel = new javax.swing.JPanel();
    private oracle.dacf.layout.ColumnLayout masterLayout = new oracle.dacf.layout.ColumnLayout();
    private oracle.dacf.control.swing.NavigationBar detailNavBar = new NavigationBar();
    private javax.swing.JPanel detailTable = new javax.swing.JPanel();
    private java.awt.BorderLayout detailTableLayout = new java.awt.BorderLayout();
    private javax.swing.JScrollPane detailScroller = new javax.swing.JScrollPane();
    private javax.swing.JPanel detailPanel = new javax.swing.JPanel();
    private java.awt.GridLayout detailLayout = new java.awt.GridLayout();
    private String productName = "製品名";
    private String productVersion = "バージョン 0.0";
    private String productCopyright = "Copyright (c) 1999";
    /**
     * Field initializers run in textual order, so the three strings above must stay declared
     * before this array and the title below; if they were moved after it, the array would hold
     * nulls. JOptionPane shows each element on its own line.
     */
    private String[] aboutMessage = new String[]{productName, productVersion, productCopyright};
    private String aboutTitle = "バージョン情報: " + productName;
    /**
     * Passed to publishSession in the constructor; no other shown code reads it.
     */
    private boolean executeQueriesNow = true;
    private javax.swing.JPanel panelDEPTNO = new javax.swing.JPanel();
    private oracle.dacf.layout.ControlLayout layoutDEPTNO = new oracle.dacf.layout.ControlLayout();
    private javax.swing.JLabel labelDEPTNO = new javax.swing.JLabel();
    private oracle.dacf.control.swing.TextFieldControl controlDEPTNO = new TextFieldControl();
    private javax.swing.JPanel panelDNAME = new javax.swing.JPanel();
    private oracle.dacf.layout.ControlLayout layoutDNAME = new oracle.dacf.layout.ControlLayout();
    private javax.swing.JLabel labelDNAME = new javax.swing.JLabel();
    private oracle.dacf.control.swing.TextFieldControl controlDNAME = new TextFieldControl();
    private javax.swing.JPanel panelLOC = new javax.swing.JPanel();
    private oracle.dacf.layout.ControlLayout layoutLOC = new oracle.dacf.layout.ControlLayout();
    private javax.swing.JLabel labelLOC = new javax.swing.JLabel();
    private oracle.dacf.control.swing.TextFieldControl controlLOC = new TextFieldControl();
    private javax.swing.JPanel panelDEPT_TOTAL = new javax.swing.JPanel();
    private oracle.dacf.layout.ControlLayout layoutDEPT_TOTAL = new oracle.dacf.layout.ControlLayout();
    private javax.swing.JLabel labelDEPT_TOTAL = new javax.swing.JLabel();
    private oracle.dacf.control.swing.TextFieldControl controlDEPT_TOTAL = new TextFieldControl();
    /**
     * Fills detailPanel alone and is bound to the whole EmpView row set rather than to one
     * attribute.
     */
    private oracle.dacf.control.swing.GridControl detailGrid = new GridControl();

    /**
     * Order matters here: jbInit runs first so the session and login dialog are configured before
     * the dialog is shown, the session is published only after login succeeds, and pack comes last
     * to size the frame to its laid-out contents.
     */
    public Frame1()
    {
        try
        {
            jbInit();
            // A dialog result of 2 is treated as a failed login and thrown, so it takes the same
            // exit path as any setup error.
            if (loginDialog.showDialog() == 2)
                throw new oracle.dacf.control.LoginFailureException();
            sessionInfo.publishSession(executeQueriesNow);
            pack();
        }
        catch(Exception exception)
        {
            // Any failure in setup, login or publishing ends the process with status 1, so the
            // caller never receives a half-built frame.
            exception.printStackTrace();
            System.exit(1);
        }
        // Registered after the try block, so it is only reached when setup succeeded, because a
        // failure exits above.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
                processWindowClosing(e);
            }
        }
        );
    }

    /**
     * Same teardown as fileExit but without the close() check, so closing the window ends the
     * process with status 0 once the calls return.
     */
    private void processWindowClosing(java.awt.event.WindowEvent e)
    {
        // Revokes the session first, then releases InfoBus resources for this frame, and only then
        // closes the session object itself.
        sessionInfo.revokeSession();
        InfoBusManager.getInstance().fireReleaseResources(this, this);
        sessionInfo.close();
        System.exit(0);
    }

    /**
     * Wires the data model first, then the widgets. Each widget reaches its data only through an
     * InfoBus name built as infobus:/oracle/ plus session name, row set name and attribute name,
     * so the setName calls here and those strings must change together; for example Session1,
     * DeptView and Dname give infobus:/oracle/Session1/DeptView/Dname.
     */
    public void jbInit()
        throws Exception
    {
        sessionInfo.setName("Session1");
        sessionInfo.setAppModuleInfo(new ModuleInfo("package1", "Package1Module"));
        sessionInfo.setConnectionInfo(new LocalConnection("Connection1"));
        DeptViewMasterIter.setName("DeptView");
        DeptnoMasterCol.setName("Deptno");
        DnameMasterCol.setName("Dname");
        LocMasterCol.setName("Loc");
        DeptTotalMasterCol.setName("DeptTotal");
        DeptViewMasterIter.setAttributeInfo(new ColumnInfo[] {
            DeptnoMasterCol, DnameMasterCol, LocMasterCol, DeptTotalMasterCol
        }
);
        DeptViewMasterIter.setQueryInfo(new QueryViewInfo("DeptView"));
        DeptViewMasterIter.setSession(sessionInfo);
        EmpViewDetailIter.setName("EmpView");
        EmpnoDetailCol.setName("Empno");
        EnameDetailCol.setName("Ename");
        JobDetailCol.setName("Job");
        MgrDetailCol.setName("Mgr");
        HiredateDetailCol.setName("Hiredate");
        SalDetailCol.setName("Sal");
        CommDetailCol.setName("Comm");
        DeptnoDetailCol.setName("Deptno");
        EmpViewDetailIter.setAttributeInfo(new ColumnInfo[] {
            EmpnoDetailCol, EnameDetailCol, JobDetailCol, MgrDetailCol, HiredateDetailCol, SalDetailCol, CommDetailCol, DeptnoDetailCol
        }
);
        EmpViewDetailIter.setQueryInfo(new QueryViewInfo("EmpView"));
        EmpViewDetailIter.setSession(sessionInfo);
        // Links EmpView to DeptView through the named view link, making EmpView the detail of the
        // master row set configured above.
        EmpViewDetailIter.setMasterLinkInfo(new ViewLinkInfo(DeptViewMasterIter, "package1.DeptFkeyLink"));
        // The frame and the login dialog bind to the session root, not to a row set.
        setDataItemName("infobus:/oracle/Session1");
        loginDialog.setDataItemName("infobus:/oracle/Session1");
        loginDialog.setShowDatabaseURL(false);
        loginDialog.setShowConnectionNames(true);
        contentPane.setLayout(contentLayout);
        setContentPane(contentPane);
        setTitle(frameTitle);
        // pack() in the constructor later resizes the frame to its preferred size, so this is not
        // the size finally shown.
        setSize(new java.awt.Dimension(400, 300));
        setJMenuBar(menubarFrame);
        itemFileExit.setText("終了");
        itemFileExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                fileExit(e);
            }
        }
);
        menuFile.add(itemFileExit);
        menuFile.setText("ファイル");
        menubarFrame.add(menuFile);
        // Each database menu item below just clicks a master navigation bar button by index, 0
        // through 8 in menu order. The index is the only link between an item and its button, so
        // reordering or removing bar buttons means checking these indices.
        itemDatabaseFirst.setText("最初へ");
        itemDatabaseFirst.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(0);
            }
        }
);
        menuDatabase.add(itemDatabaseFirst);
        itemDatabasePrevious.setText("前へ");
        itemDatabasePrevious.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(1);
            }
        }
);
        menuDatabase.add(itemDatabasePrevious);
        itemDatabaseNext.setText("次へ");
        itemDatabaseNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(2);
            }
        }
);
        menuDatabase.add(itemDatabaseNext);
        itemDatabaseLast.setText("最後へ");
        itemDatabaseLast.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(3);
            }
        }
);
        menuDatabase.add(itemDatabaseLast);
        menuDatabase.addSeparator();
        itemDatabaseInsert.setText("挿入");
        itemDatabaseInsert.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(4);
            }
        }
);
        menuDatabase.add(itemDatabaseInsert);
        itemDatabaseDelete.setText("削除");
        itemDatabaseDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(5);
            }
        }
);
        menuDatabase.add(itemDatabaseDelete);
        menuDatabase.addSeparator();
        itemDatabaseCommit.setText("コミット");
        itemDatabaseCommit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(6);
            }
        }
);
        menuDatabase.add(itemDatabaseCommit);
        itemDatabaseRollback.setText("ロールバック");
        itemDatabaseRollback.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(7);
            }
        }
);
        menuDatabase.add(itemDatabaseRollback);
        menuDatabase.addSeparator();
        itemFind.setText("検索");
        itemFind.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                masterNavBar.doClick(8);
            }
        }
);
        menuDatabase.add(itemFind);
        menuDatabase.setText("データベース");
        menubarFrame.add(menuDatabase);
        itemHelpAbout.setText("バージョン情報");
        itemHelpAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
                helpAbout(e);
            }
        }
);
        menuHelp.add(itemHelpAbout);
        menuHelp.setText("ヘルプ");
        menubarFrame.add(menuHelp);
        formPanel.setLayout(formLayout);
        masterTable.setLayout(masterTableLayout);
        masterPanel.setLayout(masterLayout);
        detailTable.setLayout(detailTableLayout);
        detailPanel.setLayout(detailLayout);
        // The status bar sits under the form, and the form takes the remaining space in the
        // BorderLayout.
        getContentPane().add(statusBar, "South");
        getContentPane().add(formPanel, "Center");
        // Added first, so it fills the upper grid row; detailTable, added next, fills the lower
        // row.
        formPanel.add(masterTable, null);
        formPanel.setBorder(new SoftBevelBorder(BevelBorder.LOWERED));
        // The master navigation bar goes above the master fields, while the detail bar is placed
        // at the bottom of its table instead.
        masterTable.add(masterNavBar, "North");
        masterTable.add(masterPanel, "Center");
        masterPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        formPanel.add(detailTable, null);
        detailTable.add(detailNavBar, "South");
        detailTable.add(detailPanel, "Center");
        // The master bar drives DeptView and has every button group enabled, which the database
        // menu's index-based clicks depend on.
        masterNavBar.setDataItemName("infobus:/oracle/Session1/DeptView");
        masterNavBar.setHasInsertButton(true);
        masterNavBar.setHasDeleteButton(true);
        masterNavBar.setHasNavigationButtons(true);
        masterNavBar.setHasTransactionButtons(true);
        masterNavBar.setHasFindButton(true);
        // Each master field follows one pattern: a panel with its own ControlLayout holds a label
        // and a 15-column text field bound to one DeptView attribute.
        masterPanel.add(panelDEPTNO, new ControlConstraints(0, 0, 0, -1, -1));
        layoutDEPTNO.setArrangement(1);
        panelDEPTNO.setLayout(layoutDEPTNO);
        panelDEPTNO.add(labelDEPTNO, new ControlConstraints(1, 0, 0, -1, -1));
        labelDEPTNO.setText("DEPTNO:");
        panelDEPTNO.add(controlDEPTNO, new ControlConstraints(0, 0, 0, -1, -1));
        controlDEPTNO.setDataItemName("infobus:/oracle/Session1/DeptView/Deptno");
        controlDEPTNO.setColumns(15);
        controlDEPTNO.setToolTipText("Current entry in DEPTNO");
        masterPanel.add(panelDNAME, new ControlConstraints(0, 0, 0, -1, -1));
        layoutDNAME.setArrangement(1);
        panelDNAME.setLayout(layoutDNAME);
        panelDNAME.add(labelDNAME, new ControlConstraints(1, 0, 0, -1, -1));
        labelDNAME.setText("DNAME:");
        panelDNAME.add(controlDNAME, new ControlConstraints(0, 0, 0, -1, -1));
        controlDNAME.setDataItemName("infobus:/oracle/Session1/DeptView/Dname");
        controlDNAME.setColumns(15);
        controlDNAME.setToolTipText("Current entry in DNAME");
        masterPanel.add(panelLOC, new ControlConstraints(0, 0, 0, -1, -1));
        layoutLOC.setArrangement(1);
        panelLOC.setLayout(layoutLOC);
        panelLOC.add(labelLOC, new ControlConstraints(1, 0, 0, -1, -1));
        labelLOC.setText("LOC:");
        panelLOC.add(controlLOC, new ControlConstraints(0, 0, 0, -1, -1));
        controlLOC.setDataItemName("infobus:/oracle/Session1/DeptView/Loc");
        controlLOC.setColumns(15);
        controlLOC.setToolTipText("Current entry in LOC");
        masterPanel.add(panelDEPT_TOTAL, new ControlConstraints(0, 0, 0, -1, -1));
        layoutDEPT_TOTAL.setArrangement(1);
        panelDEPT_TOTAL.setLayout(layoutDEPT_TOTAL);
        panelDEPT_TOTAL.add(labelDEPT_TOTAL, new ControlConstraints(1, 0, 0, -1, -1));
        labelDEPT_TOTAL.setText("DEPT_TOTAL:");
        panelDEPT_TOTAL.add(controlDEPT_TOTAL, new ControlConstraints(0, 0, 0, -1, -1));
        controlDEPT_TOTAL.setDataItemName("infobus:/oracle/Session1/DeptView/DeptTotal");
        controlDEPT_TOTAL.setColumns(15);
        controlDEPT_TOTAL.setToolTipText("Current entry in DEPT_TOTAL");
        // Disabled, so the DeptTotal value is shown but cannot be typed into.
        controlDEPT_TOTAL.setEnabled(false);
        // The detail bar offers insert and delete only; moving between employees is left to the
        // grid, and commit and find stay on the master bar and menu.
        detailNavBar.setDataItemName("infobus:/oracle/Session1/EmpView");
        detailNavBar.setHasInsertButton(true);
        detailNavBar.setHasDeleteButton(true);
        detailNavBar.setHasNavigationButtons(false);
        detailNavBar.setHasTransactionButtons(false);
        detailNavBar.setHasFindButton(false);
        // Null constraints suit GridLayout, which places children by the order they are added.
        detailPanel.add(detailGrid, null);
        detailGrid.setDataItemName("infobus:/oracle/Session1/EmpView");
    }

    /**
     * Runs the teardown only when InfoFrame's close() returns true; otherwise the menu item leaves
     * the frame and session as they were.
     */
    private void fileExit(java.awt.event.ActionEvent e)
    {
        if (close())
        {
            sessionInfo.revokeSession();
            InfoBusManager.getInstance().fireReleaseResources(this, this);
            sessionInfo.close();
            System.exit(0);
        }
    }

    private void helpAbout(java.awt.event.ActionEvent e)
    {
        // The three-element aboutMessage array appears as three lines under aboutTitle.
        javax.swing.JOptionPane.showMessageDialog(this, aboutMessage, aboutTitle, javax.swing.JOptionPane.INFORMATION_MESSAGE);
    }

}
