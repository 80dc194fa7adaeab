/*
 * Gives typed references to the views of the menu_buzzer layout: a seek bar, a radio group plus
 * twenty-one RadioButton fields, text labels, image views and a save button. Both inflate methods
 * lead into bind, which looks up every required child by id under the root and passes them to the
 * private constructor, so an instance exists only when all of them were found. The root
 * LinearLayout is stored twice, as the private rootView and as the public buzMenu field. All
 * fields are final and set once, so a binding never changes after it is created.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot, while
 * callers read the public view fields directly.
 */
public final class MenuBuzzerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buzClose;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than
   * searching for a child for this field.
   */
  @NonNull
  public final LinearLayout buzMenu;

  @NonNull
  public final ImageView buzPause;

  @NonNull
  public final Button buzSave;

  @NonNull
  public final SeekBar buzSeek;

  /**
   * Looked up by its own id, like every RadioButton field; bind does not check which children
   * belong to this group.
   */
  @NonNull
  public final RadioGroup buzTone;

  @NonNull
  public final TextView buzValue;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadioButton t0;

  @NonNull
  public final RadioButton t1;

  @NonNull
  public final RadioButton t10;

  @NonNull
  public final RadioButton t11;

  @NonNull
  public final RadioButton t12;

  @NonNull
  public final RadioButton t13;

  @NonNull
  public final RadioButton t14;

  @NonNull
  public final RadioButton t15;

  @NonNull
  public final RadioButton t16;

  @NonNull
  public final RadioButton t17;

  @NonNull
  public final RadioButton t18;

  @NonNull
  public final RadioButton t19;

  @NonNull
  public final RadioButton t2;

  @NonNull
  public final RadioButton t20;

  @NonNull
  public final RadioButton t3;

  @NonNull
  public final RadioButton t4;

  @NonNull
  public final RadioButton t5;

  @NonNull
  public final RadioButton t6;

  @NonNull
  public final RadioButton t7;

  @NonNull
  public final RadioButton t8;

  @NonNull
  public final RadioButton t9;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it only stores its arguments, so every
   * check happens before the call.
   */
  private MenuBuzzerBinding(@NonNull LinearLayout rootView, @NonNull ImageView buzClose,
      @NonNull LinearLayout buzMenu, @NonNull ImageView buzPause, @NonNull Button buzSave,
      @NonNull SeekBar buzSeek, @NonNull RadioGroup buzTone, @NonNull TextView buzValue,
      @NonNull ImageView ivImage, @NonNull RadioButton t0, @NonNull RadioButton t1,
      @NonNull RadioButton t10, @NonNull RadioButton t11, @NonNull RadioButton t12,
      @NonNull RadioButton t13, @NonNull RadioButton t14, @NonNull RadioButton t15,
      @NonNull RadioButton t16, @NonNull RadioButton t17, @NonNull RadioButton t18,
      @NonNull RadioButton t19, @NonNull RadioButton t2, @NonNull RadioButton t20,
      @NonNull RadioButton t3, @NonNull RadioButton t4, @NonNull RadioButton t5,
      @NonNull RadioButton t6, @NonNull RadioButton t7, @NonNull RadioButton t8,
      @NonNull RadioButton t9, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buzClose = buzClose;
    this.buzMenu = buzMenu;
    this.buzPause = buzPause;
    this.buzSave = buzSave;
    this.buzSeek = buzSeek;
    this.buzTone = buzTone;
    this.buzValue = buzValue;
    this.ivImage = ivImage;
    this.t0 = t0;
    this.t1 = t1;
    this.t10 = t10;
    this.t11 = t11;
    this.t12 = t12;
    this.t13 = t13;
    this.t14 = t14;
    this.t15 = t15;
    this.t16 = t16;
    this.t17 = t17;
    this.t18 = t18;
    this.t19 = t19;
    this.t2 = t2;
    this.t20 = t20;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, which is also the object in buzMenu.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout root gets no LayoutParams from a
   * parent container.
   */
  @NonNull
  public static MenuBuzzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then
   * dereferenced to add the view.
   */
  @NonNull
  public static MenuBuzzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build LayoutParams that fit the parent
    // without attaching; attaching is done separately so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.menu_buzzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a missing id raises the same error here as in a
    // direct bind call.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout or the casts throw ClassCastException, and each found child
   * must have the declared type, because the generic lookup result is cast on assignment.
   */
  @NonNull
  public static MenuBuzzerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.buz_close;
      ImageView buzClose = ViewBindings.findChildViewById(rootView, id);
      if (buzClose == null) {
        break missingId;
      }

      // This cast runs after the buz_close check, so a root of the wrong type that also lacks
      // buz_close reports the missing id rather than a ClassCastException.
      LinearLayout buzMenu = (LinearLayout) rootView;

      id = R.id.buz_pause;
      ImageView buzPause = ViewBindings.findChildViewById(rootView, id);
      if (buzPause == null) {
        break missingId;
      }

      id = R.id.buz_save;
      Button buzSave = ViewBindings.findChildViewById(rootView, id);
      if (buzSave == null) {
        break missingId;
      }

      id = R.id.buz_seek;
      SeekBar buzSeek = ViewBindings.findChildViewById(rootView, id);
      if (buzSeek == null) {
        break missingId;
      }

      id = R.id.buz_tone;
      RadioGroup buzTone = ViewBindings.findChildViewById(rootView, id);
      if (buzTone == null) {
        break missingId;
      }

      id = R.id.buz_value;
      TextView buzValue = ViewBindings.findChildViewById(rootView, id);
      if (buzValue == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The RadioButton lookups follow the string order of the names, so t10 to t19 are checked
      // before t2; if t2 and t12 are both absent, the error names t12.
      id = R.id.t0;
      RadioButton t0 = ViewBindings.findChildViewById(rootView, id);
      if (t0 == null) {
        break missingId;
      }

      id = R.id.t1;
      RadioButton t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t10;
      RadioButton t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t11;
      RadioButton t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t12;
      RadioButton t12 = ViewBindings.findChildViewById(rootView, id);
      if (t12 == null) {
        break missingId;
      }

      id = R.id.t13;
      RadioButton t13 = ViewBindings.findChildViewById(rootView, id);
      if (t13 == null) {
        break missingId;
      }

      id = R.id.t14;
      RadioButton t14 = ViewBindings.findChildViewById(rootView, id);
      if (t14 == null) {
        break missingId;
      }

      id = R.id.t15;
      RadioButton t15 = ViewBindings.findChildViewById(rootView, id);
      if (t15 == null) {
        break missingId;
      }

      id = R.id.t16;
      RadioButton t16 = ViewBindings.findChildViewById(rootView, id);
      if (t16 == null) {
        break missingId;
      }

      id = R.id.t17;
      RadioButton t17 = ViewBindings.findChildViewById(rootView, id);
      if (t17 == null) {
        break missingId;
      }

      id = R.id.t18;
      RadioButton t18 = ViewBindings.findChildViewById(rootView, id);
      if (t18 == null) {
        break missingId;
      }

      id = R.id.t19;
      RadioButton t19 = ViewBindings.findChildViewById(rootView, id);
      if (t19 == null) {
        break missingId;
      }

      id = R.id.t2;
      RadioButton t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t20;
      RadioButton t20 = ViewBindings.findChildViewById(rootView, id);
      if (t20 == null) {
        break missingId;
      }

      id = R.id.t3;
      RadioButton t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      RadioButton t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      RadioButton t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      RadioButton t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      RadioButton t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      RadioButton t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      RadioButton t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView argument and is the same object as buzMenu.
      return new MenuBuzzerBinding((LinearLayout) rootView, buzClose, buzMenu, buzPause, buzSave,
          buzSeek, buzTone, buzValue, ivImage, t0, t1, t10, t11, t12, t13, t14, t15, t16, t17, t18,
          t19, t2, t20, t3, t4, t5, t6, t7, t8, t9, tvTitle);
    }
    // Converts the id of the failed lookup to its full resource name, such as
    // com.fennenia.fennenia:id/buz_seek when only the seek bar is missing, so the message points
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
