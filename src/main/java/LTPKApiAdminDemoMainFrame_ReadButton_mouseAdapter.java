/*
 * Forwards every mouse click to the frame's ReadButton_mouseClicked, keeping no state of its own
 * beyond the frame reference.
 */
import java.awt.event.MouseEvent;

class LTPKApiAdminDemoMainFrame_ReadButton_mouseAdapter extends java.awt.event.MouseAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_ReadButton_mouseAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.ReadButton_mouseClicked(e);
  }
}
