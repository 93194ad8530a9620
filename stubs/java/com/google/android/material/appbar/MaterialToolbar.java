// Stand-in for the Material Components toolbar: the framework Toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class MaterialToolbar extends Toolbar {
  /** Whether back presses may go to the toolbar (to collapse an expanded action view). */
  public boolean backInvokedCallbackEnabled;

  public MaterialToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setBackInvokedCallbackEnabled(boolean enabled) {
    backInvokedCallbackEnabled = enabled;
  }
}
