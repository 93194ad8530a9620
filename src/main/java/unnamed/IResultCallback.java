/*
 * Binder interface that delivers a status string and a result string.
 */
package unnamed;

import android.os.IInterface;

public interface IResultCallback extends IInterface {
   void onResult(String status, String result);
}
