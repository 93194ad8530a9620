/*
 * Wraps a request, and requireNonNull rejects a null request with NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class RequestHolder {
   public final RequestData request;

   public RequestHolder(RequestData request, RequestOptions options) {
      this.request = Objects.requireNonNull(request);
   }
}
