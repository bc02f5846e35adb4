package app.zenreRa;

import java.util.ArrayList;

final class TabPartitionExchangeView extends
    EXCHANGE_PARTITION {

  /** Tab Partition Exchange Window. */
  private TabPartitionExchangeView(ArrayList<ArrayList<String>> resultList) {
    sourceTable = "all_tab_partitions";
    columnName = "partition_name";
    tableTitle = "Partition:";
    orderColumn = "PARTITION_POSITION";
    partitionName = "PARTITION";
    setlayout(resultList);
  }
}
