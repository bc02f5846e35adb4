package app.zenreRa;

// constructed and dropped by ALTERMATERIALIZED_VIEW's constructor: holds nothing more than its owner
final class MaterializedViewHandler {
	private ALTERMATERIALIZED_VIEW owner;

	/**
	 * The owner is stored as given, and a null owner is accepted.
	 */
	MaterializedViewHandler(ALTERMATERIALIZED_VIEW owner) {
		this.owner = owner;
	}
}
