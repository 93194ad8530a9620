package unnamed;

import org.jsoup.Connection;

/** The request settings of an HttpClientHolder: headers, and the timeout fetch() applies. */
public final class HttpRequestBuilder {
  public final Connection.Request request;
  public int timeoutMillis = 30000;

  public HttpRequestBuilder(Connection.Request request) {
    this.request = request;
  }

  public void removeHeader(String name) {
    request.removeHeader(name);
  }

  public void addHeader(String name, String value) {
    request.addHeader(name, value);
  }
}
