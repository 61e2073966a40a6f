// Stand-in for PinEntryEditText: a plain EditText for the PIN code.
package com.alimuzaffar.lib.pin;

import android.content.Context;
import android.util.AttributeSet;

public class PinEntryEditText extends android.widget.EditText {
    public PinEntryEditText(Context context) {
        super(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
