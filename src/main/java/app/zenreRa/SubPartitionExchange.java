/*
 * Points the exchange form at subpartition data by setting the source view, name column, title,
 * order column and keyword, then calls setlayout with the list.
 */
package app.zenreRa;

import java.util.ArrayList;

final class SubPartitionExchange extends EXCHANGE_PARTITION {


    public SubPartitionExchange(ArrayList arraylist)
    {
        sourceTable = "all_tab_subpartitions";
        columnName = "subpartition_name";
        tableTitle = "Sub partition:";
        orderColumn="SUBPARTITION_POSITION";
        partitionName = "SUBPARTITION";
        setlayout(arraylist);

    }

}
