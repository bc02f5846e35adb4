package app.zenreRa;

import java.util.ArrayList;

final class MoveLobPartitionDialog extends MOVE_PARTITION {

	private MoveLobPartitionDialog (ArrayList
			listArrayList )  {
		tableName = "all_lob_partitions";
		columnName = "partition_name";
	    tableLabelText = "Partition:";
		orderColumn = "PARTITION_POSITION";
		moveClause = "PARTITION";
		setlayout (listArrayList) ;
	}
}
