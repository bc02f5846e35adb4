/* Stand-in for Oracle's expdp client program (no Oracle client can run here), run by the Data Pump Export window
 * through stubs/expdp.exe: DIRECTORY (a row of ALL_DIRECTORIES), DUMPFILE, LOGFILE, FULL/SCHEMAS/TABLES, CONTENT,
 * ESTIMATE_ONLY; the export itself is oracle.standin.Exp's. */
package oracle.standin;

import java.io.File;
import java.sql.Connection;
import java.util.List;
import java.util.Map;

public class Expdp {
	public static void main(String[] args) {
		Map<String, String> options = Exp.arguments(args);
		String folder = directory(options);
		if (folder == null)
			System.exit(1);
		System.exit(Exp.run(options, new File(folder, options.getOrDefault("DUMPFILE", "expdat.dmp")).getPath(),
				new File(folder, options.getOrDefault("LOGFILE", "export.log")).getPath()));
	}

	/** The path of the DIRECTORY object (default DATA_PUMP_DIR), or null after an error message. */
	static String directory(Map<String, String> options) {
		String name = options.getOrDefault("DIRECTORY", "DATA_PUMP_DIR").toUpperCase();
		try (Exp.Log log = new Exp.Log(null); Connection connection = Exp.connect(options.get("USERID"), log)) {
			List<String[]> path = Exp.query(connection, "SELECT DIRECTORY_PATH FROM ALL_DIRECTORIES WHERE DIRECTORY_NAME = '" + name.replace("'", "''") + "'");
			if (!path.isEmpty())
				return path.get(0)[0];
			System.err.println("ORA-39002: invalid operation\nORA-39070: Unable to open the log file.\nORA-39087: directory name " + name + " is invalid");
		} catch (Exception e) {
			System.err.println("UDE-00000: " + e.getMessage());
		}
		return null;
	}
}
