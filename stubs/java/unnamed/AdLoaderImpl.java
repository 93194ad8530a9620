// Stand-in for the Mobile Ads SDK: a per-format ad preloader; offline it loads nothing.
package unnamed;

import android.content.Context;

public class AdLoaderImpl {
  public final Context context;
  public final AdFormat format;

  public AdLoaderImpl(Context context, AdFormat format) {
    this.context = context;
    this.format = format;
  }
}
