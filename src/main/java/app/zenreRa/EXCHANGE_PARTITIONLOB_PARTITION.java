/*
 * Points the inherited EXCHANGE_PARTITION fields at all_lob_partitions, listing partition_name
 * ordered by PARTITION_POSITION, then builds the window from the result rows; setlayout must come
 * after these fields are set.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class EXCHANGE_PARTITIONLOB_PARTITION extends
    EXCHANGE_PARTITION {

  /** Lob Partition Exchange Window. */
  public EXCHANGE_PARTITIONLOB_PARTITION(ArrayList<ArrayList<String>> resultList) {
    sourceTable = "all_lob_partitions";
    columnName = "partition_name";
    tableTitle = "Partition:";
    orderColumn = "PARTITION_POSITION";
    partitionName = "PARTITION";
    setlayout(resultList);
  }
}
