/*
 * Sets up MERGE_PARTITION for table partitions. Names come from all_tab_partitions ordered by
 * PARTITION_POSITION, with labels for two source partitions and the merged result.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class MERGE_PARTITIONTABLE_PARTITION extends MERGE_PARTITION {

	public MERGE_PARTITIONTABLE_PARTITION(ArrayList
			listArrayList )  {
		tableName = "all_tab_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition 1:";
	    partitionLabelText = "Partition 2:";
		partitionLabelText2 = "Merged partition:";
		orderColumn = "PARTITION_POSITION";
		mergePartitionName = "PARTITIONS";
		targetTablespace = "PARTITION";
		// setlayout runs last, once all fields are set.
		setlayout (listArrayList) ;
	}
}
