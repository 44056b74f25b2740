/*
 * Builds a fixed-layout Swing admin window for a device, starts the device API, lists the attached
 * devices' GUID strings in a combo, and then runs one API call per button click. Each click
 * handler reads the admin password from OldPasswordtxt, turns the selected GUID string into a GUID
 * with Convert and calls a fresh LTPKAPIJavaInterface. Set changes the admin password, Read
 * fetches control data into the form, Write fetches it again and sends back the edited passwords
 * and key bytes, and Write Key sends a free text key. The handlers share DevGUID, the selected
 * device string, which stays "NULL" until the GUID combo reports a selection. Read and Write also
 * keep the validate option and dates in fields, and both reset the counter that lets typing in the
 * ASCII field fill the sixteen HEX fields in order.
 */
import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every control is a field so that the click, item and key handlers below can read and fill it;
 * all placement is absolute through XYLayout, so moving a control means editing its XYConstraints
 * in jbInit.
 */
public class LTPKApiAdminDemoMainFrame extends JFrame {
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	XYLayout xYLayout2 = new XYLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	XYLayout xYLayout3 = new XYLayout();
	XYLayout xYLayout4 = new XYLayout();
	XYLayout xYLayout5 = new XYLayout();
	JButton SettingButton = new JButton();

	JButton ReadButton = new JButton();
	JButton WriteButton = new JButton();
	JButton WriteKeyButton = new JButton();
	JButton ExitButton = new JButton();
	JTextField NewPasswordtxt = new JTextField();
	JTextField ConfirmPasswordtxt = new JTextField();
	JTextField ASCiitxt = new JTextField();
	/**
	 * Keytxt1 to Keytxt16 each hold one byte of the 16-byte encrypt key as hex text: Read fills
	 * them, Write parses them into the key array, and typing in ASCiitxt fills them one by one;
	 * their declaration order here does not follow their index.
	 */
	JTextField Keytxt1 = new JTextField();
	JTextField Keytxt2 = new JTextField();
	JTextField Keytxt3 = new JTextField();
	JTextField Keytxt4 = new JTextField();
	JTextField Keytxt5 = new JTextField();
	JTextField Keytxt6 = new JTextField();
	JTextField Keytxt7 = new JTextField();
	JTextField Keytxt8 = new JTextField();
	JTextField Keytxt10 = new JTextField();
	JTextField Keytxt13 = new JTextField();
	JTextField Keytxt14 = new JTextField();
	JTextField Keytxt12 = new JTextField();
	JTextField Keytxt11 = new JTextField();
	JTextField Keytxt16 = new JTextField();
	JTextField Keytxt9 = new JTextField();
	JTextField Keytxt15 = new JTextField();
	/**
	 * Keytxt carries the text key sent by Write Key; it is separate from the sixteen HEX fields
	 * and from the control data.
	 */
	JTextField Keytxt = new JTextField();
	JLabel OldPassword = new JLabel();
	JLabel NewPassword = new JLabel();
	JLabel ConfirmPassword = new JLabel();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JLabel jLabel7 = new JLabel();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel11 = new JLabel();
	JLabel jLabel12 = new JLabel();
	/**
	 * The admin password typed here is sent with every device call, not only with Set.
	 */
	JTextField OldPasswordtxt = new JTextField();
	JComboBox DevGUIDComboBox = new JComboBox();
	JLabel jLabel1 = new JLabel();
	JTextField WritePSWtxt = new JTextField();
	JTextField ReadPSWtxt = new JTextField();
	JLabel jLabel2 = new JLabel();
	JPanel jPanel5 = new JPanel();
	XYLayout xYLayout6 = new XYLayout();
	JLabel jLabel3 = new JLabel();
	JComboBox StartComboBox = new JComboBox();
	JLabel jLabel4 = new JLabel();
	JComboBox EndComboBox = new JComboBox();

	// Local data variables (storage)
		private String DevGUID = "NULL";

		/**
		 * These three hold the chosen key's option and dates as the last Read or Write fetched
		 * them from it; Write sends them back unchanged.
		 */
		private int dwValidateOption = 0;
		private int dwStartDate = 0;
		private int dwEndDate = 0;
		/**
		 * Index of the HEX field that the next typed ASCII character fills, from 0 to 16; at 16
		 * further characters are ignored until Read or Write resets it to 0.
		 */
		private int ASCiiKeypressTimes = 0;
			
