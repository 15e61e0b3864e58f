// Stand-in for GridPasswordView (com.jungly:gridpasswordview), which no registry serves: only the members this
// app calls. A LinearLayout around one masked numeric EditText; the length is 6 unless the layout sets
// app:gpvPasswordLength.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {

    private static final int DEFAULT_PASSWORD_LENGTH = 6;

    private final EditText editText;
    private final int passwordLength;
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * Builds one centered EditText limited to passwordLength digits, whereas the library draws a
     * row of separate cells, one for each digit.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        passwordLength = readPasswordLength(attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(passwordLength)});
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyChanged(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getPassWord() {
        return editText.getText().toString();
    }

    public void clearPassword() {
        editText.setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    private void notifyChanged(String password) {
        if (listener == null) {
            return;
        }
        listener.onTextChanged(password);
        if (password.length() == passwordLength) {
            listener.onInputFinish(password);
        }
    }

    private static int readPasswordLength(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gpvPasswordLength".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, DEFAULT_PASSWORD_LENGTH);
                }
            }
        }
        return DEFAULT_PASSWORD_LENGTH;
    }

    public interface OnPasswordChangedListener {

        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
