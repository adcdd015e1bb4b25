/*
 * Replacement for the XUI material dialog (XUI is not available here): the input dialog only, a
 * plain AlertDialog with an EditText and an OK button.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class MaterialDialog extends AlertDialog {

    private MaterialDialog(Context context) {
        super(context);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence hint;
        private CharSequence prefill;
        private InputCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            this.callback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            EditText input = new EditText(context);
            input.setHint(hint);
            input.setText(prefill);
            dialog.setView(input);
            // A fixed 确定 button is always added here, while the XUI builder shows a positive
            // button only with the text given to positiveText.
            dialog.setButton(BUTTON_POSITIVE, "确定", (d, which) -> callback.onInput(dialog, input.getText()));
            dialog.show();
            return dialog;
        }
    }
}
