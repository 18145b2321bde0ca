/*
 * Keeps the clear icon as the right compound drawable only while there is text. The touch handler
 * turns an up event over that icon into clearing the text.
 */
package com.bririvio.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.bririvio.app.R;

/**
 * 有内容时右侧显示删除图标，点击清空
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_clear);
        setDelDrawable();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setDelDrawable();
    }

    private void setDelDrawable() {
        // The super constructor can call onTextChanged before mDelDrawable is loaded, so a null
        // drawable is skipped.
        if (mDelDrawable != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, length() > 0 ? mDelDrawable : null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon area lies to the right of width minus right padding minus icon width. With
        // width 600, padding 20 and icon 48, taps past x 532 clear the text. Clearing triggers
        // onTextChanged, which then removes the icon.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - mDelDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
