package app.zenreRa;

// an item of a jcombopanel combo: a name and its value (e.g. the owner and the name of a type)
public class NameValuePair {
	private String name, value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
