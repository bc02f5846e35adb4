/*
 * Sets up the inherited MERGE_PARTITION dialog for subpartitions. It sets the dictionary view,
 * name and position columns, the three labels and two clause words, then calls setlayout.
 */
package app.zenreRa;

import java.util.ArrayList;

final class MergeSubpartitionDialog extends MERGE_PARTITION {
	public MergeSubpartitionDialog (ArrayList
			listArrayList )  {
		tableName = "all_tab_subpartitions";
		columnName = "subpartition_name";
	    tableLabelText = "Sub partition 1:";
	    partitionLabelText = "Sub partition 2:";
		partitionLabelText2 = "Merged subpartition:";
		orderColumn = "SUBPARTITION_POSITION";
		mergePartitionName = "SUBPARTITIONS";
		targetTablespace = "SUBPARTITION";
		setlayout (listArrayList) ;
	}
}
