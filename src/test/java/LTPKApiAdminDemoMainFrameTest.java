/*
 * Drives the program's main frame through its buttons and fields, then checks the text of each
 * message box it raises and what a later Read, or a fresh frame, finds on the keys. Tests build
 * frames only through frame(), which fills the admin password field and records each frame so
 * closeFrames can dispose of it. Clicks and other event-thread work go through invokeAndWait, so a
 * modal box has opened and been closed by MessageBoxes before the call returns. The file named by
 * LTPK_DEVICE_FILE is deleted before each test, and the assertions expect two keys in their
 * factory contents.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Each task of the program, through the frame as main builds it, on the stand-in keys in the
 * file that LTPK_DEVICE_FILE names, laid anew in factory state before each test.
 */
public class LTPKApiAdminDemoMainFrameTest {
	/**
	 * GUIDs of the two keys, in the order the device combo box lists them; they differ only in the
	 * last digit.
	 */
	static final String FIRST_KEY = "{6f1a2b3c-4d5e-4f60-8172-8394a5b6c7d1}";
	static final String SECOND_KEY = "{6f1a2b3c-4d5e-4f60-8172-8394a5b6c7d2}";
	// "LTPK-DEMO-KEY-01", the first key's factory bytes, as the 16 HEX fields show them
	static final String FIRST_KEY_HEX = "4c54504b2d44454d4f2d4b45592d3031";

	/**
	 * Made fresh for each test, so its texts hold only the boxes opened since factoryKeys ran.
	 */
	MessageBoxes messages;
	/**
	 * Every frame a test creates, including the second frames built to read back what was written,
	 * so that closeFrames disposes of all of them.
	 */
	List<LTPKApiAdminDemoMainFrame> frames = new ArrayList<LTPKApiAdminDemoMainFrame>();

	@Before
	public void factoryKeys() {
		// The variable must be set: with it unset, getenv gives null and new File throws
		// NullPointerException. A missing file is no error here, since delete's result is ignored.
		new File(System.getenv("LTPK_DEVICE_FILE")).delete();
		messages = new MessageBoxes();
	}

	@After
	public void closeFrames() {
		// Without this, each test's listener would stay registered with the toolkit and go on
		// recording and disposing of later tests' dialogs.
		messages.stop();
		for (LTPKApiAdminDemoMainFrame frame : frames) {
			frame.dispose();
		}
	}

	LTPKApiAdminDemoMainFrame frame() {
		LTPKApiAdminDemoMainFrame frame = new LTPKApiAdminDemoMainFrame();
		// "admin" is the factory admin password, as the tests that expect success with it show;
		// most tests rely on it already being filled in.
		frame.OldPasswordtxt.setText("admin");
		frames.add(frame);
		return frame;
	}

	// On the event thread, as a real click comes: a message box shown from another thread can be
	// closed before its modal loop starts, and then never returns.
	static void click(JButton button) {
		// invokeAndWait returns only after the handler, and any box it showed, has finished, so
		// messages.last() already holds that box's text.
		onEventThread(() -> button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
	}

	static void onEventThread(Runnable action) {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			// Wraps InterruptedException and InvocationTargetException, so a failure inside the
			// action fails the test with its cause.
			throw new AssertionError(e);
		}
	}

	/**
	 * The sixteen HEX fields joined in order, Keytxt1 to Keytxt16, for comparison with a 32-digit
	 * string such as FIRST_KEY_HEX.
	 */
	static String hexFields(LTPKApiAdminDemoMainFrame f) {
		return f.Keytxt1.getText() + f.Keytxt2.getText() + f.Keytxt3.getText() + f.Keytxt4.getText()
				+ f.Keytxt5.getText() + f.Keytxt6.getText() + f.Keytxt7.getText() + f.Keytxt8.getText()
				+ f.Keytxt9.getText() + f.Keytxt10.getText() + f.Keytxt11.getText() + f.Keytxt12.getText()
				+ f.Keytxt13.getText() + f.Keytxt14.getText() + f.Keytxt15.getText() + f.Keytxt16.getText();
	}

	@Test
	public void startListsBothKeysWithTheFirstSelected() {
		LTPKApiAdminDemoMainFrame f = frame();
		assertEquals(2, f.DevGUIDComboBox.getItemCount());
		assertEquals(FIRST_KEY, f.DevGUIDComboBox.getSelectedItem());
		assertEquals(SECOND_KEY, f.DevGUIDComboBox.getItemAt(1));
		// Starting the frame raises no message box.
		assertTrue(messages.texts.isEmpty());
	}

