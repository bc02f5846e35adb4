package app.zenreRa;

import java.util.ArrayList;

final class EncryptColumnDataView extends ENCRYPT_DECRYPT_COLUMN_DATA {
  /** Constructor to show column list */
  private EncryptColumnDataView(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
