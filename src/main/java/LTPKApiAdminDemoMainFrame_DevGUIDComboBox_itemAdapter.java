/*
 * Passes every item selection change to the frame's DevGUIDComboBox_itemStateChanged, unchanged,
 * keeping no state beyond the frame reference.
 */
import java.awt.event.ItemEvent;

class LTPKApiAdminDemoMainFrame_DevGUIDComboBox_itemAdapter implements java.awt.event.ItemListener {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_DevGUIDComboBox_itemAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.DevGUIDComboBox_itemStateChanged(e);
  }
}