	@Test
	public void writeToTheChosenKeyLeavesTheOtherAsItWas() {
		LTPKApiAdminDemoMainFrame f = frame();
		f.DevGUIDComboBox.setSelectedIndex(1);
		click(f.ReadButton);
		assertEquals("LTPK-DEMO-KEY-02", f.ASCiitxt.getText());
		f.ReadPSWtxt.setText("abc");
		click(f.WriteButton);
		assertEquals("SKAPISetControlData Success!", messages.last());

		// The first key still holds its factory read password, so Write reached only the selected
		// key.
		f.DevGUIDComboBox.setSelectedIndex(0);
		click(f.ReadButton);
		assertEquals("1234abcd", f.ReadPSWtxt.getText());
		f.DevGUIDComboBox.setSelectedIndex(1);
		click(f.ReadButton);
		assertEquals("abc", f.ReadPSWtxt.getText());
	}

	@Test
	public void setChangesTheAdminPasswordOnlyWhenConfirmedAndCurrent() {
		LTPKApiAdminDemoMainFrame f = frame();
		f.NewPasswordtxt.setText("secret");
		f.ConfirmPasswordtxt.setText("Secret");
		click(f.SettingButton);
		// Refused although the old password is right: "Secret" and "secret" differ only in case.
		assertEquals("Confirm password failed!", messages.last());

		f.ConfirmPasswordtxt.setText("secret");
		f.OldPasswordtxt.setText("wrong");
		click(f.SettingButton);
		assertEquals("Change password failed!", messages.last());

		// Neither refusal changed the password, so the factory one still changes it.
		f.OldPasswordtxt.setText("admin");
		click(f.SettingButton);
		assertEquals("Change password Success!", messages.last());
		// After the change only the new password opens the key, and the key's data is unchanged.
		f.OldPasswordtxt.setText("secret");
		click(f.ReadButton);
		assertEquals("Get control success!", messages.last());
		assertEquals("1234abcd", f.ReadPSWtxt.getText());
	}

	@Test
	public void readFillsTheFieldsFromTheKeyOnlyWithTheAdminPassword() {
		LTPKApiAdminDemoMainFrame f = frame();
		// Shown, so that isShowing can hold at the end of the test.
		f.setVisible(true);
		f.OldPasswordtxt.setText("wrong");
		click(f.ReadButton);
		assertEquals("Get control failed!Check admin password!", messages.last());
		// A failed Read fills nothing, and the date combo boxes get no items.
		assertEquals("", f.ReadPSWtxt.getText() + f.ASCiitxt.getText() + hexFields(f));
		assertEquals(0, f.StartComboBox.getItemCount());

		f.OldPasswordtxt.setText("admin");
		click(f.ReadButton);
		assertEquals("Get control success!", messages.last());
		assertEquals("5678ef01", f.WritePSWtxt.getText());
		assertEquals("1234abcd", f.ReadPSWtxt.getText());
		assertEquals("LTPK-DEMO-KEY-01", f.ASCiitxt.getText());
		assertEquals(FIRST_KEY_HEX, hexFields(f));
		assertEquals("20260101", f.StartComboBox.getSelectedItem());
		assertEquals("20271231", f.EndComboBox.getSelectedItem());
		assertTrue(f.StartComboBox.isShowing() && f.EndComboBox.isShowing());
		assertTrue(new Rectangle(f.getContentPane().getSize()).contains(f.jPanel5.getBounds()));
	}

	@Test
	public void typingTheKeyAsAsciiSetsTheHexFieldsThatWriteSends() {
		LTPKApiAdminDemoMainFrame f = frame();
		f.setVisible(true);
		// Read first, so the fields hold the key's data when Write sends them.
		click(f.ReadButton);
		// Two presses that type no character, then seventeen that do: the last finds no HEX field left.
		for (char typed : ("A" + KeyEvent.CHAR_UNDEFINED + "\bb" + "z".repeat(15)).toCharArray()) {
			f.ASCiitxt.dispatchEvent(new KeyEvent(f.ASCiitxt, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UNDEFINED, typed));
		}
		// Each typed character fills the next HEX field with its two lowercase hex digits: 'A' is
		// 0x41, 'b' is 0x62, 'z' is 0x7a, and fields 3 to 16 take fourteen z's.
		assertEquals("41", f.Keytxt1.getText());
		assertEquals("62", f.Keytxt2.getText());
		assertEquals("7a", f.Keytxt16.getText());
		click(f.WriteButton);

		LTPKApiAdminDemoMainFrame again = frame();
		click(again.ReadButton);
		// Sixteen characters read back; the fifteenth z had no field, so it was not written.
		assertEquals("Ab" + "z".repeat(14), again.ASCiitxt.getText());
	}

