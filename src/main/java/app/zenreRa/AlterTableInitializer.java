package app.zenreRa;

// constructed and dropped by ALTERTABLE's constructor: holds nothing more than its owner
final class AlterTableInitializer {
	private ALTERTABLE owner;

	AlterTableInitializer(ALTERTABLE owner) {
		this.owner = owner;
	}
}
