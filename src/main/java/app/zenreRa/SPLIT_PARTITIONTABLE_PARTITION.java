/*
 * Sets up the split partition window for table partitions. The fields name the dictionary view,
 * its owner and name columns, the labels and the PARTITION keyword, and all are set before
 * setlayout is called with the values passed in.
 */
package app.zenreRa;

import java.util.ArrayList;

public final class SPLIT_PARTITIONTABLE_PARTITION extends SPLIT_PARTITION
{

	 public SPLIT_PARTITIONTABLE_PARTITION(ArrayList arraylist)
	{
		tableName = "all_tab_partitions";
		firstColumn = "TABLE_OWNER";
		secondColumn = "TABLE_NAME";
		ownerLabelText = "Table:";
		objectType2 = "TABLE";
		selectColumn = "partition_name";
		firstLabelText = "Split partition 1:";
		secondLabelText = "Split partition 2:";
		partitionLabelText = "Partition:";
		orderColumn = "PARTITION_POSITION";
		partitionKeyword = "PARTITION";
		setlayout(arraylist);
	}
}
