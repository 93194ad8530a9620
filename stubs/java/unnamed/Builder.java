// Stand-in for the Mobile Ads SDK's ping/report builder: it collects parameters and sends nothing.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A report's parameters; send() sends nothing here (no servers are reached). */
public class Builder {
  public final Map<String, String> params = new LinkedHashMap<>();

  public Builder put(String key, String value) {
    params.put(key, value);
    return this;
  }

  public void send() {
  }
}
