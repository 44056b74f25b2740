/*
 * Records the message of each dialog that opens, from construction until stop(). It then disposes
 * of the dialog on the event thread, so the code that showed it can return.
 */
import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: reads the text of each modal JOptionPane message as it opens, and closes it.
 */
class MessageBoxes implements AWTEventListener {
	/**
	 * Copy-on-write, because entries are added on the event thread and read from the test thread.
	 */
	final List<String> texts = new CopyOnWriteArrayList<String>();

	MessageBoxes() {
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
	}

	void stop() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
	}

	String last() {
		return texts.isEmpty() ? null : texts.get(texts.size() - 1);
	}

	public void eventDispatched(AWTEvent e) {
		if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
			JDialog dialog = (JDialog) e.getSource();
			// Assumes the dialog's first content component is a JOptionPane; any other JDialog
			// would throw ClassCastException here.
			texts.add(String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage()));
			SwingUtilities.invokeLater(dialog::dispose);
		}
	}
}
