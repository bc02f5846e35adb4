/*
 * Opens the alter form for a package using the shared program layout.
 */
package app.zenreRa;

import java.util.ArrayList;

public class ALTERPACKAGE extends programsaction
{
 public ALTERPACKAGE(ArrayList inputArguments)
 {
  super();
  extractarguments(inputArguments);
  getlayout("PACKAGE");
 }
}