	@Test
	public void writeStoresThePasswordsAndKeyBytes() {
		LTPKApiAdminDemoMainFrame f = frame();
		click(f.ReadButton);
		f.ReadPSWtxt.setText("");
		click(f.WriteButton);
		// Asserted word for word, including the double space.
		assertEquals("Read password empty  or make sure your password less than 8!", messages.last());

		f.ReadPSWtxt.setText("a1b2c3");
		// Eight hex digits, the largest positive int, read back unchanged.
		f.WritePSWtxt.setText("7fffffff");
		// 0x7a is 'z' and 0x21 is '!': they replace the first and last factory key bytes, as the
		// read-back ASCII shows.
		f.Keytxt1.setText("7a");
		f.Keytxt16.setText("21");
		click(f.WriteButton);
		assertEquals("SKAPISetControlData Success!", messages.last());

		LTPKApiAdminDemoMainFrame again = frame();
		click(again.ReadButton);
		assertEquals("a1b2c3", again.ReadPSWtxt.getText());
		assertEquals("7fffffff", again.WritePSWtxt.getText());
		assertEquals("zTPK-DEMO-KEY-0!", again.ASCiitxt.getText());
		// The end date that the earlier Read loaded is written back unchanged.
		assertEquals("20271231", again.EndComboBox.getSelectedItem());

		// Written before any Read, the key keeps its own dates.
		LTPKApiAdminDemoMainFrame unread = frame();
		unread.ReadPSWtxt.setText("1");
		unread.WritePSWtxt.setText("2");
		click(unread.WriteButton);
		click(unread.ReadButton);
		assertEquals("20260101", unread.StartComboBox.getSelectedItem());
	}

	@Test
	public void writeKeyNeedsTheAdminPassword() {
		LTPKApiAdminDemoMainFrame f = frame();
		f.Keytxt.setText("0123456789abcdef");
		click(f.WriteKeyButton);
		assertEquals("PKAPIWriteKey succsee!", messages.last());
		f.OldPasswordtxt.setText("wrong");
		click(f.WriteKeyButton);
		assertEquals("PKAPIWriteKey failed!", messages.last());
	}

	@Test
	public void convertTurnsGuidTextAndHexTextIntoNumbersAndBack() {
		Convert convert = new Convert();
		GUID guid = convert.StringToGUID("{FEDCBA98-7654-C210-8899-AABBCCDDEEFF}");
		assertEquals(0xFEDCBA98, guid.data1);
		// data2 and data3 are shorts, so 0xC210 compares as the negative short (short) 0xC210.
		assertEquals((short) 0x7654, guid.data2);
		assertEquals((short) 0xC210, guid.data3);
		assertEquals((byte) 0x88, guid.data4[0]);
		assertEquals((byte) 0xFF, guid.data4[7]);
		// Written back in lowercase, with braces.
		assertEquals("{fedcba98-7654-c210-8899-aabbccddeeff}", convert.GUIDtoString(guid));
		assertEquals("{fedcba98-7654-c210-8899-aabbccddeeff}",
				convert.GUIDtoString(convert.StringToGUID(" {FEDCBA98-7654-C210-8899-AABBCCDDEEFF}")));
		// Mixed-case hex: 1*256 + 10*16 + 15 = 431.
		assertEquals(431, convert.StringtoInteger("1aF"));
		assertEquals("112233ff", convert.IntoString(0x112233FF));

		GUID[] malformed = new GUID[1];
		// The 'g' makes StringToGUID show a message box, so it runs on the event thread; it still
		// returns a GUID, with data1 left 0.
		onEventThread(() -> malformed[0] = convert.StringToGUID("{fedcba98-7654-c210-8899-aabbccddeefg}"));
		assertTrue(messages.last().startsWith("GUID last data string must"));
		assertEquals(0, malformed[0].data1);
	}
}
