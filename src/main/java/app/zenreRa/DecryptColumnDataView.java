package app.zenreRa;

import java.util.ArrayList;

final class DecryptColumnDataView extends ENCRYPT_DECRYPT_COLUMN_DATA {
  /** Constructor to show column list */
  private DecryptColumnDataView(ArrayList<ArrayList<String>> resultList) {
    super(resultList);
  }
}
