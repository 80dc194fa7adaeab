/*
 * Holds typed references to the views of the activity_nick_name layout: a CardView, an EditText, a
 * LinearLayout and the FrameLayout root. Both inflate methods end in bind. bind looks up the two
 * child ids and progress_gif beneath the root and passes them to the private constructor. A
 * missing id stops construction with a NullPointerException naming it.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btUpdateNickname;

  @NonNull
  public final EditText etNickName;

  /**
   * Refers to the same FrameLayout as rootView, so this field and getRoot return one object.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  private ActivityNickNameBinding(@NonNull FrameLayout rootView, @NonNull CardView btUpdateNickname,
      @NonNull EditText etNickName, @NonNull FrameLayout main, @NonNull LinearLayout progressGif) {
    this.rootView = rootView;
    this.btUpdateNickname = btUpdateNickname;
    this.etNickName = etNickName;
    this.main = main;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_update_nickname;
      CardView btUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateNickname == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself, so this step has no break; the cast
      // throws ClassCastException if the root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      return new ActivityNickNameBinding((FrameLayout) rootView, btUpdateNickname, etNickName, main,
          progressGif);
    }
    // id holds the first lookup that returned null, checked in the order bt_update_nickname,
    // et_nick_name, progress_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
