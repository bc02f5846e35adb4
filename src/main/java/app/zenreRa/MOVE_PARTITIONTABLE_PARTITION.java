/*
 * Sets up MOVE_PARTITION for table partitions, listing partition_name from all_tab_partitions by
 * position with the PARTITION move clause, then lays out.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class MOVE_PARTITIONTABLE_PARTITION extends MOVE_PARTITION {

	public MOVE_PARTITIONTABLE_PARTITION(ArrayList
			listArrayList )  {
		tableName = "all_tab_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition:";
		orderColumn = "PARTITION_POSITION";
		moveClause = "PARTITION";
		setlayout (listArrayList) ;
	}
}
