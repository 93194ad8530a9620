// Stand-in for the Mobile Ads SDK: the settings manager's interface (remote in the SDK).
package unnamed;

import android.os.RemoteException;

public interface IAdManager {
  void addInitializationListener(AdInitCallback listener) throws RemoteException;

  void setDefaultRequest(EmptyAdRequest request) throws RemoteException;

  /** Initialises the SDK and tells the listeners when done. */
  void initialize();
}
