/* Stand-in for the update web sites that checkversion and UpdateDownloader read (www.quarrydb.example,
 * www.updates.example): a small HTTP server that answers every GET with the file of the request's path in the folder
 * it is given, whatever host the URL names. The program reaches it through the JVM's HTTP proxy setting
 * (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT). Usage: UpdateSite [port] [folder]. */
package updatesite;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class UpdateSite {

	public static HttpServer start(int port, String folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> answer(exchange, new File(folder, exchange.getRequestURI().getPath())));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, File file) throws IOException {
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : ("not found: " + file).getBytes("UTF-8");
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		String folder = args.length > 1 ? args[1] : "stubs/update-site-files";
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, folder);
		System.out.println("update site stand-in serving " + folder);
	}
}
