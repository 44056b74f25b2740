/*
 * Forwards every mouse click to the frame's SettingButton_mouseClicked, keeping no state of its
 * own beyond the frame reference.
 */
import java.awt.event.MouseEvent;

class LTPKApiAdminDemoMainFrame_SettingButton_mouseAdapter extends java.awt.event.MouseAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_SettingButton_mouseAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.SettingButton_mouseClicked(e);
  }
}
