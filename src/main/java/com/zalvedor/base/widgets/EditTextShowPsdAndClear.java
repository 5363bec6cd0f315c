/*
 * Compound input widget that inflates a layout with an EditText, a show-password CheckBox and a
 * clear icon. The focus listener and the text watcher share the focus, textLength and isHideAll
 * fields to decide when the clear icon shows: only while focused, with text present, and not after
 * hideAll. The CheckBox switches the field between masked and visible input. Which pair of input
 * types it uses depends on the category that setInputType records in inputType. Text changes go to
 * two optional listeners, and tapping the clear icon empties the field and then notifies
 * OnClearCallBack.
 */
package com.zalvedor.base.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res.color4.ViewIds;
import app.res.Layouts;

public class EditTextShowPsdAndClear extends RelativeLayout {

    /**
     * Values of inputType; they pick which masked and visible pair of input types the eye CheckBox
     * toggles between.
     */
    public static final int TEXT_TYPE = 0;
    public static final int NUMBER_TYPE = 1;

    /**
     * Starts as TEXT_TYPE to match the text password type set in the constructor; only
     * setInputType changes it.
     */
    public int inputType = TEXT_TYPE;
    /**
     * Once hideAll sets it, nothing resets it, so the clear icon stays hidden for the life of the
     * view.
     */
    public boolean isHideAll = false;
    public boolean focus = false;
    /**
     * Length of the trimmed text, so "  " counts as 0; onTextChanged writes it and the focus
     * listener reads it.
     */
    public int textLength = 0;

    public EditText etSingleLine;
    public CheckBox checkBox;
    public ImageView ivClear;
    public RelativeLayout.LayoutParams editParams, ivClearParams;

    public EditextLengthListener mListener;

    public OnClearCallBack mClearListener;
    public EditTextInputListener mEditTextInputListener;

    public EditTextShowPsdAndClear(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById calls below can find them; it must come first.
        LayoutInflater.from(context).inflate(Layouts.layout_edittext_show_psd_and_clearr, this);
        etSingleLine = (EditText) findViewById(ViewIds.edit_single);
        // The field always starts masked as a text password, whatever the XML says.
        etSingleLine.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        checkBox = (CheckBox) findViewById(ViewIds.ch_showpsd);
        ivClear = (ImageView) findViewById(ViewIds.iv_clear);

        //按钮点击事件
        checkBox.setOnClickListener(mOnCheckBoxClickListener);
        ivClear.setOnClickListener(mOnIvClearrClickListener);
        etSingleLine.addTextChangedListener(mTextWatcherListener);
        etSingleLine.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    public final OnFocusChangeListener mOnFocusChangeListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                focus = true;
                // Uses the trimmed length, so text of only spaces keeps the icon hidden on focus
                // gain, while onTextChanged checks the untrimmed text and would show it.
                if (textLength > 0 && !isHideAll) {
                    ivClear.setVisibility(VISIBLE);
                } else {
                    ivClear.setVisibility(GONE);
                }
            } else {
                focus = false;
                ivClear.setVisibility(GONE);
            }
        }
    };

    public final TextWatcher mTextWatcherListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Computed before the callbacks so EditTextInputListener gets the current trimmed
            // length; mListener receives the untrimmed string.
            textLength = s.toString().trim().length();
            if (mListener != null) {
                mListener.onTextChange(s.toString());
            }

            if (mEditTextInputListener != null) {
                mEditTextInputListener.onEditTextInputListener(textLength, focus);
            }

            // hideAll overrides everything else; otherwise the icon needs both text and focus.
            if (isHideAll) {
                ivClear.setVisibility(GONE);
            } else if (!TextUtils.isEmpty(s.toString()) && focus) {
                ivClear.setVisibility(VISIBLE);
            } else {
                ivClear.setVisibility(GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    public EditText getEt() {
        return etSingleLine;
    }

    /**
     * Leading and trailing spaces are dropped, so "  ab " returns "ab".
     */
    public String getText() {
        return etSingleLine.getText().toString().trim();
    }


    /**
     * checkBox can come back through hideEyes(false), but the clear icon stays suppressed because
     * isHideAll is never cleared.
     */
    public void hideAll() {
        isHideAll = true;
        checkBox.setVisibility(GONE);
        ivClear.setVisibility(GONE);
    }

    public void hideEyes(boolean b) {
        if (b) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
    }

    public void setEditHint(String hint) {
        etSingleLine.setHint(hint);
    }

    public void setEditHintColor(int color) {
        etSingleLine.setHintTextColor(color);
    }

    public void setImeOption(int options) {
        etSingleLine.setImeOptions(options);
    }

    public void setInputType(int inputType) {
        // Only the class bits are compared: TYPE_CLASS_NUMBER | TYPE_NUMBER_VARIATION_PASSWORD
        // masks to TYPE_CLASS_NUMBER and gives NUMBER_TYPE; any other non-text class, such as
        // phone, also maps to NUMBER_TYPE.
        this.inputType = (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT ? TEXT_TYPE : NUMBER_TYPE;
        etSingleLine.setInputType(inputType);
    }

    public void setListener(EditextLengthListener listener) {
        this.mListener = listener;
    }

    public void setMaxLength(int maxLength) {
        // Zero or negative values are ignored; a positive value replaces every existing filter
        // with a single length filter.
        if (maxLength > 0) {
            etSingleLine.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setOnClearListener(OnClearCallBack listener) {
        this.mClearListener = listener;
    }

    public void setOnEditTextInputListener(EditTextInputListener listener) {
        this.mEditTextInputListener = listener;
    }

    public void setText(String string) {
        etSingleLine.setText(string);
    }

    public void setTextSize(float size) {
        etSingleLine.setTextSize(size);
    }

    public OnClickListener mOnCheckBoxClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckBox cb = (CheckBox) v;
            // Read after the click has already toggled the box, so true means the password should
            // now be shown.
            boolean checked = cb.isChecked();
            // If the field is in one of these states and the box is checked, it shows the
            // password; otherwise it masks it again.
            if (inputType == TEXT_TYPE) {
                if (checked) {
                    //显示密码
                    etSingleLine.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //隐藏密码
                    etSingleLine.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            } else if (inputType == NUMBER_TYPE) {
                if (checked) {
                    etSingleLine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etSingleLine.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                }
            }
        }
    };

    public OnClickListener mOnIvClearrClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // setText("") triggers onTextChanged first, which hides the icon and reports length 0
            // before onTextClear runs.
            etSingleLine.setText("");
            if (mClearListener != null) {
                mClearListener.onTextClear();
            }
        }
    };

    /**
     * Receives the raw, untrimmed text on every change.
     */
    public interface EditextLengthListener {
        void onTextChange(String psd);
    }

    public interface OnClearCallBack {
        void onTextClear();
    }

    /**
     * Receives the trimmed length together with whether the field had focus at the time of the
     * change.
     */
    public interface EditTextInputListener {
        void onEditTextInputListener(int length, boolean isFocus);
    }
}
