/*
 * Binds the views of the activity_learning layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up every required child by ID, in declaration order, and creates the
 * object through the private constructor only after all of them are found. A missing view ends
 * binding with a NullPointerException naming its ID, so an instance never holds a null field. The
 * root must be a FrameLayout; it is stored as rootView and also exposed as main.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

/**
 * Instances are immutable. Every field is final and set once by the constructor, and an instance
 * can only be obtained through bind or one of the inflate overloads.
 */
public final class ActivityLearningBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and to main, so both fields refer
   * to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btShared1;

  @NonNull
  public final Button btShared2;

  @NonNull
  public final Button btShared3;

  /**
   * Typed as TextView rather than Button, so only TextView members are available. If the layout
   * uses a different widget type, the generic lookup in bind fails with a ClassCastException, so
   * the layout, this field and the lookup must change together.
   */
  @NonNull
  public final TextView btWatch;

  @NonNull
  public final TextView btWorkshop;

  @NonNull
  public final CardView cvCode1;

  @NonNull
  public final CardView cvCode2;

  @NonNull
  public final CardView cvCode3;

  @NonNull
  public final CardView cvQuiz1;

  @NonNull
  public final CardView cvQuiz2;

  @NonNull
  public final CardView cvQuiz3;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final CardView cvSubmitFinal;

  @NonNull
  public final CardView cvWorkshop;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final FrameLayout llChallengeSubmit;

  @NonNull
  public final FrameLayout llChallengeSubmitted;

  @NonNull
  public final LinearLayout llIdea;

  @NonNull
  public final LinearLayout llIdeaSubmitted;

  @NonNull
  public final LinearLayout llShared1;

  @NonNull
  public final LinearLayout llShared2;

  @NonNull
  public final LinearLayout llShared3;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvVideoTutorial;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvQuiz1;

  @NonNull
  public final TextView tvQuiz2;

  @NonNull
  public final TextView tvQuiz3;

  @NonNull
  public final TextView tvWorkshopTitle;

  /**
   * Private, so bind is the single path to an instance. It stores the arguments without checks and
   * relies on bind having already verified that each one is non-null.
   */
  private ActivityLearningBinding(@NonNull FrameLayout rootView, @NonNull Button btShared1,
      @NonNull Button btShared2, @NonNull Button btShared3, @NonNull TextView btWatch,
      @NonNull TextView btWorkshop, @NonNull CardView cvCode1, @NonNull CardView cvCode2,
      @NonNull CardView cvCode3, @NonNull CardView cvQuiz1, @NonNull CardView cvQuiz2,
      @NonNull CardView cvQuiz3, @NonNull CardView cvSubmit, @NonNull CardView cvSubmitFinal,
      @NonNull CardView cvWorkshop, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etTitle, @NonNull FrameLayout llChallengeSubmit,
      @NonNull FrameLayout llChallengeSubmitted, @NonNull LinearLayout llIdea,
      @NonNull LinearLayout llIdeaSubmitted, @NonNull LinearLayout llShared1,
      @NonNull LinearLayout llShared2, @NonNull LinearLayout llShared3, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvVideoTutorial,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvDescription, @NonNull TextView tvQuiz1, @NonNull TextView tvQuiz2,
      @NonNull TextView tvQuiz3, @NonNull TextView tvWorkshopTitle) {
    this.rootView = rootView;
    this.btShared1 = btShared1;
    this.btShared2 = btShared2;
    this.btShared3 = btShared3;
    this.btWatch = btWatch;
    this.btWorkshop = btWorkshop;
    this.cvCode1 = cvCode1;
    this.cvCode2 = cvCode2;
    this.cvCode3 = cvCode3;
    this.cvQuiz1 = cvQuiz1;
    this.cvQuiz2 = cvQuiz2;
    this.cvQuiz3 = cvQuiz3;
    this.cvSubmit = cvSubmit;
    this.cvSubmitFinal = cvSubmitFinal;
    this.cvWorkshop = cvWorkshop;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.llChallengeSubmit = llChallengeSubmit;
    this.llChallengeSubmitted = llChallengeSubmitted;
    this.llIdea = llIdea;
    this.llIdeaSubmitted = llIdeaSubmitted;
    this.llShared1 = llShared1;
    this.llShared2 = llShared2;
    this.llShared3 = llShared3;
    this.main = main;
    this.progressGif = progressGif;
    this.rvVideoTutorial = rvVideoTutorial;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvDescription = tvDescription;
    this.tvQuiz1 = tvQuiz1;
    this.tvQuiz2 = tvQuiz2;
    this.tvQuiz3 = tvQuiz3;
    this.tvWorkshopTitle = tvWorkshopTitle;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the layout root without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root is created without a parent, so it gets no
   * container-generated layout params and stays unattached.
   */
  @NonNull
  public static ActivityLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params for the root, and attaching is done here by
   * hand. A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching the root and from returning the parent
    // instead of it, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_learning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated activity_learning tree. If it is not a ViewGroup,
   * findChildViewById returns null on the very first lookup, and binding fails reporting
   * bt_shared_1.
   */
  @NonNull
  public static ActivityLearningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Each break jumps past the return to the error path. The code after this block therefore runs
    // only when a lookup has failed.
    missingId: {
      // id is assigned before every lookup, so after a break it names exactly the view that was
      // not found. The lookup order decides which ID is reported when several are absent: if both
      // bt_watch and cv_quiz_2 are gone, only bt_watch is named, because it is checked first.
      id = R.id.bt_shared_1;
      Button btShared1 = ViewBindings.findChildViewById(rootView, id);
      if (btShared1 == null) {
        break missingId;
      }

      id = R.id.bt_shared_2;
      Button btShared2 = ViewBindings.findChildViewById(rootView, id);
      if (btShared2 == null) {
        break missingId;
      }

      id = R.id.bt_shared_3;
      Button btShared3 = ViewBindings.findChildViewById(rootView, id);
      if (btShared3 == null) {
        break missingId;
      }

      id = R.id.bt_watch;
      TextView btWatch = ViewBindings.findChildViewById(rootView, id);
      if (btWatch == null) {
        break missingId;
      }

      id = R.id.bt_workshop;
      TextView btWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (btWorkshop == null) {
        break missingId;
      }

      id = R.id.cv_code_1;
      CardView cvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (cvCode1 == null) {
        break missingId;
      }

      id = R.id.cv_code_2;
      CardView cvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (cvCode2 == null) {
        break missingId;
      }

      id = R.id.cv_code_3;
      CardView cvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (cvCode3 == null) {
        break missingId;
      }

      id = R.id.cv_quiz_1;
      CardView cvQuiz1 = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz1 == null) {
        break missingId;
      }

      id = R.id.cv_quiz_2;
      CardView cvQuiz2 = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz2 == null) {
        break missingId;
      }

      id = R.id.cv_quiz_3;
      CardView cvQuiz3 = ViewBindings.findChildViewById(rootView, id);
      if (cvQuiz3 == null) {
        break missingId;
      }

      id = R.id.cv_submit;
      CardView cvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.cv_submit_final;
      CardView cvSubmitFinal = ViewBindings.findChildViewById(rootView, id);
      if (cvSubmitFinal == null) {
        break missingId;
      }

      id = R.id.cv_workshop;
      CardView cvWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkshop == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ll_challenge_submit;
      FrameLayout llChallengeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llChallengeSubmit == null) {
        break missingId;
      }

      id = R.id.ll_challenge_submitted;
      FrameLayout llChallengeSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (llChallengeSubmitted == null) {
        break missingId;
      }

      id = R.id.ll_idea;
      LinearLayout llIdea = ViewBindings.findChildViewById(rootView, id);
      if (llIdea == null) {
        break missingId;
      }

      id = R.id.ll_idea_submitted;
      LinearLayout llIdeaSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (llIdeaSubmitted == null) {
        break missingId;
      }

      id = R.id.ll_shared_1;
      LinearLayout llShared1 = ViewBindings.findChildViewById(rootView, id);
      if (llShared1 == null) {
        break missingId;
      }

      id = R.id.ll_shared_2;
      LinearLayout llShared2 = ViewBindings.findChildViewById(rootView, id);
      if (llShared2 == null) {
        break missingId;
      }

      id = R.id.ll_shared_3;
      LinearLayout llShared3 = ViewBindings.findChildViewById(rootView, id);
      if (llShared3 == null) {
        break missingId;
      }

      // findChildViewById only visits the root's descendants, so the root itself is taken by
      // casting. A root that is not a FrameLayout throws ClassCastException here, but only once
      // all the lookups before this point have succeeded.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_video_tutorial;
      RecyclerView rvVideoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoTutorial == null) {
        break missingId;
      }

      id = R.id.tv_code_1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_code_2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tv_code_3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_quiz_1;
      TextView tvQuiz1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz1 == null) {
        break missingId;
      }

      id = R.id.tv_quiz_2;
      TextView tvQuiz2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz2 == null) {
        break missingId;
      }

      id = R.id.tv_quiz_3;
      TextView tvQuiz3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz3 == null) {
        break missingId;
      }

      id = R.id.tv_workshop_title;
      TextView tvWorkshopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshopTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so the constructor never receives a null
      // argument.
      return new ActivityLearningBinding((FrameLayout) rootView, btShared1, btShared2, btShared3,
          btWatch, btWorkshop, cvCode1, cvCode2, cvCode3, cvQuiz1, cvQuiz2, cvQuiz3, cvSubmit,
          cvSubmitFinal, cvWorkshop, etDescription, etTitle, llChallengeSubmit, llChallengeSubmitted,
          llIdea, llIdeaSubmitted, llShared1, llShared2, llShared3, main, progressGif,
          rvVideoTutorial, tvCode1, tvCode2, tvCode3, tvDescription, tvQuiz1, tvQuiz2, tvQuiz3,
          tvWorkshopTitle);
    }
    // id still holds the ID from the failed lookup, so the message names it in package:type/entry
    // form. For example, it reads "com.fennenia.fennenia:id/bt_watch" when bt_watch is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind or inflate never need to
    // null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
