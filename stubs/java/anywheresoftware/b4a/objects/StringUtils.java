/*
 * Stand-in for the B4A StringUtils library (anywheresoftware.b4a.objects.StringUtils): Base64 and
 * the height of a text laid out in a TextView.
 */
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Base64;

public class StringUtils {

    /** Decodes Base64 text; line breaks and other characters outside the alphabet are skipped. */
    public byte[] DecodeBase64(String data) {
        return Base64.getMimeDecoder().decode(data);
    }

    public String EncodeBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * The height in pixels that the text takes in the TextView, wrapped at the view's width (its
     * layout width when set, so it works before the view is laid out) with the view's paint.
     */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : textView.getWidth();
        width = Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
