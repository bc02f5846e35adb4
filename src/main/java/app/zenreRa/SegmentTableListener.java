package app.zenreRa;

// constructed and dropped by ALTERROLLBACK_SEGMENT's constructor: holds nothing more than its owner
final class SegmentTableListener {
	private ALTERROLLBACK_SEGMENT owner;

	SegmentTableListener(ALTERROLLBACK_SEGMENT owner) {
		this.owner = owner;
	}
}
