// Stand-in for the keypad's licence server (phoneIMEI.php), which can't be had here. It always refuses:
// every request gets the answer the server gives a wrong challenge number, and no reply is ever made.
// Start it by hand with `java stubs/licence/LicenceServer.java` (port 80 of 127.0.0.1, so as root);
// the tests start and stop it themselves.
package licence;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class LicenceServer {
	static final byte[] REFUSAL = "<error>6</error>".getBytes();

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, REFUSAL.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(REFUSAL);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start();
	}
}
