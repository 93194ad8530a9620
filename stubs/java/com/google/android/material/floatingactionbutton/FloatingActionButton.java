// Stand-in for the Material Components floating action button: an ImageButton that hides and shows.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
  public FloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Hides the button: gone when asked by the app's user or code (fromUser), else invisible. */
  public void hide(boolean fromUser) {
    setVisibility(fromUser ? GONE : INVISIBLE);
  }

  /** Shows the button. */
  public void show(boolean fromUser) {
    setVisibility(VISIBLE);
  }
}
