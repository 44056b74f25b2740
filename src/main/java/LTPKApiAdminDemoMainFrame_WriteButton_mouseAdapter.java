/*
 * Forwards every mouse click to the frame's WriteButton_mouseClicked, keeping no state of its own
 * beyond the frame reference.
 */
import java.awt.event.MouseEvent;

class LTPKApiAdminDemoMainFrame_WriteButton_mouseAdapter extends java.awt.event.MouseAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_WriteButton_mouseAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.WriteButton_mouseClicked(e);
  }
}
