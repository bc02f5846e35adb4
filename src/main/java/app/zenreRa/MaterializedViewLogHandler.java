package app.zenreRa;

// constructed and dropped by ALTERMATERIALIZED_VIEW_LOG's constructor: holds nothing more than its owner
final class MaterializedViewLogHandler {
	private ALTERMATERIALIZED_VIEW_LOG owner;

	/**
	 * The owner is stored as given, and a null owner is accepted.
	 */
	MaterializedViewLogHandler(ALTERMATERIALIZED_VIEW_LOG owner) {
		this.owner = owner;
	}
}
