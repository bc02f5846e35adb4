/*
 * Sets up MOVE_PARTITION for LOB partitions, listing partition_name from all_lob_partitions by
 * position with the PARTITION move clause, then lays out.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class MOVE_PARTITIONLOB_PARTITION extends MOVE_PARTITION {

	public MOVE_PARTITIONLOB_PARTITION(ArrayList
			listArrayList )  {
		tableName = "all_lob_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition:";
		orderColumn = "PARTITION_POSITION";
		moveClause = "PARTITION";
		setlayout (listArrayList) ;
	}
}
