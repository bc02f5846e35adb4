/*
 * Opens the alter form for an operator using the shared program layout.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTEROPERATOR extends programsaction
{
 public ALTEROPERATOR(ArrayList inputArguments)
 {
  super();
  extractarguments(inputArguments);
  getlayout("OPERATOR");
 }
}
