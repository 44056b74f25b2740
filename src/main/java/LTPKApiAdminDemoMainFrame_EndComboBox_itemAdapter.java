/*
 * Passes every item selection change to the frame's EndComboBox_itemStateChanged, keeping no state
 * beyond the frame reference.
 */
import java.awt.event.ItemEvent;

class LTPKApiAdminDemoMainFrame_EndComboBox_itemAdapter implements java.awt.event.ItemListener {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_EndComboBox_itemAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.EndComboBox_itemStateChanged(e);
  }
}
