/*
 * Forwards every action event to the frame's SettingButton_actionPerformed, keeping no state of
 * its own beyond the frame reference.
 */
import java.awt.event.ActionEvent;

class LTPKApiAdminDemoMainFrame_SettingButton_actionAdapter implements java.awt.event.ActionListener {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_SettingButton_actionAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.SettingButton_actionPerformed(e);
  }
}
