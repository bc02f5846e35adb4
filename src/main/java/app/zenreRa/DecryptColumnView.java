package app.zenreRa;

import java.util.ArrayList;

final class DecryptColumnView extends ENCRYPT_DECRYPT_COLUMN {
  /** Constructor to show column list */
  private DecryptColumnView(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
