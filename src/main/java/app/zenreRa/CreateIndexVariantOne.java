/*
 * Passes its argument list unchanged to the CREATEINDEX constructor and adds nothing.
 */
package app.zenreRa;

import java.util.ArrayList;

final class CreateIndexVariantOne extends CREATEINDEX {

  public CreateIndexVariantOne(ArrayList arguments) {
    super(arguments);
  }
}
