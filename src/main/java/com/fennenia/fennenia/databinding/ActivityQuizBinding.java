/*
 * Binds the activity_quiz layout: inflate or bind yields a binding whose views are all present, or
 * bind throws naming the first missing id. Unlike the other views, the root FrameLayout is also a
 * public field, main.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityQuizBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, made public. bind sets it from the root itself, not by an id
   * lookup.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final Button option1;

  @NonNull
  public final Button option2;

  @NonNull
  public final Button option3;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final TextView questionCounterTextView;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView timerTextView;

  private ActivityQuizBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull Button option1, @NonNull Button option2, @NonNull Button option3,
      @NonNull LinearLayout progressGif, @NonNull TextView questionCounterTextView,
      @NonNull TextView questionTextView, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.main = main;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.progressGif = progressGif;
    this.questionCounterTextView = questionCounterTextView;
    this.questionTextView = questionTextView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so the returned binding wraps this layout's root
    // rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuizBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, because the id lookups below search under
      // rootView. The cast throws ClassCastException before any lookup runs if rootView is not a
      // FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.option1;
      Button option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      Button option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      Button option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.questionCounterTextView;
      TextView questionCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionCounterTextView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      return new ActivityQuizBinding((FrameLayout) rootView, main, option1, option2, option3,
          progressGif, questionCounterTextView, questionTextView, timerTextView);
    }
    // id holds the lookup that failed. For example, when option1 exists but option2 does not, id
    // is R.id.option2, and progressGif through timerTextView are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
