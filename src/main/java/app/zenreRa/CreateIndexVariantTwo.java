/*
 * Passes its argument list unchanged to the CREATEINDEX constructor and adds nothing.
 */
package app.zenreRa;

import java.util.ArrayList;

final class CreateIndexVariantTwo extends CREATEINDEX {

  public CreateIndexVariantTwo(ArrayList arguments) {
    super(arguments);
  }
}
