package app.zenreRa;

// shows a NameValuePair of a jcombopanel combo in two columns
final class TwoColumnCellRenderer extends PairTableRenderer {
	@Override
	String[] parts(Object value) {
		return new String[] { ((NameValuePair) value).getName(), ((NameValuePair) value).getValue() };
	}
}
