/*
 * Adds nothing of its own: the result rows go straight to ENCRYPT_DECRYPT_COLUMN, which builds the
 * window.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class ENCRYPT_DECRYPT_COLUMNENCRYPTION extends ENCRYPT_DECRYPT_COLUMN {
  /** Constructor to show column list */
  public ENCRYPT_DECRYPT_COLUMNENCRYPTION(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
