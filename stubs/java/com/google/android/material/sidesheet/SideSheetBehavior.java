// Stand-in for the Material Components side sheet behavior (not linkable here): only the drag
// helper (i), the state (h; 2 = settling) and the state setter (s) the app's code reaches.
package com.google.android.material.sidesheet;

import unnamed.SheetDragHelper;

public class SideSheetBehavior {
  public SheetDragHelper i;
  public int h;

  public void s(int state) {
    h = state;
  }
}
