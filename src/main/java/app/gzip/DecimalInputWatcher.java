/*
 * Text watcher that trims a numeric field after every edit: it tidies leading zeros and a leading
 * dot, then removes one character past the integer or decimal digit limit.
 */
package app.gzip;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Limits the number of integer and decimal digits typed into a field; -1 means no limit.
 */
public class DecimalInputWatcher implements TextWatcher {

    public int maxIntegerDigits;

    public int maxDecimalDigits;

    public DecimalInputWatcher(int maxIntegerDigits, int maxDecimalDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }

    /**
     * Handles one case per call, in order: '.5' becomes '0.5', '00' becomes '0', and a leading
     * zero before another integer digit is dropped ('05' to '5', while '0.5' is kept).
     */
    public final void enforceLimits(Editable editable) {
        String text = editable.toString();
        int indexOf = text.indexOf(".");
        if (indexOf == 0) {
            editable.insert(0, "0");
        } else if (text.equals("00")) {
            editable.delete(1, 2);
        } else if (text.startsWith("0") && text.length() > 1 && (indexOf == -1 || indexOf > 1)) {
            editable.delete(0, 1);
        } else if (indexOf < 0 && this.maxIntegerDigits == -1) {
            return;
        } else {
            // Without a dot, the character at index maxIntegerDigits is removed, e.g. limit 3
            // turns '1234' into '123'.
            if (indexOf < 0 && this.maxIntegerDigits != -1) {
                if (text.length() > this.maxIntegerDigits) {
                    int maxInteger = this.maxIntegerDigits;
                    editable.delete(maxInteger, maxInteger + 1);
                    return;
                }
                return;
            }
            // With a dot, an integer part longer than the limit loses its character at that index:
            // limit 3, '1234.5' has the dot at 4 and becomes '123.5'.
            if (indexOf > this.maxIntegerDigits && this.maxIntegerDigits != -1) {
                int maxInteger = this.maxIntegerDigits;
                editable.delete(maxInteger, maxInteger + 1);
                return;
            }
            int length = text.length();
            // Counts digits after the dot and removes the first one past the limit: limit 2,
            // '1.234' has 3 decimals, so index 4 goes and '1.23' remains.
            if ((length - indexOf) - 1 > this.maxDecimalDigits && this.maxDecimalDigits != -1) {
                int maxDecimal = this.maxDecimalDigits;
                editable.delete(indexOf + maxDecimal + 1, indexOf + maxDecimal + 2);
            }
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        enforceLimits(editable);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
