/*
 * An auto-complete text field that shows a clear icon in its right drawable slot while it is
 * focused and holds text, and empties itself when a touch is released over that icon. init
 * registers the view as its own focus listener and text watcher, so focus changes and edits both
 * end in setClearIconVisible.
 */
package com.neusoft.si.facescan.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.si.facescan.R;

public class ClearEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener,
    TextWatcher {
  /**
   * 删除按钮的引用
   */
  private Drawable mClearDrawable;
  /**
   * 控件是否有焦点
   */
  private boolean hasFocus;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs,android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    //获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
    mClearDrawable = getCompoundDrawables()[2];
    if (mClearDrawable == null) {
      mClearDrawable = ContextCompat.getDrawable(context, R.drawable.module_fs_selector_btn_delete);
    }
    // setCompoundDrawables draws with the drawable's existing bounds, so this 25dp square is
    // needed or the default icon would have no size.
    mClearDrawable.setBounds(0, 0, dpTpPx(25), dpTpPx(25));
    //默认设置隐藏图标
    setClearIconVisible(false);
    //设置焦点改变的监听
    setOnFocusChangeListener(this);
    //设置输入框里面内容发生改变的监听
    addTextChangedListener(this);
  }

  /**
   * 因为不能直接给右侧图标设置点击事件，所以用抬起时的位置来模拟点击事件：
   * 横向位置落在右侧图标区域（左右各放宽20dp）之内就算点击了图标，竖直方向没有要求
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      // The icon slot is empty while the icon is hidden, so a hidden icon cannot be tapped.
      if (getCompoundDrawables()[2] != null) {
        // Example with 20dp = 40px, width 1000, total right padding 80 and right padding 20: a
        // release at x between 880 and 1020 clears the text, and the resulting onTextChanged hides
        // the icon.
        boolean onClearIcon = (event.getX() > getWidth() - getTotalPaddingRight() - dpTpPx(20) &&
            (event.getX() - dpTpPx(20) < getWidth() - getPaddingRight())) ? true : false;
        if (onClearIcon) {
          this.setText("");
        }
      }

    }
    // The event is still passed on, so cursor placement and focus handling run even after
    // clearing.
    return super.onTouchEvent(event);
  }

  @Override
  public void onFocusChange(View view, boolean b) {
    this.hasFocus = b;
    if (b) {
      //如果控件有焦点，则根据情况设置删除按钮
      setClearIconVisible(getText().length() > 0);
    } else {
      //失去焦点时设置隐藏删除按钮
      setClearIconVisible(false);
    }
  }

  /**
   * 设置删除按钮的显示与隐藏
   *
   * @param tag 是否显示
   */
  protected void setClearIconVisible(boolean tag) {
    Drawable right = tag ? mClearDrawable : null;
    // The other three drawables are read back and passed unchanged, so only the right slot
    // changes.
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
        getCompoundDrawables()[3]);
  }

  /**
   * @param charSequence 字符串内容的监听，用于控制输入框右侧删除按钮的显示
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // Edits made without focus, such as a programmatic setText, leave the icon hidden.
    if (hasFocus) {
      setClearIconVisible(charSequence.length() > 0);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  public int dpTpPx(float dpValue) {
    // Adding 0.5 before truncating rounds to the nearest pixel: 25dp at density 1.5 gives 37.5,
    // which becomes 38.
    return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
  }
}
