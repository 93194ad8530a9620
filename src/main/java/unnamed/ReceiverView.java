package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field that receives pasted content. */
public class ReceiverView extends EditText {
  public ReceiverView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
