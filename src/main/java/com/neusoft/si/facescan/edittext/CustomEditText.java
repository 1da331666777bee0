/*
 * A clear-icon field that, for phone, bank-card or ID-card input chosen by an XML attribute,
 * limits keys and length and inserts separators as the user types. Only non-default types get
 * initType, single-line mode and the watcher. The watcher's onTextChanged stores start, before and
 * count, which afterTextChanged uses to decide whether to rebuild the text and where to place the
 * cursor, and then reports completeness to an optional CustomEditTextCtrl.
 */
package com.neusoft.si.facescan.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import com.neusoft.si.facescan.R;

/**
 * 自定义的EditText，主要功能：
 * 输入时，按照指定的类型进行分隔符的编辑
 * 手机号类型，按照3-4-4的格式用空格分隔
 * 银行卡类型，按照4位用空格分隔
 * 身份证类型，按照6-8-4的格式用“-”分隔
 * 默认类型不做分隔
 * 编辑内容后，获取输入内容时，可以去掉分隔符
 */
public class CustomEditText extends ClearEditText {

  /**
   * 手机号码
   */
  public static final int TYPE_PHONE = 0;
  /**
   * 银行卡号码
   */
  public static final int TYPE_BANK_CARD = 1;
  /**
   * 身份证号码
   */
  public static final int TYPE_ID_CARD = 2;
  /**
   * 默认
   */
  public static final int TYPE_DEFAULT = 3;

  /**
   * 参数
   */
  private int contentType;
  /**
   * Applied as a length filter only for the three formatted types; the default type gets no
   * filter.
   */
  private int maxLength = 100;
  private String digits;
  private CustomEditTextCtrl editTextCtrl;
  /**
   * Written by the watcher's onTextChanged and read by afterTextChanged for the same edit:
   * position, characters replaced and characters inserted.
   */
  private int start;
  private int before;
  private int count;

  public CustomEditText(Context context) {
    this(context, null);
  }

