package unnamed;

import android.content.pm.PackageManager;

/** Contract of a permission request; kind 1 asks for one permission, answering if granted. */
public final class RequestPermissionContract {
  public final int kind;

  public RequestPermissionContract(int kind) {
    this.kind = kind;
  }

  public String[] createRequest(Object permission) {
    return new String[] {(String) permission};
  }

  /** An empty result (the request was cancelled) counts as refused. */
  public Object parseResult(int[] results) {
    return results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED;
  }
}
