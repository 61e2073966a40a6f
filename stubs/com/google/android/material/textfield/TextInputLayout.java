// Stand-in for Material TextInputLayout: a field with an error line and an end icon (password toggle or clear).
package com.google.android.material.textfield;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.handlers.ClickHandler;
import app.ui.handlers.DialogClickHandler;
import textfield.FieldHolder;
import textfield.PasswordFieldHolder;

public class TextInputLayout extends LinearLayout {
    private final TextView errorView;
    private CharSequence error;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFD32F2F);
        errorView.setVisibility(GONE);
        super.addView(errorView, -1, new LayoutParams(-2, -2));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Each EditText gets an end icon picked by its input type; Material adds one only when an
        // end icon mode is set.
        super.addView(child, getChildCount() - 1, params);
        if (!(child instanceof EditText)) return;
        EditText field = (EditText) child;
        TextView icon = new TextView(getContext());
        if ((field.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0) {
            PasswordFieldHolder holder = new PasswordFieldHolder(field, icon);
            icon.setOnClickListener(new DialogClickHandler(holder, 14));
            holder.refresh();
        } else {
            FieldHolder holder = new FieldHolder(field, icon);
            icon.setOnClickListener(new ClickHandler(holder, 16));
            holder.refresh();
        }
        super.addView(icon, getChildCount() - 1, new LayoutParams(-2, -2));
    }

    public void setError(CharSequence error) {
        this.error = error;
        errorView.setText(error);
        // Empty text still shows the error line; Material hides it.
        errorView.setVisibility(error == null ? GONE : VISIBLE);
    }

    public CharSequence getError() {
        return error;
    }

    public interface f_2 {
    }
}
