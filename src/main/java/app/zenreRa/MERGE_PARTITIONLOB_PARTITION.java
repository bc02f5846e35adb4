/*
 * Sets up MERGE_PARTITION for LOB partitions. Names are read from the partition_name column of
 * all_lob_partitions, ordered by position, with labels for two source partitions and the merged
 * one.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class MERGE_PARTITIONLOB_PARTITION extends MERGE_PARTITION
{

	public MERGE_PARTITIONLOB_PARTITION(ArrayList params)
	{
		  tableName             = "all_lob_partitions";
		  columnName            = "partition_name";
		  tableLabelText        = "Partition 1:";
		  partitionLabelText    = "Partition 2:";
		  partitionLabelText2   = "Merged partition:";
		  orderColumn           = "PARTITION_POSITION";
		  mergePartitionName    = "PARTITIONS";
		  targetTablespace      = "PARTITION";
		  // setlayout runs last, after every field it may read has been set.
		  setlayout(params);
	}
}
