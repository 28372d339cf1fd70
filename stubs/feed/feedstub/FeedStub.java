/*
 * FeedStub: a stand-in for the horoscope feed's server, which can't be reached here.
 * It serves an RSS 2.0 document built from a text file (one sign a line, "title<TAB>description";
 * each non-empty line becomes one <item>, in file order; the file is re-read on every request).
 * The app keeps its real feed URL and reaches this stub through the JVM's standard proxy
 * properties, e.g. -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=18089, so requests arrive in
 * proxy form ("GET http://astrosage.com/horoscope-rss.asp?Language=bn HTTP/1.1"); HttpServer
 * matches on the URI's path, so that form and the plain "GET /horoscope-rss.asp" form both work.
 * Run: java stubs/feed/feedstub/FeedStub.java 18089 stubs/feed/signs.txt
 */
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FeedStub {

    private final HttpServer server;

    private FeedStub(HttpServer server) {
        this.server = server;
    }

    /** Binds 127.0.0.1:port and serves the feed built from signsFile (read per request). */
    public static FeedStub start(int port, final Path signsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                if (!"/horoscope-rss.asp".equals(ex.getRequestURI().getPath())) {
                    send(ex, 404, "not found\n");
                    return;
                }
                StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<rss version=\"2.0\"><channel><title>দৈনিক রাশিফল</title>"
                        + "<description>Local stand-in horoscope feed</description>");
                for (String line : Files.readAllLines(signsFile, StandardCharsets.UTF_8)) {
                    if (line.trim().isEmpty()) continue;
                    int tab = line.indexOf('\t');
                    String title = tab < 0 ? line : line.substring(0, tab);
                    String desc = tab < 0 ? "" : line.substring(tab + 1);
                    rss.append("<item><title>").append(esc(title)).append("</title><description>")
                            .append(esc(desc)).append("</description></item>");
                }
                rss.append("</channel></rss>");
                ex.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=UTF-8");
                send(ex, 200, rss.toString());
            } finally {
                ex.close();
            }
        });
        server.start();
        return new FeedStub(server);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args[0]);
        try {
            start(port, Paths.get(args[1]));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("FeedStub listening on 127.0.0.1:" + port + " (use as http.proxyHost/http.proxyPort), feed from " + args[1]);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
