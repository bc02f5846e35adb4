package app.zenreRa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds no logic of its own.
 */
final class CreateLikeUserListener implements ActionListener {
  /** Constructor for listener */
  CreateLikeUserListener(CREATE_LIKEUSER likeuser) {
    this.likeuser = likeuser;
  }

  /**
   *  Forwards the action to the CREATE_LIKEUSER frame.
   */
  @Override
  public final void actionPerformed(final ActionEvent e) {
    // All handling lives in CREATE_LIKEUSER.act1; the event is passed on unchanged.
    likeuser.act1(e);
  }
  /** A CREATE_LIKEUSER object. */
  private CREATE_LIKEUSER likeuser;
}
