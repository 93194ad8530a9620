// Stand-in for the compat typeface maker: builds the Typeface from the font file mapped behind
// the first result's Uri, or null when it can't be mapped.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import java.io.IOException;
import java.nio.MappedByteBuffer;

public final class TypefaceImpl {
  public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style)
      throws IOException {
    MappedByteBuffer buffer = FontFileOpener.mapFile(context, fonts[0].uri);
    if (buffer == null) {
      return null;
    }
    Font font = new Font.Builder(buffer)
        .setWeight((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL)
        .setSlant((style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
        .build();
    return new Typeface.CustomFallbackBuilder(new FontFamily.Builder(font).build()).build();
  }
}
