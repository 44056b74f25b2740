/*
 * Forwards every mouse click to the frame's ExitButton_mouseClicked, keeping no state of its own
 * beyond the frame reference.
 */
import java.awt.event.MouseEvent;

class LTPKApiAdminDemoMainFrame_ExitButton_mouseAdapter extends java.awt.event.MouseAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_ExitButton_mouseAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.ExitButton_mouseClicked(e);
  }
}
