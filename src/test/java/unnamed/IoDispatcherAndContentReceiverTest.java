/*
 * Tests the shared IO dispatcher, which runs a submitted block and refuses to be closed. It also
 * tests the content receiver, which pastes clip items over a view's selection joined by newlines,
 * keeping or dropping span styling by the payload flags.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IoDispatcherAndContentReceiverTest {

  @Test
  public void ioDispatcherRunsBlocksAndRefusesClose() throws Exception {
    CountDownLatch ran = new CountDownLatch(1);
    IoDispatcher.INSTANCE.execute(ran::countDown);
    // The wait is bounded at five seconds so a dispatcher that never runs the block fails instead
    // of hanging.
    assertTrue(ran.await(5, TimeUnit.SECONDS));
    assertThrows(IllegalStateException.class, IoDispatcher.INSTANCE::close);
  }

  /** Pastes a bold "ONE" and "two" over "hello" in "hello world", with the given flags. */
  private static Spanned paste(int flags) {
    ReceiverView view = new ReceiverView(RuntimeEnvironment.getApplication(), null);
    view.setText("hello world");
    // The selection is given end first, covering "hello" from 0 to 5, and the pasted text replaces
    // exactly that range.
    view.setSelection(5, 0);
    SpannableString bold = new SpannableString("ONE");
    bold.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
    ClipData clip = new ClipData("c", new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN},
        new ClipData.Item(bold));
    clip.addItem(new ClipData.Item("two"));
    // A null return means the receiver consumed the whole payload.
    assertNull(ContentReceiver.onReceive(view, new ReceivedContent(new ContentPayload(clip, 0, flags))));
    Spanned text = view.getText();
    assertEquals("ONE\ntwo world", text.toString());
    return text;
  }

  @Test
  public void contentReceiverPastesItemsOverSelection() {
    // Flags 0 keep the bold span on "ONE"; flags 1 paste plain text with no spans.
    assertEquals(1, paste(0).getSpans(0, 3, StyleSpan.class).length);
    assertEquals(0, paste(1).getSpans(0, 3, StyleSpan.class).length);
    // Source 2 is handed back untouched.
    ReceivedContent kept = new ReceivedContent(new ContentPayload(null, 2, 0));
    assertSame(kept, ContentReceiver.onReceive(null, kept));
  }
}
