/* Stand-in for the update web sites that checkversion and UpdateDownloader read (www.quarrydb.example,
 * www.updates.example): a small HTTPS server that answers every GET with the file of the request's path in the folder
 * it is given, whatever host the URL names. The program reaches it through the JVM's HTTPS proxy setting
 * (-Dhttps.proxyHost=localhost -Dhttps.proxyPort=PORT): the stand-in answers the proxy's CONNECT itself and relays the
 * tunnel to its HTTPS server, whose certificate (update-site.p12, made with keytool for both host names, password
 * update-site) the program trusts through -Djavax.net.ssl.trustStore. Usage: UpdateSite [port] [folder]. */
package updatesite;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class UpdateSite {

	public static final String KEYSTORE = "stubs/updatesite/update-site.p12", PASSWORD = "update-site";

	/** Starts the site and returns its proxy port; closing it stops the site. */
	public static ServerSocket start(int port, String folder) throws Exception {
		HttpsServer site = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream file = new FileInputStream(KEYSTORE)) {
			keys.load(file, PASSWORD.toCharArray());
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(managers.getKeyManagers(), null, null);
		site.setHttpsConfigurator(new HttpsConfigurator(tls));
		site.createContext("/", exchange -> answer(exchange, new File(folder, exchange.getRequestURI().getPath())));
		site.start();
		ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getByName("localhost"));
		new Thread(() -> {
			try {
				while (true)
					tunnel(proxy.accept(), site.getAddress().getPort());
			} catch (IOException closed) {
				site.stop(0);
			}
		}).start();
		return proxy;
	}

	private static void answer(HttpExchange exchange, File file) throws IOException {
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : ("not found: " + file).getBytes("UTF-8");
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	// reads the CONNECT request up to its blank line, answers it, then relays the tunnel both ways
	private static void tunnel(Socket client, int sitePort) throws IOException {
		InputStream in = client.getInputStream();
		for (int c, last = 0; (c = in.read()) != -1 && !(c == '\n' && last == '\n');)
			if (c != '\r')
				last = c;
		client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("US-ASCII"));
		Socket site = new Socket("localhost", sitePort);
		relay(in, site.getOutputStream(), client, site);
		relay(site.getInputStream(), client.getOutputStream(), client, site);
	}

	private static void relay(InputStream from, OutputStream to, Socket client, Socket site) {
		Thread thread = new Thread(() -> {
			try {
				from.transferTo(to);
			} catch (IOException closed) {
			}
			try {
				client.close();
				site.close();
			} catch (IOException ignored) {
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	public static void main(String[] args) throws Exception {
		String folder = args.length > 1 ? args[1] : "stubs/update-site-files";
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, folder);
		System.out.println("update site stand-in serving " + folder);
	}
}
