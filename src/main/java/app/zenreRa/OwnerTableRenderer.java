package app.zenreRa;

// shows an OwnerTablePair of a jcombolabel combo in two columns
final class OwnerTableRenderer extends PairTableRenderer {
	@Override
	String[] parts(Object value) {
		return new String[] { ((OwnerTablePair) value).getOwner(), ((OwnerTablePair) value).getTable() };
	}
}
