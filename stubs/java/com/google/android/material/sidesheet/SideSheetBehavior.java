// Stand-in for the Material Components side sheet behavior (not linkable here): only the drag
// helper, the state (2 = settling) and the state setter the app's code reaches.
package com.google.android.material.sidesheet;

import unnamed.SheetDragHelper;

public class SideSheetBehavior {
  public SheetDragHelper viewDragHelper;
  public int state;

  public void setStateInternal(int state) {
    this.state = state;
  }
}
