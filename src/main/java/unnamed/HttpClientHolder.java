package unnamed;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** A jsoup connection to the station's playlist page. */
public final class HttpClientHolder {
  public final Connection connection;
  public final HttpRequestBuilder request;

  public HttpClientHolder(Connection connection) {
    this.connection = connection;
    this.request = new HttpRequestBuilder(connection.request());
  }

  /** Connects to the page at the system property playlist.url; unset, this throws. */
  public static HttpClientHolder newConnection() {
    String url = System.getProperty("playlist.url");
    if (url == null) {
      throw new IllegalStateException("playlist.url is not set");
    }
    return new HttpClientHolder(Jsoup.connect(url));
  }

  /** Fetches and parses the page, waiting at most request.timeoutMillis. */
  public HtmlDocument fetch() throws IOException {
    return new HtmlDocument(connection.timeout(request.timeoutMillis).get());
  }
}
