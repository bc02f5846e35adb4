package app.zenreRa;

import java.util.ArrayList;

final class MergeTablePartitionDialog extends MERGE_PARTITION {

	private MergeTablePartitionDialog (ArrayList
			listArrayList )  {
		tableName = "all_tab_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition 1:";
	    partitionLabelText = "Partition 2:";
		partitionLabelText2 = "Merged partition:";
		orderColumn = "PARTITION_POSITION";
		mergePartitionName = "PARTITIONS";
		targetTablespace = "PARTITION";
		setlayout (listArrayList) ;
	}
}
