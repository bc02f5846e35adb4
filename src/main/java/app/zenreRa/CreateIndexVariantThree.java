/*
 * Passes its argument list unchanged to the CREATEINDEX constructor and adds nothing.
 */
package app.zenreRa;

import java.util.ArrayList;

final class CreateIndexVariantThree extends CREATEINDEX {

  public CreateIndexVariantThree(ArrayList arguments) {
    super(arguments);
  }
}
