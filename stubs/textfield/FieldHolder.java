// Stand-in for Material's clear-text end icon (obfuscated): clears the field.
package textfield;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class FieldHolder {
    public final EditText editText;
    private final TextView icon;

    /**
     * Unlike Material's clear-text end icon, tapping this icon does not clear the text, since no
     * click listener is set.
     */
    public FieldHolder(EditText editText, TextView icon) {
        this.editText = editText;
        this.icon = icon;
        icon.setText("\u2715");
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) { refresh(); }
        });
    }

    public void refresh() {
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
