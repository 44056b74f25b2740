/*
 * Forwards every key press from any component this listener is added to on to the frame's
 * ASCiitxt_keyPressed.
 */
import java.awt.event.KeyEvent;

class LTPKApiAdminDemoMainFrame_ASCiitxt_keyAdapter extends java.awt.event.KeyAdapter {
  LTPKApiAdminDemoMainFrame adaptee;

  LTPKApiAdminDemoMainFrame_ASCiitxt_keyAdapter(LTPKApiAdminDemoMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e) {
    adaptee.ASCiitxt_keyPressed(e);
  }
}
