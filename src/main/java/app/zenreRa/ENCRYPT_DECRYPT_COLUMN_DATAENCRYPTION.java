/*
 * Adds nothing of its own: the result rows go straight to ENCRYPT_DECRYPT_COLUMN_DATA, which
 * builds the window.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class ENCRYPT_DECRYPT_COLUMN_DATAENCRYPTION extends ENCRYPT_DECRYPT_COLUMN_DATA {
  /** Constructor to show column list */
  public ENCRYPT_DECRYPT_COLUMN_DATAENCRYPTION(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
