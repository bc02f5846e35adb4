/*
 * Sets up the inherited MOVE_PARTITION dialog for subpartitions. It sets the view, name and
 * position columns, the label and the clause word, then calls setlayout.
 */
package app.zenreRa;

import java.util.ArrayList;

final class MoveSubpartitionDialog extends MOVE_PARTITION {
	public MoveSubpartitionDialog (ArrayList
			listArrayList )  {
		tableName = "all_tab_subpartitions";
		columnName = "subpartition_name";
	    tableLabelText = "Sub partition:";
		orderColumn = "SUBPARTITION_POSITION";
		moveClause = "SUBPARTITION";
		setlayout (listArrayList) ;
	}
}
