package com.lanlenor.pabs.utilities;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can lay its text out justified (words spread to fill each full line).
 */
public class TextViewEx extends TextView {

    public TextViewEx(Context context) {
        super(context);
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the text, justified when justify is true (Android 8.0 and later lay out justified
     * text; earlier versions show it left-aligned).
     */
    public void setText(String text, boolean justify) {
        // Both modes are set explicitly so a call with false undoes an earlier true. Below API 26
        // the call does not exist and the text stays left-aligned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(justify ? Layout.JUSTIFICATION_MODE_INTER_WORD
                    : Layout.JUSTIFICATION_MODE_NONE);
        }
        setText(text);
    }
}
