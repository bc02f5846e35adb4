package app.zenreRa;

import java.util.ArrayList;

final class LobPartitionExchangeView extends
    EXCHANGE_PARTITION {

  /** Lob Partition Exchange Window. */
  private LobPartitionExchangeView(ArrayList<ArrayList<String>> resultList) {
    sourceTable = "all_lob_partitions";
    columnName = "partition_name";
    tableTitle = "Partition:";
    orderColumn = "PARTITION_POSITION";
    partitionName = "PARTITION";
    setlayout(resultList);
  }
}
