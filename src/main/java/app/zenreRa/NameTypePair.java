package app.zenreRa;

// an item of a jcombotable: the first two columns of a row, e.g. owner (name) and table (type)
public class NameTypePair {
	private String name, type;

	public NameTypePair(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
