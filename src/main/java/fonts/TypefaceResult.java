/*
 * A typeface paired with an integer status code.
 */
package fonts;

import android.graphics.Typeface;

public class TypefaceResult {
    public Typeface typeface;
    // 0 is success.
    public int status;
}
