/* Stand-in for Oracle's oracle.jdbc.pool.OracleDataSource (no Oracle server or driver can run here): only the members
 * the program calls. It connects to the H2 database that stubs/oracle-server serves (see oracle.standin.StandIn). */
package oracle.jdbc.pool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.standin.StandIn;

public class OracleDataSource {
	private Properties connectionProperties = new Properties();
	private String driverType;
	private String serverName;
	private String databaseName;
	private int portNumber = 1521;
	private String user;
	private String password;
	private String tnsEntryName;

	public void setConnectionProperties(Properties properties) {
		connectionProperties = properties;
	}

	public Properties getConnectionProperties() {
		return connectionProperties;
	}

	/**
	 * The driver type is stored but never read in this stub, whereas Oracle's data source uses it
	 * to choose the thin or OCI driver.
	 */
	public void setDriverType(String type) {
		driverType = type;
	}

	public void setServerName(String name) {
		serverName = name;
	}

	public String getServerName() {
		return serverName;
	}

	public void setDatabaseName(String name) {
		databaseName = name;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setPortNumber(int port) {
		portNumber = port;
	}

	public void setUser(String name) {
		user = name;
	}

	public String getUser() {
		return user;
	}

	public void setPassword(String text) {
		password = text;
	}

	public void setTNSEntryName(String name) {
		tnsEntryName = name;
	}

	public String getTNSEntryName() {
		return tnsEntryName;
	}

	public Connection getConnection() throws SQLException {
		String host = serverName, database = databaseName;
		int port = portNumber;
		if (tnsEntryName != null) {
			String[] address = lookup(tnsEntryName);
			host = address[0];
			port = Integer.parseInt(address[1]);
			database = address[2];
		}
		String name = user != null ? user : connectionProperties.getProperty("user");
		String secret = password != null ? password : connectionProperties.getProperty("password");
		// Opens an H2 TCP connection through StandIn.connect, unlike Oracle's data source, which
		// opens a session with an Oracle database.
		return StandIn.connect("jdbc:h2:tcp://" + host + ":" + port + "/" + database, name, secret);
	}

	/** HOST, PORT and SERVICE_NAME (or SID) of an alias in tnsnames.ora under the folder oracle.net.tns_admin. */
	private static String[] lookup(String alias) throws SQLException {
		String text;
		try {
			text = new String(Files.readAllBytes(new File(System.getProperty("oracle.net.tns_admin", "."), "tnsnames.ora").toPath()));
		} catch (IOException e) {
			throw new SQLException("ORA-12154: TNS:could not resolve the connect identifier specified (" + e.getMessage() + ")");
		}
		Matcher entry = Pattern.compile("(?im)^\\s*" + Pattern.quote(alias) + "(\\.\\S*)?\\s*=").matcher(text);
		if (!entry.find())
			throw new SQLException("ORA-12154: TNS:could not resolve the connect identifier specified");
		String block = text.substring(entry.end());
		String[] address = new String[3];
		String[] keys = { "HOST", "PORT", "(?:SERVICE_NAME|SID)" };
		for (int i = 0; i < 3; i++) {
			Matcher value = Pattern.compile("(?i)\\(\\s*" + keys[i] + "\\s*=\\s*([^)\\s]+)\\s*\\)").matcher(block);
			if (!value.find())
				throw new SQLException("ORA-12154: TNS:could not resolve the connect identifier specified");
			address[i] = value.group(1);
		}
		return address;
	}
}
