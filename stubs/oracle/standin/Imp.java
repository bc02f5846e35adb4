/* Stand-in for Oracle's imp client program (no Oracle client can run here), run by the Import window through
 * stubs/imp.exe: it takes imp's KEY=VALUE arguments (USERID, FILE, LOG, FULL, FROMUSER/TOUSER, TABLES, ROWS,
 * IGNORE, INDEXES, CONSTRAINTS, GRANTS, SHOW, PARFILE; others are accepted and have no effect here) and replays a
 * dump written by oracle.standin.Exp into the stand-in database. Progress goes to stderr and LOG; the exit status is
 * 1 on failure. */
package oracle.standin;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

public class Imp {
	public static void main(String[] args) {
		Map<String, String> options = Exp.arguments(args);
		if (!"Y".equalsIgnoreCase(options.get("FULL")) && !options.containsKey("FROMUSER") && !options.containsKey("TABLES")) {
			System.err.println("IMP-00031: Must specify FULL=Y or provide FROMUSER/TOUSER or TABLES arguments");
			System.exit(1);
		}
		options.put("TABLE_EXISTS_ACTION", "Y".equalsIgnoreCase(options.get("IGNORE")) ? "APPEND" : "SKIP");
		System.exit(run(options, options.getOrDefault("FILE", "expdat.dmp"), options.get("LOG"), null));
	}

	/** Replays FILE, or with SHOW=Y lists it; with a SQL file writes the statements there instead. 0 when done, 1 on failure. */
	static int run(Map<String, String> options, String file, String logFile, String sqlFile) {
		List<String> fromUsers = Exp.list(options.get("FROMUSER")), toUsers = Exp.list(options.get("TOUSER")), tables = Exp.list(options.get("TABLES"));
		boolean show = "Y".equalsIgnoreCase(options.get("SHOW")), ddl = !"DATA_ONLY".equalsIgnoreCase(options.get("CONTENT"));
		boolean rows = !"N".equalsIgnoreCase(options.get("ROWS")) && !"METADATA_ONLY".equalsIgnoreCase(options.get("CONTENT"));
		String action = options.get("TABLE_EXISTS_ACTION").toUpperCase();
		int warnings = 0;
		try (Exp.Log log = new Exp.Log(logFile); Connection connection = Exp.connect(options.get("USERID"), log);
				PrintWriter sql = sqlFile == null ? null : new PrintWriter(sqlFile, "UTF-8");
				Statement statement = connection.createStatement()) {
			List<String> lines = Files.readAllLines(new File(file).toPath());
			if (lines.isEmpty() || !lines.get(0).startsWith("HEADER\tEXPORT:"))
				throw new SQLException("IMP-00010: not a valid export file, header failed verification");
			log.say("Export file created by " + lines.get(0).substring(7));
			boolean user = false, table = false, load = false;
			String target = null, name = null;
			long count = 0;
			for (String line : lines) {
				// Each line is split at its first tab and the rest is run as SQL, so only dumps in
				// Exp's line form can be replayed, not exp's binary files.
				String kind = line.substring(0, line.indexOf('\t')), text = line.substring(line.indexOf('\t') + 1);
				if (kind.equals("USER")) {
					user = fromUsers.isEmpty() || fromUsers.contains(text);
					target = fromUsers.contains(text) && fromUsers.indexOf(text) < toUsers.size() ? toUsers.get(fromUsers.indexOf(text)) : text;
					if (user && !show && sql == null) {
						log.say(". importing " + text + "'s objects into " + target);
						statement.execute("SET SCHEMA \"" + target + "\"");
					}
					continue;
				}
				if (kind.equals("TABLE")) {
					count = report(log, name, count, load && !show && sql == null);
					name = text;
					table = user && (tables.isEmpty() || tables.contains(text));
					load = table && rows;
					continue;
				}
				if (!table || kind.equals("ROW") && !load || !ddl && !kind.equals("ROW") || kind.equals("INDEX") && "N".equalsIgnoreCase(options.get("INDEXES"))
						|| kind.equals("CONSTRAINT") && "N".equalsIgnoreCase(options.get("CONSTRAINTS")) || kind.equals("GRANT") && "N".equalsIgnoreCase(options.get("GRANTS")))
					continue;
				if (show || sql != null) {
					if (show)
						log.say(" \"" + text + "\"");
					if (sql != null)
						sql.println(text + ";");
					continue;
				}
				try {
					if (kind.equals("CREATE") && action.equals("REPLACE"))
						statement.execute("DROP TABLE IF EXISTS \"" + name + "\" CASCADE CONSTRAINTS");
					statement.execute(text);
					count += kind.equals("ROW") ? 1 : 0;
				} catch (SQLException e) {
					if (kind.equals("CREATE") && exists(e)) {
						if (action.equals("SKIP")) {
							log.say("IMP-00015: following statement failed because the object already exists:\n \"" + text + "\"");
							load = false;
							warnings++;
						} else if (action.equals("TRUNCATE") && load)
							statement.execute("DELETE FROM \"" + name + "\"");
						continue;
					}
					log.say("IMP-00017: following statement failed with error " + e.getMessage() + ":\n \"" + text + "\"");
					warnings++;
				}
			}
			report(log, name, count, load && !show && sql == null);
			// One commit follows the whole file, unlike imp, which with its default COMMIT=N
			// commits after each table.
			connection.commit();
			log.say(warnings == 0 ? "Import terminated successfully without warnings." : "Import terminated successfully with warnings.");
			return 0;
		} catch (Exception e) {
			System.err.println("IMP-00000: Import terminated unsuccessfully: " + e.getMessage());
			return 1;
		}
	}

	static long report(Exp.Log log, String table, long count, boolean loaded) {
		if (table != null && loaded)
			log.say(". . importing table " + String.format("%30s", "\"" + table + "\"") + " " + count + " rows imported");
		return 0;
	}

	static boolean exists(SQLException e) {
		return e.getErrorCode() == 42101 || String.valueOf(e.getMessage()).contains("already exists");
	}
}
