/*
 * Inserts clip content into a view's editable text. onReceive returns the payload unchanged when
 * its source is 2. Otherwise it converts each clip item to plain or styled text, depending on flag
 * bit 1. The first non-null item replaces the current selection, and each later one is added after
 * a newline. It then returns null, even when no item yields text.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

public final class ContentReceiver {

    public static ReceivedContent onReceive(ReceiverView view, ReceivedContent payload) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        ContentPayload payloadCompat = payload.content;

        // Content whose source is 2 is returned without touching the text.
        if (payloadCompat.source() == 2) {
            return payload;
        }

        ClipData clip = payloadCompat.clip();
        int flags = payloadCompat.flags();

        boolean insertionPointFixed = false;
        Editable editable = view.getText();
        Context context = view.getContext();
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence item;
            // flag bit 1 asks for plain text without styling
            if ((flags & 1) != 0) {
                item = clip.getItemAt(i).coerceToText(context);
                // Spanned results become a String, which drops any styling spans.
                if (item instanceof Spanned) {
                    item = item.toString();
                }
            } else {
                item = clip.getItemAt(i).coerceToStyledText(context);
            }

            if (item != null) {
                if (!insertionPointFixed) {
                    // A selection position can be -1 when none is set, so both ends are clamped to
                    // 0 and ordered. A backwards selection from 8 to 3 becomes 3 to 8.
                    int start = Math.max(0, Selection.getSelectionStart(editable));
                    int end = Math.max(0, Selection.getSelectionEnd(editable));
                    int selStart = Math.min(start, end);
                    int selEnd = Math.max(start, end);

                    // The cursor is placed at the end of the range before the replace, so later
                    // items inserted at the selection end follow this one.
                    Selection.setSelection(editable, selEnd);
                    editable.replace(selStart, selEnd, item);

                    insertionPointFixed = true;
                } else {
                    // Each further item goes in at the current selection end, after a newline.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), item);
                }
            }
        }

        return null;
    }

}