  public CustomEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    parseAttributeSet(context, attrs);
  }

  private void parseAttributeSet(Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ModuleFsCustomEditText);
    contentType = array.getInt(R.styleable.ModuleFsCustomEditText_module_fs_customInputType, TYPE_DEFAULT);
    array.recycle();
    if (contentType != TYPE_DEFAULT) {
      initType();
      setSingleLine();
      addTextChangedListener(watcher);
    }
  }

  private void initType() {
    if (contentType == TYPE_PHONE) {
      // Lengths include separators: 11 phone digits plus 2 spaces make 13, 19 card digits plus 4
      // spaces make 23, and 18 ID characters plus 2 dashes make 20.
      maxLength = 13;
      digits = "0123456789 ";
    } else if (contentType == TYPE_BANK_CARD) {
      maxLength = 23;
      digits = "0123456789 ";
    } else if (contentType == TYPE_ID_CARD) {
      maxLength = 20;
      digits = "0123456789Xx-";
    }
    // Goes through the override below, which also installs the DigitsKeyListener for the chosen
    // characters.
    setInputType(InputType.TYPE_CLASS_NUMBER);
    setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
  }

  @Override
  public void setInputType(int type) {
    // For formatted types any requested type becomes numeric input limited to digits, so callers
    // cannot switch to a full keyboard.
    if (contentType == TYPE_DEFAULT) {
      super.setInputType(type);
    } else {
      super.setInputType(InputType.TYPE_CLASS_NUMBER);
      if (!TextUtils.isEmpty(digits)) {
        setKeyListener(DigitsKeyListener.getInstance(digits));
      }
    }
  }

  /**
   * 返回去掉分隔符的内容
   *
   * @return
   */
  public String getTextWithoutTypeAndUpperCase() {
    String content;
    switch (contentType) {
      case TYPE_PHONE:
      case TYPE_BANK_CARD:
        content = super.getText().toString().replace(" ", "").toUpperCase();
        break;
      case TYPE_ID_CARD:
        // Upper-casing matters for the ID type, where a final x comes back as X; the default type
        // returns the text as typed, and any other type value gives null.
        content = super.getText().toString().replace("-", "").toUpperCase();
        break;
      case TYPE_DEFAULT:
        content = super.getText().toString();
        break;
      default:
        content = null;
        break;
    }
    return content;
  }

  /**
   * 监听输入内容行为
   */
  private TextWatcher watcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      start = i;
      before = i1;
      count = i2;
    }

    @Override
    public void afterTextChanged(Editable editable) {
      if (editable == null) {
        return;
      }
      boolean off = start + count < editable.length(); // 标志着非末尾处插入或删除字符
      boolean space = isSpace(editable.length()) && !off; // 当在末尾插入时，根据情况标志着需要添加分隔符
      // Typing 4 at the end of phone text 123 gives start 3, count 1, length 4: off is false and
      // isSpace(4) is true, so the text becomes 123 4 and the cursor goes to 5; pastes always
      // rebuild.
      if (off || space || count > 1) {
        // 修改editText内容行为
        String old = editable.toString();
        if (contentType == TYPE_PHONE || contentType == TYPE_BANK_CARD) {
          old = old.replace(" ", "");
        } else if (contentType == TYPE_ID_CARD) {
          old = old.replace("-", "");
        }
        StringBuilder sb = new StringBuilder();
        // After the character at index i the check uses i + offset + 2, the length the text will
        // have with a separator; for a bank card index 3 gives 5, so a space follows the fourth
        // digit.
        for (int i = 0, offset = 0; i < old.length(); i++) {
          sb.append(old.substring(i, i + 1));
          if (isSpace(i + offset + 2)) {
            if (contentType == TYPE_PHONE || contentType == TYPE_BANK_CARD) {
              sb.append(" ");
            } else if (contentType == TYPE_ID_CARD) {
              sb.append("-");
            }
            offset++;
          }
        }
        // 替换内容
        removeTextChangedListener(watcher);
        // Removing the watcher around this replace keeps the rewrite from re-entering
        // afterTextChanged.
        editable.replace(0, editable.length(), sb);
        // 设置光标位置
        if (!off || count > 1) {
          // Edits at the end and pastes put the cursor at the end, capped at maxLength.
          setSelection(editable.length() > maxLength ? maxLength : editable.length());
        } else {
          if (count == 0) {
            // For a deletion in the middle the cursor stays at start minus before when the next
            // position is a separator slot, and otherwise moves one further, each clamped to the
            // text.
            if (isSpace(start - before + 1)) {
              // 光标位置处于分隔符上
              setSelection(start - before > 0 ? start - before : 0);
            } else {
              // 无需考虑分隔符
              setSelection(start - before + 1 > editable.length() ? editable.length() : start - before + 1);
            }
          } else { // 替换
            // For a replacement in the middle the cursor goes after the inserted characters, one
            // place further when it would land on a separator slot.
            if (isSpace(start - before + count)) {
              // 需要跳过分隔符
              setSelection(start + count - before + 1 < editable.length() ? start + count - before + 1 : editable.length());
            } else {
              // 无需考虑分隔符
              setSelection(start + count - before);
            }
          }
        }
        // 监听输入
        addTextChangedListener(watcher);
      }
      // 设置按钮状态
      if (editTextCtrl != null) {
        // The button is enabled only at full length counting separators, e.g. 13 for a phone
        // number; a bank card is complete from 16 digits (19 characters) on.
        if (editable.length() == maxLength || (contentType == TYPE_BANK_CARD && editable.length() >= 19)) {
          editTextCtrl.setButton(true);
        } else {
          editTextCtrl.setButton(false);
        }
      }
    }
  };

  /**
   * The default type has no separator positions.
   */
  private boolean isSpace(int length) {
    boolean is = false;
    if (contentType == TYPE_PHONE) {
      is = isSpacePhone(length);
    } else if (contentType == TYPE_BANK_CARD) {
      is = isSpaceCard(length);
    } else if (contentType == TYPE_ID_CARD) {
      is = isSpaceIDCard(length);
    }
    return is;
  }

  private boolean isSpacePhone(int length) {
    final int OFFSET = 4;
    final int LENGTH = 5;
    // True at 4, 9, 14, 19 and so on: the space after 3 digits is the 4th character, and each
    // 4-digit group plus its space adds 5.
    return length >= 4 && (length == OFFSET || (length + 1) % LENGTH == 0);
  }

  private boolean isSpaceCard(int length) {
    final int MAX_LENGTH = 20;
    final int LENGTH = 5;
    // True at 5, 10, 15 and 20, the positions of the spaces after each 4-digit group; nothing
    // above 20 qualifies.
    return length <= MAX_LENGTH && length % LENGTH == 0;
  }

  private boolean isSpaceIDCard(int length) {
    final int SPACE_1 = 7;
    final int SPACE_2 = 16;
    // Positions 7 and 16 are the dashes that split an 18-character ID into 6-8-4.
    return length == SPACE_1 || length == SPACE_2;
  }

  public void setEditTextCtrl(CustomEditTextCtrl editTextCtrl) {
    this.editTextCtrl = editTextCtrl;
  }

  /**
   * Called after each edit the watcher sees, with whether the input has reached its completion
   * length.
   */
  public interface CustomEditTextCtrl {
    void setButton(boolean enables);
  }

}
