/*
 * Passes every item selection change to the frame's StartComboBox_itemStateChanged, unchanged,
 * keeping no state beyond the frame reference.
 */
import java.awt.event.ItemEvent;

class LTPKApiAdminDemoMainFrame_StartComboBox_itemAdapter implements java.awt.event.ItemListener {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_StartComboBox_itemAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void itemStateChanged(ItemEvent e) {
    adaptee.StartComboBox_itemStateChanged(e);
  }
}
