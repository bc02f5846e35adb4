/*
 * Points the inherited EXCHANGE_PARTITION fields at all_tab_partitions, listing partition_name
 * ordered by PARTITION_POSITION, then builds the window from the result rows; setlayout must come
 * after these fields are set.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class EXCHANGE_PARTITIONTABLE_PARTITION extends
    EXCHANGE_PARTITION {

  /** Tab Partition Exchange Window. */
  public EXCHANGE_PARTITIONTABLE_PARTITION(ArrayList<ArrayList<String>> resultList) {
    sourceTable = "all_tab_partitions";
    columnName = "partition_name";
    tableTitle = "Partition:";
    orderColumn = "PARTITION_POSITION";
    partitionName = "PARTITION";
    setlayout(resultList);
  }
}
