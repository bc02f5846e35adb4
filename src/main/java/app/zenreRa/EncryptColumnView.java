package app.zenreRa;

import java.util.ArrayList;

final class EncryptColumnView extends ENCRYPT_DECRYPT_COLUMN {
  /** Constructor to show column list */
  private EncryptColumnView(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
