/*
 * Sets up the split window for table subpartitions: the subpartition view, the subpartition_name
 * and SUBPARTITION_POSITION columns, the subpartition labels and the SUBPARTITION keyword, all set
 * before setlayout.
 */
package app.zenreRa;

import java.util.ArrayList;

final class SplitSubpartitionDialog extends SPLIT_PARTITION {
	public SplitSubpartitionDialog(ArrayList listArrayList) {
		tableName = "all_tab_subpartitions";
		firstColumn = "TABLE_OWNER";
		secondColumn = "TABLE_NAME";
		ownerLabelText = "Table:";
		objectType2 = "TABLE";
		selectColumn = "subpartition_name";
		firstLabelText = "Split subpartition 1:";
		secondLabelText = "Split subpartition 2:";
		partitionLabelText = "Sub partition:";
		orderColumn = "SUBPARTITION_POSITION";
		partitionKeyword = "SUBPARTITION";
		setlayout(listArrayList);
	}
}
