package app.zenreRa;

import java.util.ArrayList;

final class MovePartitionDialog extends MOVE_PARTITION {

	private MovePartitionDialog (ArrayList
			listArrayList )  {
		tableName = "all_tab_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition:";
		orderColumn = "PARTITION_POSITION";
		moveClause = "PARTITION";
		setlayout (listArrayList) ;
	}
}
