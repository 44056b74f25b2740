/*
 * Forwards every mouse click to the frame's WriteKeyButton_mouseClicked, keeping no state of its
 * own beyond the frame reference.
 */
import java.awt.event.MouseEvent;

class LTPKApiAdminDemoMainFrame_WriteKeyButton_mouseAdapter extends java.awt.event.MouseAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_WriteKeyButton_mouseAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.WriteKeyButton_mouseClicked(e);
  }
}
