// Stand-in for the app's data hosts, for tests and the start command: see the class comment.
package sistemi.scommesse.Ridotti.testhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's data hosts: data.example, www.gazzetta.it and api.livescore.com.
 * The JVM reaches them through -Djdk.net.hosts.file (all three names map to 127.0.0.1), so the
 * app's URLs stay as given; this serves HTTP on 127.0.0.1:80 and HTTPS on 127.0.0.1:443, the TLS
 * key coming from the keystore named by -Ddatahosts.keystore (password changeit, made by the build).
 *
 * It serves the files of a folder and invents nothing. Rule: a request for {@code /a/b?x=1} on host
 * H is answered with the file {@code <folder>/<h>/a/b}, where h is H in lower case without port;
 * the query string is ignored; a path that is empty or ends with "/" is served from its "index"
 * file ({@code http://H/} is {@code <folder>/<h>/index}). No such file (or a path with ".."): 404.
 * The body is gzip-encoded (Content-Encoding: gzip) when the request's Accept-Encoding has gzip.
 *
 * The servers are shared by the JVM: {@link #start(File)} again only changes the folder.
 */
public final class DataHosts {
  private static DataHosts running;
  private volatile File folder;
  private final HttpServer http;
  private final HttpsServer https;

  private DataHosts(File folder) throws IOException {
    this.folder = folder;
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
    https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
    https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
    http.createContext("/", this::serve);
    https.createContext("/", this::serve);
    http.start();
    https.start();
  }

  /** Serves {@code folder} from now on, starting the servers on the first call. */
  public static synchronized DataHosts start(File folder) throws IOException {
    if (running == null) running = new DataHosts(folder);
    else running.folder = folder;
    return running;
  }

  /** The folder being served. */
  public File folder() {
    return folder;
  }

  /** Stops both servers and frees the ports; a later {@link #start(File)} binds them again. */
  public void stop() {
    synchronized (DataHosts.class) {
      http.stop(0);
      https.stop(0);
      if (running == this) running = null;
    }
  }

  private static SSLContext sslContext() throws IOException {
    String path = System.getProperty("datahosts.keystore");
    if (path == null) throw new IOException("-Ddatahosts.keystore=<keystore with the hosts' key> not set");
    char[] password = "changeit".toCharArray();
    try (InputStream in = new FileInputStream(path)) {
      KeyStore ks = KeyStore.getInstance("JKS");
      ks.load(in, password);
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(ks, password);
      SSLContext ssl = SSLContext.getInstance("TLS");
      ssl.init(kmf.getKeyManagers(), null, null);
      return ssl;
    } catch (GeneralSecurityException e) {
      throw new IOException("cannot load " + path, e);
    }
  }

  private void serve(HttpExchange ex) throws IOException {
    try (ex) {
      String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
      host = host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
      String path = ex.getRequestURI().getPath();
      if (path == null || path.isEmpty() || path.endsWith("/")) path = (path == null ? "" : path) + "/index";
      File file = new File(new File(folder, host), path);
      if (path.contains("..") || host.contains("/") || !file.isFile()) {
        ex.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file.toPath());
      String accept = ex.getRequestHeaders().getFirst("Accept-Encoding");
      if (accept != null && accept.toLowerCase(Locale.ROOT).contains("gzip")) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(buf)) {
          gz.write(body);
        }
        body = buf.toByteArray();
        ex.getResponseHeaders().set("Content-Encoding", "gzip");
      }
      String type = URLConnection.guessContentTypeFromName(file.getName());
      if (type != null) ex.getResponseHeaders().set("Content-Type", type);
      boolean head = "HEAD".equals(ex.getRequestMethod());
      ex.sendResponseHeaders(200, head ? -1 : body.length);
      if (!head) {
        try (OutputStream out = ex.getResponseBody()) {
          out.write(body);
        }
      }
    }
  }
}
