/* Stand-in for Oracle's impdp client program (no Oracle client can run here), run by the Data Pump Import window
 * through stubs/impdp.exe: DIRECTORY (a row of ALL_DIRECTORIES), DUMPFILE, LOGFILE, FULL/SCHEMAS/TABLES,
 * REMAP_SCHEMA, TABLE_EXISTS_ACTION, CONTENT, SQLFILE; the import itself is oracle.standin.Imp's. */
package oracle.standin;

import java.io.File;
import java.util.Map;

public class Impdp {
	public static void main(String[] args) {
		Map<String, String> options = Exp.arguments(args);
		String folder = Expdp.directory(options);
		if (folder == null)
			System.exit(1);
		if (options.containsKey("SCHEMAS"))
			options.put("FROMUSER", options.get("SCHEMAS"));
		if (options.containsKey("REMAP_SCHEMA")) {
			String[] remap = options.get("REMAP_SCHEMA").split(":");
			options.put("FROMUSER", remap[0]);
			options.put("TOUSER", remap[1]);
		}
		options.putIfAbsent("TABLE_EXISTS_ACTION", "SKIP");
		System.exit(Imp.run(options, new File(folder, options.getOrDefault("DUMPFILE", "expdat.dmp")).getPath(),
				new File(folder, options.getOrDefault("LOGFILE", "import.log")).getPath(),
				options.containsKey("SQLFILE") ? new File(folder, options.get("SQLFILE")).getPath() : null));
	}
}
