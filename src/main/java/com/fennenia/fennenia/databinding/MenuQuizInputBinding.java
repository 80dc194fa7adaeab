/*
 * Inflates or binds the menu_quiz_input layout and keeps typed references to its views, so callers
 * use fields instead of looking up ids. Both inflate overloads end in bind, which looks up each
 * required child by id and throws if one is absent. Otherwise bind hands all the views to the
 * private constructor. The root LinearLayout is held twice, as the result of getRoot and as
 * quizMenu.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuQuizInputBinding implements ViewBinding {
  /**
   * The view getRoot returns: the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton mA1;

  @NonNull
  public final RadioButton mA2;

  @NonNull
  public final RadioButton mRandom;

  @NonNull
  public final RadioButton mS1;

  @NonNull
  public final RadioButton mS2;

  @NonNull
  public final ImageView quizClose;

  @NonNull
  public final ImageView quizDelete;

  /**
   * The same object as rootView, taken from the root itself rather than found by a child lookup.
   */
  @NonNull
  public final LinearLayout quizMenu;

  @NonNull
  public final RadioGroup quizRadio;

  @NonNull
  public final Button quizSave;

  /**
   * Private, so the only caller is bind, which reaches it only after every lookup has returned a
   * non-null view.
   */
  private MenuQuizInputBinding(@NonNull LinearLayout rootView, @NonNull RadioButton mA1,
      @NonNull RadioButton mA2, @NonNull RadioButton mRandom, @NonNull RadioButton mS1,
      @NonNull RadioButton mS2, @NonNull ImageView quizClose, @NonNull ImageView quizDelete,
      @NonNull LinearLayout quizMenu, @NonNull RadioGroup quizRadio, @NonNull Button quizSave) {
    this.rootView = rootView;
    this.mA1 = mA1;
    this.mA2 = mA2;
    this.mRandom = mRandom;
    this.mS1 = mS1;
    this.mS2 = mS2;
    this.quizClose = quizClose;
    this.quizDelete = quizDelete;
    this.quizMenu = quizMenu;
    this.quizRadio = quizRadio;
    this.quizSave = quizSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static MenuQuizInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuQuizInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the step below, hence false here.
    View root = inflater.inflate(R.layout.menu_quiz_input, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuQuizInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups follow the fields' alphabetical order. If m_a_1 and m_a_2 are found but m_random is
    // absent, id still holds R.id.m_random at the break, and that id is the one reported.
    missingId: {
      id = R.id.m_a_1;
      RadioButton mA1 = ViewBindings.findChildViewById(rootView, id);
      if (mA1 == null) {
        break missingId;
      }

      id = R.id.m_a_2;
      RadioButton mA2 = ViewBindings.findChildViewById(rootView, id);
      if (mA2 == null) {
        break missingId;
      }

      id = R.id.m_random;
      RadioButton mRandom = ViewBindings.findChildViewById(rootView, id);
      if (mRandom == null) {
        break missingId;
      }

      id = R.id.m_s_1;
      RadioButton mS1 = ViewBindings.findChildViewById(rootView, id);
      if (mS1 == null) {
        break missingId;
      }

      id = R.id.m_s_2;
      RadioButton mS2 = ViewBindings.findChildViewById(rootView, id);
      if (mS2 == null) {
        break missingId;
      }

      id = R.id.quiz_close;
      ImageView quizClose = ViewBindings.findChildViewById(rootView, id);
      if (quizClose == null) {
        break missingId;
      }

      id = R.id.quiz_delete;
      ImageView quizDelete = ViewBindings.findChildViewById(rootView, id);
      if (quizDelete == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout quizMenu = (LinearLayout) rootView;

      id = R.id.quiz_radio;
      RadioGroup quizRadio = ViewBindings.findChildViewById(rootView, id);
      if (quizRadio == null) {
        break missingId;
      }

      id = R.id.quiz_save;
      Button quizSave = ViewBindings.findChildViewById(rootView, id);
      if (quizSave == null) {
        break missingId;
      }

      return new MenuQuizInputBinding((LinearLayout) rootView, mA1, mA2, mRandom, mS1, mS2,
          quizClose, quizDelete, quizMenu, quizRadio, quizSave);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
