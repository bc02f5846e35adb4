/* Stand-in for the Oracle database server: H2's TCP server (port 1521 unless told otherwise) serving the database XE
 * in Oracle mode, with the data dictionary views of stubs/oracle/standin/dictionary created on first start.
 * Usage: OracleServer [port] [data folder]. */
package oracle.standin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Arrays;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

public class OracleServer {
	public static final String DATABASE = "XE";

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 1521;
		String folder = args.length > 1 ? args[1] : "standin-data";
		start(port, folder);
		System.out.println("Oracle stand-in listening on port " + port + ", database " + DATABASE + ", data in " + folder);
	}

	/** Creates the database on first start, then serves it over TCP. */
	public static Server start(int port, String folder) throws Exception {
		File base = new File(folder).getAbsoluteFile();
		base.mkdirs();
		try (Connection connection = DriverManager.getConnection("jdbc:h2:" + new File(base, DATABASE) + ";MODE=Oracle", "SYS", "change_on_install");
				ResultSet log = connection.getMetaData().getTables(null, "SYS", "STANDIN_LOG", null)) {
			if (!log.next()) {
				URL dictionary = OracleServer.class.getResource("dictionary");
				File[] scripts = new File(dictionary.toURI()).listFiles();
				Arrays.sort(scripts);
				for (File script : scripts)
					try (Reader reader = new InputStreamReader(script.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
						RunScript.execute(connection, reader);
					}
			}
		}
		return Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", base.getPath()).start();
	}
}
