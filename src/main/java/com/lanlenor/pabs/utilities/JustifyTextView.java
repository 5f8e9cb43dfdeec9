/*
 * A TextView that switches on inter-word justification as it is built, from each of its three
 * constructors, so views inflated from XML and views made in code behave alike.
 */
package com.lanlenor.pabs.utilities;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is always justified (Android 8.0 and later; earlier versions show it
 * left-aligned).
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        super(context);
        // Runs after super, so it replaces any justification mode that the XML attributes set.
        justify();
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        justify();
    }

    public JustifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        justify();
    }

    private void justify() {
        // setJustificationMode exists only from API 26, so older releases skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