	/**
	 * Any exception from building the form or starting the API is only printed, so the frame is
	 * still returned and shown, possibly half built.
	 */
	public LTPKApiAdminDemoMainFrame() throws HeadlessException {
		super("LTPKApi Admin Demo");
		try {
			jbInit();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void main(String args[]) throws HeadlessException {
		LTPKApiAdminDemoMainFrame frame = new LTPKApiAdminDemoMainFrame();

		// Closing the window ends the process, as the Exit button does.
		frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
		// jbInit has already run inside the constructor, so an init or enumeration error dialog
		// appears before this window does.
		frame.show();
	}

	/**
	 * Sets texts, listeners and absolute positions for every control, then starts the API and
	 * fills the device combo; the API steps come last, so a failure there still leaves the whole
	 * form in place.
	 */
	private void jbInit() throws Exception {

		ExitButton.setRequestFocusEnabled(true);
		ExitButton.setVerifyInputWhenFocusTarget(true);
		jLabel12.setToolTipText("");
		SettingButton.setForeground(Color.black);
		jPanel1.setLayout(xYLayout2);
		this.getContentPane().setLayout(xYLayout1);
		xYLayout1.setWidth(483);
		xYLayout1.setHeight(495);
		jPanel1.setForeground(Color.black);
		jPanel1.setBorder(BorderFactory.createEtchedBorder());
		jPanel1.setDebugGraphicsOptions(0);
		jPanel2.setBorder(BorderFactory.createEtchedBorder());
		jPanel2.setLayout(xYLayout3);
		jPanel3.setBorder(BorderFactory.createEtchedBorder());
		jPanel3.setLayout(xYLayout4);
		jPanel4.setForeground(Color.black);
		jPanel4.setBorder(BorderFactory.createEtchedBorder());
		jPanel4.setLayout(xYLayout5);
		SettingButton.setText("Set");
		SettingButton.addMouseListener(new LTPKApiAdminDemoMainFrame_SettingButton_mouseAdapter(this));
		ReadButton.setText("Read");
		ReadButton.addMouseListener(new LTPKApiAdminDemoMainFrame_ReadButton_mouseAdapter(this));
		WriteButton.setToolTipText("");
		WriteButton.setText("Write");
		WriteButton.addMouseListener(new LTPKApiAdminDemoMainFrame_WriteButton_mouseAdapter(this));
		WriteKeyButton.setText("Write Key");
		WriteKeyButton.addMouseListener(new LTPKApiAdminDemoMainFrame_WriteKeyButton_mouseAdapter(this));
		ExitButton.setText("Exit");
		ExitButton.addMouseListener(new LTPKApiAdminDemoMainFrame_ExitButton_mouseAdapter(this));
		// The placeholder texts set from here are all replaced with empty strings further down,
		// Keytxt4 last of all after layout, so every field starts blank.
		ConfirmPasswordtxt.setSelectionStart(11);
		ConfirmPasswordtxt.setText("");
		ASCiitxt.setText("jTextField4");
		Keytxt1.setText("jTextField5");
		Keytxt2.setText("jTextField5");
		Keytxt3.setText("jTextField5");
		Keytxt4.setDisabledTextColor(Color.gray);
		Keytxt4.setText("jTextField5");
		Keytxt5.setText("jTextField5");
		Keytxt6.setText("jTextField5");
		Keytxt7.setText("jTextField5");
		
		OldPassword.setText("Current Password :");
		NewPassword.setText("New Password :");
		ConfirmPassword.setText("Confirm Password :");
		jLabel5.setText("Default Encrypt Key of LOCK STAR-PK.");
		jLabel6.setText("ASCII :");
		jLabel7.setText("HEX :");
		jLabel8.setText("Key :");
		jLabel9.setText("Device GUID :");
		jLabel10.setText("Admin Password Settings");
		jLabel11.setText("Read & Write control data");
		jLabel12.setText("Write  Key");
		OldPasswordtxt.setText("");
		NewPasswordtxt.setText("");
		// Each key press in the ASCII field goes to ASCiitxt_keyPressed, which writes into the HEX
		// fields rather than into this field.
		ASCiitxt.addKeyListener(new LTPKApiAdminDemoMainFrame_ASCiitxt_keyAdapter(this));
		ASCiitxt.setText("");
		Keytxt1.setText("");
		Keytxt2.setText("");
		Keytxt3.setText("");

		Keytxt5.setText("");
		Keytxt6.setText("");
		Keytxt7.setText("");
		Keytxt8.setText("");
		Keytxt9.setText("");
		Keytxt10.setText("");
		Keytxt11.setText("");
		Keytxt12.setText("");
		Keytxt13.setText("");
		Keytxt14.setText("");
		Keytxt15.setText("");
		Keytxt16.setText("");
		Keytxt.setText("");
		jLabel1.setText("Write Password :");
		WritePSWtxt.setText("");
		ReadPSWtxt.setText("");
		jLabel2.setText("Read Password :");
		ReadPSWtxt.setText("");
		jPanel5.setBorder(BorderFactory.createEtchedBorder());
		jPanel5.setLayout(xYLayout6);
		jLabel3.setText("End time :");
		jLabel4.setText("Start time :");
		DevGUIDComboBox.addItemListener(new
				LTPKApiAdminDemoMainFrame_DevGUIDComboBox_itemAdapter(this));
		StartComboBox.addItemListener(new
				LTPKApiAdminDemoMainFrame_StartComboBox_itemAdapter(this));
		EndComboBox.addItemListener(new
				LTPKApiAdminDemoMainFrame_EndComboBox_itemAdapter(this));
		
		jPanel4.add(jLabel8, new XYConstraints(7, 10, 35, 17));
		jPanel4.add(Keytxt, new XYConstraints(49, 5, 209, 21));
		this.getContentPane().add(jPanel4, new XYConstraints(17, 430, 284, 36));
		this.getContentPane().add(SettingButton, new XYConstraints(337, 136, 98, 23));
		jPanel3.add(ASCiitxt, new XYConstraints(86, 37, 173, -1));
		// The HEX fields form a grid of two rows of eight: Keytxt1 to Keytxt8 at y 65 and Keytxt9
		// to Keytxt16 at y 84, left to right from x 86 in steps of about 22 pixels.
		jPanel3.add(Keytxt12, new XYConstraints(153, 84, 19, 16));
		jPanel3.add(Keytxt13, new XYConstraints(175, 84, 19, 16));
		jPanel3.add(Keytxt14, new XYConstraints(197, 84, 19, 16));
		jPanel3.add(Keytxt15, new XYConstraints(219, 84, 19, 16));
		jPanel3.add(Keytxt16, new XYConstraints(240, 84, 19, 16));
		jPanel3.add(Keytxt11, new XYConstraints(130, 84, 19, 16));
		jPanel3.add(Keytxt4, new XYConstraints(153, 65, 19, 16));
		jPanel3.add(Keytxt3, new XYConstraints(130, 65, 19, 16));
		jPanel3.add(Keytxt5, new XYConstraints(175, 65, 19, 16));
		jPanel3.add(Keytxt6, new XYConstraints(197, 65, 19, 16));
		jPanel3.add(Keytxt7, new XYConstraints(219, 65, 19, 16));
		jPanel3.add(Keytxt8, new XYConstraints(241, 65, 18, 16));
		jPanel3.add(Keytxt2, new XYConstraints(108, 65, 19, 16));
		jPanel3.add(Keytxt10, new XYConstraints(108, 84, 19, 16));
		jPanel3.add(Keytxt9, new XYConstraints(86, 84, 19, 16));
		jPanel3.add(Keytxt1, new XYConstraints(86, 65, 19, 16));
		jPanel3.add(jLabel6, new XYConstraints(8, 38, 70, 21));
		jPanel3.add(jLabel7, new XYConstraints(9, 71, 50, 23));
		jPanel2.add(ConfirmPassword, new XYConstraints(11, 67, 129, 26));
		jPanel2.add(OldPassword, new XYConstraints(11, 10, 115, 27));
		jPanel2.add(NewPassword, new XYConstraints(11, 36, 120, 26));
		jPanel2.add(NewPasswordtxt, new XYConstraints(122, 38, 138, 23));
		jPanel2.add(OldPasswordtxt, new XYConstraints(122, 10, 138, 21));
		jPanel2.add(ConfirmPasswordtxt, new XYConstraints(122, 70, 138, -1));
		this.getContentPane().add(jLabel10, new XYConstraints(18, 65, 274, 21));
		this.getContentPane().add(jLabel11, new XYConstraints(17, 189, 276, 19));
		this.getContentPane().add(jPanel3, new XYConstraints(16, 210, 284, 175));
		this.getContentPane().add(jPanel1, new XYConstraints(18, 28, 438, 36));
		this.getContentPane().add(jLabel9, new XYConstraints(21, 6, 413, 25));
		jPanel1.add(DevGUIDComboBox, new XYConstraints(12, 8, 408, 18));
		this.getContentPane().add(jPanel2, new XYConstraints(16, 85, 277, 102));
		jPanel3.add(jLabel5, new XYConstraints(26, 5, 240, 28));
		jPanel3.add(ReadPSWtxt, new XYConstraints(110, 140, 149, 20));
		jPanel3.add(WritePSWtxt, new XYConstraints(110, 112, 149, 20));
		this.setResizable(false);
		// Set also gets an action listener, whose handler has no body; the password change itself
		// runs from the mouse listener added earlier.
		SettingButton.addActionListener(new LTPKApiAdminDemoMainFrame_SettingButton_actionAdapter(this));
		Keytxt4.setText("");
		jPanel3.add(jLabel2, new XYConstraints(4, 141, 119, 22));
		jPanel3.add(jLabel1, new XYConstraints(3, 114, 120, 22));
		jPanel5.add(jLabel4, new XYConstraints(8, 3, 154, 21));
		jPanel5.add(jLabel3, new XYConstraints(9, 50, 142, 21));
		jPanel5.add(StartComboBox, new XYConstraints(9, 23, 137, 23));
		jPanel5.add(EndComboBox, new XYConstraints(10, 70, 137, 23));
		this.getContentPane().add(jPanel5, new XYConstraints(306, 215, 168, 100));
		this.getContentPane().add(ReadButton, new XYConstraints(337, 325, 98, 23));
		this.getContentPane().add(WriteButton, new XYConstraints(337, 357, 98, 23));
		this.getContentPane().add(WriteKeyButton, new XYConstraints(337, 408, 98, 23));
		this.getContentPane().add(ExitButton, new XYConstraints(337, 447, 98, 23));
		this.getContentPane().add(jLabel12, new XYConstraints(19, 411, 282, 20));
		// 490 by 520 pixels leaves a margin around the 483 by 495 content layout, and the window
		// cannot be resized, so the absolute positions stay valid.
		this.setSize(490, 520);
		this.setResizable(false);
		
				
	// This interface object is local and used only for initialization and enumeration, while each
	// button handler later makes its own; enumeration receives this frame, and addGuid is the
	// public method here that fills DevGUIDComboBox.
	LTPKAPIJavaInterface ltpkapi = new LTPKAPIJavaInterface();
	/*Initialize the LTPKAPI*/
	if (!ltpkapi.SKAPIInitialize()){	 JOptionPane.showMessageDialog(null, "SKAPI Initialize failed!", 
			 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 // Returning here skips device enumeration, which leaves the GUID combo empty and
				 // DevGUID at "NULL".
				 return; }
	/*Enumerate all the device on the user's PC*/
	if (!ltpkapi.SKAPIEnumDevices(this,0)){ 
			JOptionPane.showMessageDialog(null, "SKAPI EnumDevices failed!",
			 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; }
	    }	
	

	
	
	/**
	 * Admin password settings
	 */
	void SettingButton_actionPerformed(ActionEvent e) {
	}   
	
	
	    
		/**
		 * Changes the admin password: both passwords must be 1 to 16 characters and the new one
		 * must match the confirmation exactly before the device is called; each failed check shows
		 * a dialog and returns without contacting the device.
		 */
		void SettingButton_mouseClicked(MouseEvent e) {
		/*Declaration*/
		Convert convert= new Convert();
		// The GUID is converted before any input is checked; with no device selected it is made
		// from the string "NULL".
		GUID guid=new GUID();
		/*Change the Device GUID format from the String to SKAPI format*/
		guid=convert.StringToGUID(DevGUID);
		String OldPswstring;
		String NewPswstring;
		
		OldPswstring=OldPasswordtxt.getText();
		NewPswstring=NewPasswordtxt.getText();
		/*Check for the input value*/
		if (OldPswstring.length()==0 || OldPswstring.length()>16)
		 {  JOptionPane.showMessageDialog(null, "Old password is empty  or make sure your password less than 16!",
				 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			 return; 	}
		// Lengths from 1 to 16 inclusive are accepted, so a 16-character password passes and a
		// 17-character one is refused.
		if (NewPswstring.length()==0 || NewPswstring.length()>16)
		 {  JOptionPane.showMessageDialog(null, "New password is empty  make sure your password less than 16!",
				 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			 return; 	}
		/*Check if the two Confirm containers are same*/
		String  Confirm=ConfirmPasswordtxt.getText();
		// String.equals compares case and every character, so "Abc" against "abc" fails the
		// confirmation.
		boolean  checkpas=NewPswstring.equals(Confirm);
		if (checkpas==false)
		{  JOptionPane.showMessageDialog(null, "Confirm password failed!",
				 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			 return;
		}
		
		/*Change the password format from the String to byte*/
		int le1=OldPswstring.length();
		int le2=NewPswstring.length();
		byte[] Oldpsw=new byte[le1];
		byte[] Newps=new byte[le2];
		
		// This String.getBytes form copies only the low 8 bits of each char, so 'A' becomes 0x41
		// and U+0100 becomes 0x00; each array is exactly as long as the typed text, with no
		// terminator or padding.
		OldPswstring.getBytes(0,le1,Oldpsw,0);
		NewPswstring.getBytes(0,le2,Newps,0);
		
		/*Set new admin password*/
		LTPKAPIJavaInterface ltpkapi = new LTPKAPIJavaInterface();
		boolean  bRet;
		// The current password authorizes the change; a false result leaves all three password
		// fields as typed so the user can retry.
		bRet=ltpkapi.SKAPIChangeAdminPassword(guid,Oldpsw,Newps);
		if(!bRet)
		{ 
			JOptionPane.showMessageDialog(null, "Change password failed!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 
		
		}
		else
		{	JOptionPane.showMessageDialog(null, "Change password Success!",
				 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			 return; 
			
		}
	} 
	
		/*Keep the GUID selected in the combo*/
		void DevGUIDComboBox_itemStateChanged(ItemEvent e)  {
		/*Store the selected GUID*/
		DevGUID=DevGUIDComboBox.getSelectedItem().toString();
		 
		} 
		 /**
		  * The start and end combos only display the dates from the last Read; selecting in them
		  * changes nothing, and Write does not read them.
		  */
		 void  StartComboBox_itemStateChanged(ItemEvent e)  {
		
		} 

		void EndComboBox_itemStateChanged(ItemEvent e)  {
		
		}
		/**
		 * Read and Write control data
		 */
		//Read control button
		void ReadButton_mouseClicked(MouseEvent e) {
			// Resetting the counter makes the next character typed in the ASCII field fill the
			// first HEX field again.
			ASCiiKeypressTimes = 0;
			/*Declaration*/
		Convert convert= new Convert();
		GUID guid=new GUID();
		// A new interface object is made for each click; the initialization call ran on a
		// different instance in jbInit.
		LTPKAPIJavaInterface ltpkapi = new LTPKAPIJavaInterface();
		/*Change the password format from the String to byte*/
		String OldPswstring;
		String ASCiiStr="";
		OldPswstring=OldPasswordtxt.getText();
		int le1=OldPswstring.length();
		// The same 1 to 16 character rule for the admin password applies as in Set.
		if (le1<=0 || le1>16)
		 {  JOptionPane.showMessageDialog(null, "Old password is empty  or make sure your password less than 16!",
				 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			 return; 	}
		
		byte[] Oldpsw=new byte[le1];
		OldPswstring.getBytes(0,le1,Oldpsw,0);
		
		/*Change the Device GUID format from the String to SKAPI format*/
		guid=convert.StringToGUID(DevGUID);
		/*Control data structure filled by the read*/
		SKCONTROLDATA SK_controldata = new SKCONTROLDATA();
		/*Read control data*/
		
		if  (! ltpkapi.SKAPIGetControlData(guid,Oldpsw,SK_controldata)) {
			 // On failure the form keeps whatever it showed before, and the stored option and
			 // dates are not touched.
			 JOptionPane.showMessageDialog(null, "Get control failed!Check admin password!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 	
			
		} else {
			 // The success dialog is modal, so the fields below are filled only after the user
			 // closes it.
			 JOptionPane.showMessageDialog(null, "Get control success!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
			
		}
		/*Success path*/
		 WritePSWtxt.setText(convert.IntoString(SK_controldata.dwWritePassword));
		 ReadPSWtxt.setText(convert.IntoString(SK_controldata.dwReadPassword));
		 
		 // The ASCII text is built from all 16 key bytes; masking with 0xff turns a negative Java
		 // byte into 0 to 255, so byte -1 shows as the char U+00FF rather than as a negative
		 // value.
		 for(int i=0;i<16;i++)
		 {
		 ASCiiStr+=(char)(SK_controldata.byEncryptKey[i]&0xff);
		 }
		 ASCiitxt.setText(ASCiiStr);
		 // toHexString adds no leading zero, so byte 0x0A shows as "a" and byte -56 shows as "c8".
		 Keytxt1.setText(Integer.toHexString( SK_controldata.byEncryptKey[0]&0xff));
		 Keytxt2.setText(Integer.toHexString( SK_controldata.byEncryptKey[1]&0xff));
		 Keytxt3.setText(Integer.toHexString( SK_controldata.byEncryptKey[2]&0xff));
		 Keytxt4.setText(Integer.toHexString( SK_controldata.byEncryptKey[3]&0xff));
		 Keytxt5.setText(Integer.toHexString( SK_controldata.byEncryptKey[4]&0xff));
		 Keytxt6.setText(Integer.toHexString( SK_controldata.byEncryptKey[5]&0xff));
		 Keytxt7.setText(Integer.toHexString( SK_controldata.byEncryptKey[6]&0xff));
	 	 Keytxt8.setText(Integer.toHexString( SK_controldata.byEncryptKey[7]&0xff));
		 Keytxt9.setText(Integer.toHexString( SK_controldata.byEncryptKey[8]&0xff));
		 Keytxt10.setText(Integer.toHexString( SK_controldata.byEncryptKey[9]&0xff));
		 Keytxt11.setText(Integer.toHexString( SK_controldata.byEncryptKey[10]&0xff));
		 Keytxt12.setText(Integer.toHexString( SK_controldata.byEncryptKey[11]&0xff));
		 Keytxt13.setText(Integer.toHexString( SK_controldata.byEncryptKey[12]&0xff));
		 Keytxt14.setText(Integer.toHexString( SK_controldata.byEncryptKey[13]&0xff));
		 Keytxt15.setText(Integer.toHexString( SK_controldata.byEncryptKey[14]&0xff));
		 Keytxt16.setText(Integer.toHexString( SK_controldata.byEncryptKey[15]&0xff));
		
		 // Kept so the fields match the key just read; Write fetches and stores them again itself
		 // before sending.
		 dwValidateOption=SK_controldata.dwValidateOption;
		 dwStartDate= SK_controldata.dwStartDate;
		 dwEndDate= SK_controldata.dwEndDate;
		 
		 /*Combo initialize*/
		 StartComboBox.removeAllItems();
		 // Each combo is emptied and given a single entry: the stored integer as a plain decimal
		 // string, not a formatted date.
		 StartComboBox.addItem(Integer.toString(dwStartDate));
		 EndComboBox.removeAllItems();
		 EndComboBox.addItem(Integer.toString(dwEndDate));
		 
	} 
		//Write control information
		 void WriteButton_mouseClicked(MouseEvent e) {
			 // Typing after a Write also starts again at the first HEX field.
			 ASCiiKeypressTimes = 0; 
			 /*Declaration*/
			 Convert convert= new Convert();
			 GUID guid=new GUID();
			 LTPKAPIJavaInterface ltpkapi = new LTPKAPIJavaInterface();
			 /*Change the password format from the String to byte*/
			 String OldPswstring;
			 OldPswstring=OldPasswordtxt.getText();
			 int le1=OldPswstring.length();
				if (le1<=0 || le1>16)
				 {  JOptionPane.showMessageDialog(null, "Old password is  empty  or make sure your password less than 16!",
						 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
					 return; 	}
			 byte[] Oldpsw=new byte[le1];
			 OldPswstring.getBytes(0,le1,Oldpsw,0);
			 /*Change the Device GUID format from the String to GUID format*/
			 guid=convert.StringToGUID(DevGUID);
			 /*Write control data*/
		 
			 SKCONTROLDATA pControlData = new SKCONTROLDATA();
			 // Read and write passwords must be 1 to 8 characters; Convert.StringtoInteger turns
			 // them into ints further down.
			 if(ReadPSWtxt.getText().length()<=0 || ReadPSWtxt.getText().length()>8)
			 {  JOptionPane.showMessageDialog(null, "Read password empty  or make sure your password less than 8!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 
				 
			 }
			 if(WritePSWtxt.getText().length()<=0 || WritePSWtxt.getText().length()>8)
			 {  JOptionPane.showMessageDialog(null, "Write password empty  or make sure your password less than 8!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 
				 
			 }
			 // The chosen key's own option and dates, which this screen cannot edit, are fetched
			 // first, so a Write before any Read, or after reading another key, keeps them.
			 if (!ltpkapi.SKAPIGetControlData(guid,Oldpsw,pControlData)) {
				 // If this fetch fails nothing is written, so a wrong admin password stops the
				 // write before any field is parsed.
				 JOptionPane.showMessageDialog(null, "SKAPISetControlData failed! Check Admin password",
						 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return;
			 }
			 dwValidateOption=pControlData.dwValidateOption;
			 dwStartDate=pControlData.dwStartDate;
			 dwEndDate=pControlData.dwEndDate;
			 /*Read from the container, and assign to the structure member*/
			 pControlData.guidDevelop=guid;
			 // The text boxes hold what Convert.IntoString produced at Read, and StringtoInteger
			 // turns them back into the int fields.
			 pControlData.dwReadPassword=convert.StringtoInteger(ReadPSWtxt.getText());
			 pControlData.dwWritePassword=convert.StringtoInteger(WritePSWtxt.getText());
			 // Each HEX field's text goes through Convert.StringtoInteger, and the (byte) cast
			 // keeps only its low 8 bits, so a parsed value of 300 becomes 44 and 255 becomes -1.
			 pControlData.byEncryptKey[0]=(byte)convert.StringtoInteger(Keytxt1.getText());
			 pControlData.byEncryptKey[1]=(byte)convert.StringtoInteger(Keytxt2.getText());
			 pControlData.byEncryptKey[2]=(byte)convert.StringtoInteger(Keytxt3.getText());
			 pControlData.byEncryptKey[3]=(byte)convert.StringtoInteger(Keytxt4.getText());
			 pControlData.byEncryptKey[4]=(byte)convert.StringtoInteger(Keytxt5.getText());
			 pControlData.byEncryptKey[5]=(byte)convert.StringtoInteger(Keytxt6.getText());
			 pControlData.byEncryptKey[6]=(byte)convert.StringtoInteger(Keytxt7.getText());
			 pControlData.byEncryptKey[7]=(byte)convert.StringtoInteger(Keytxt8.getText());
			 pControlData.byEncryptKey[8]=(byte)convert.StringtoInteger(Keytxt9.getText());
			 pControlData.byEncryptKey[9]=(byte)convert.StringtoInteger(Keytxt10.getText());
			 pControlData.byEncryptKey[10]=(byte)convert.StringtoInteger(Keytxt11.getText());
			 pControlData.byEncryptKey[11]=(byte)convert.StringtoInteger(Keytxt12.getText());
			 pControlData.byEncryptKey[12]=(byte)convert.StringtoInteger(Keytxt13.getText());
			 pControlData.byEncryptKey[13]=(byte)convert.StringtoInteger(Keytxt14.getText());
			 pControlData.byEncryptKey[14]=(byte)convert.StringtoInteger(Keytxt15.getText());
			 pControlData.byEncryptKey[15]=(byte)convert.StringtoInteger(Keytxt16.getText());
			 // The option and the dates fetched above are written back as they are.
			 pControlData.dwValidateOption=dwValidateOption;
			 pControlData.dwStartDate=dwStartDate;
			 pControlData.dwEndDate= dwEndDate;
			 /*Write the control data*/
			 {
				 // The same admin password authorizes both the fetch above and this write; on a
				 // false result the form keeps its edited values for another try.
				 if (!ltpkapi.SKAPISetControlData(guid,Oldpsw,pControlData)) {
					 JOptionPane.showMessageDialog(null, "SKAPISetControlData failed! Check Admin password",
							 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
						 return; 
				
		    	} else {
		    		JOptionPane.showMessageDialog(null, "SKAPISetControlData Success!",
							 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
		    		
		    	}
			 }
			 
			 
	 }
		 
		 /**
		  * Fills the HEX fields from typed characters; Write reads only the HEX fields, never the
		  * ASCII field itself.
		  */
		 void ASCiitxt_keyPressed(KeyEvent e) {
			 /*Each typed character sets the next of the 16 HEX fields to its code*/
			 JTextField[] Keytxts = {Keytxt1, Keytxt2, Keytxt3, Keytxt4, Keytxt5, Keytxt6, Keytxt7, Keytxt8,
					 Keytxt9, Keytxt10, Keytxt11, Keytxt12, Keytxt13, Keytxt14, Keytxt15, Keytxt16};
			 char KeyChar = e.getKeyChar();
			 // Keys with no character, such as Shift, give CHAR_UNDEFINED, and keys such as
			 // Backspace or Enter give ISO control chars; both are skipped, so deleting in the
			 // ASCII field does not move the counter back.
			 if (KeyChar == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(KeyChar) || ASCiiKeypressTimes >= 16)
				 return;
			 // The char code goes in as unpadded hex, so typing 'A' puts "41" and a space puts
			 // "20"; a char above U+00FF gives three or more digits.
			 Keytxts[ASCiiKeypressTimes].setText(Integer.toHexString(KeyChar));
			 ASCiiKeypressTimes++;
			}
		 //Write the key
		 void WriteKeyButton_mouseClicked(MouseEvent e) {  
		
			 /*Declaration*/
			 Convert convert= new Convert();
			 // Write Key uses the admin password and the free text in Keytxt, not the sixteen HEX
			 // fields, and leaves the ASCII counter unchanged.
			 GUID guid=new GUID();	
			 LTPKAPIJavaInterface ltpkapi = new LTPKAPIJavaInterface();
			 /*Read from the password container*/
			 String OldPswstring;
			 String KeyIn;
			 OldPswstring=OldPasswordtxt.getText();
			 KeyIn=Keytxt.getText();
			
			 /*Convert the password format*/
			 int le1=OldPswstring.length();
			 int le2=KeyIn.length();
			 // Both the admin password and the key must be 1 to 16 characters.
			 if (le1<=0 || le1>16)
			 {  JOptionPane.showMessageDialog(null, "Old password is empty  or make sure your password less than 16!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 	}
			 if (le2<=0 || le2>16)
			 {  JOptionPane.showMessageDialog(null, "The  key is empty  or make sure your password less than 16!",
					 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
				 return; 	}
			 byte[] Oldpsw=new byte[le1];
			 byte[] KeyStr=new byte[le2];
			 
			 // As in Set, each char keeps only its low 8 bits; the key length le2 is also passed
			 // on its own, so a 5-character key sends 5 bytes with length 5.
			 OldPswstring.getBytes(0,le1,Oldpsw,0);
			 KeyIn.getBytes(0,le2,KeyStr,0);
			 /*Change the Device GUID format from the String to SKAPI format*/
			 guid=convert.StringToGUID(DevGUID);
			 /*Set the Key*/
			 if(!ltpkapi.PKAPIWriteKey(guid,Oldpsw,KeyStr,le2))
			 {
				 // The result is only reported in a dialog; nothing in the form changes either
				 // way.
				 JOptionPane.showMessageDialog(null, "PKAPIWriteKey failed!",
						 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
					 return; 
				 
			 }
			 else
			 {
				 JOptionPane.showMessageDialog(null, "PKAPIWriteKey succsee!",
						 "MessageBox", JOptionPane.INFORMATION_MESSAGE);
					 return; 
			 }
			  
	} 
		 //Exit
		 void ExitButton_mouseClicked(MouseEvent e) {
			 //Get out the demo
			 System.exit(0);
		 }
		 //Add a device GUID to the combo
		     public Boolean addGuid(String  devGuid){
  	        // Adding the first item to the empty combo makes it the selected item, which fires the
  	        // item listener, so DevGUID normally holds the first listed device without the user
  	        // picking one.
  	        this.DevGUIDComboBox.addItem(devGuid);
  	        // The result is always true.
  	        return true;
  }
	
	
}
