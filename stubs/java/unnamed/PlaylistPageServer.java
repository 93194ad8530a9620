// Stand-in for the station's web site: serves its playlist page on 127.0.0.1, rendered from a
// playlist file (one "title|album" a line, the first line the song now playing).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.jsoup.nodes.Entities;

public final class PlaylistPageServer {
  public final HttpServer server;
  public final Path playlistFile;

  public PlaylistPageServer(HttpServer server, Path playlistFile) {
    this.server = server;
    this.playlistFile = playlistFile;
  }

  /** Starts serving the page from playlistFile, read afresh on each request, on a free port. */
  public static PlaylistPageServer start(Path playlistFile) throws IOException {
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    PlaylistPageServer pages = new PlaylistPageServer(server, playlistFile);
    server.createContext("/", pages::serve);
    server.start();
    return pages;
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  /**
   * A table: a "Now Playing" header row and the first song's row, then (when there are more) a
   * "Previous Five Songs" header row and the other songs' rows. A song row's cells: position,
   * title, (empty), album.
   */
  void serve(HttpExchange exchange) throws IOException {
    List<String> lines = Files.readAllLines(playlistFile, StandardCharsets.UTF_8);
    lines.removeIf(String::isBlank);
    StringBuilder html = new StringBuilder("<html><body><table>\n");
    for (int i = 0; i < lines.size(); i++) {
      if (i < 2) {
        html.append("<tr><th colspan=4>")
            .append(i == 0 ? "Now Playing" : "Previous Five Songs").append("</th></tr>\n");
      }
      String[] song = lines.get(i).split("\\|", 2);
      html.append("<tr><td>").append(i + 1).append("</td><td>").append(Entities.escape(song[0]))
          .append("</td><td></td><td>").append(Entities.escape(song.length > 1 ? song[1] : ""))
          .append("</td></tr>\n");
    }
    byte[] body = html.append("</table></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
