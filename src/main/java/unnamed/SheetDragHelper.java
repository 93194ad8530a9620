package unnamed;

import android.view.View;
import android.widget.OverScroller;

/** Slides a sheet's view sideways as its scroller runs. */
public final class SheetDragHelper {
  public final View view;
  public final OverScroller scroller;

  public SheetDragHelper(View view) {
    this.view = view;
    scroller = new OverScroller(view.getContext());
  }

  /** Moves the view to the scroller's current x; false once the slide has ended. */
  public boolean continueSettling() {
    if (!scroller.computeScrollOffset()) {
      return false;
    }
    view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
    return true;
  }
}
