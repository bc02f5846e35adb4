package app.zenreRa;

// an item of a jcombolabel combo: the owner and the name of a table (or other object)
public class OwnerTablePair {
	private String owner, table;

	public OwnerTablePair(String owner, String table) {
		this.owner = owner;
		this.table = table;
	}

	public String getOwner() {
		return owner;
	}

	public String getTable() {
		return table;
	}
}
