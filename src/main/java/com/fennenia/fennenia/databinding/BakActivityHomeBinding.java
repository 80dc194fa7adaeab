/*
 * Holds typed, non-null references to the views of the bak_activity_home layout, so callers can
 * reach each widget without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required id under the root in a fixed order. It stops
 * at the first id not found and throws with that resource's name; otherwise it hands every view to
 * the private constructor. The root must be a FrameLayout, and it is stored twice: as the value
 * getRoot returns and as the public main field.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fennenia.fennenia.R;

/**
 * Instances can only come from bind, because the constructor is private. Each public field is
 * final and set once, so the references never change after construction, although the views they
 * point to stay mutable and live in the caller's view hierarchy.
 */
public final class BakActivityHomeBinding implements ViewBinding {
  /**
   * Top of the bound tree and the value getRoot returns. bind casts the given view to FrameLayout,
   * so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field from here on is filled by bind from the matching lookup, such as adClose from
   * R.id.ad_close. Its declared type must be compatible with the view actually found under that
   * id.
   */
  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final Button adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final ImageView btFb;

  @NonNull
  public final ImageView btInsta;

  @NonNull
  public final Button btLearningSpace;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btLogout;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final Button btReload;

  @NonNull
  public final ImageView btSortDate;

  @NonNull
  public final ImageView btSortTitle;

  @NonNull
  public final Button btStart;

  @NonNull
  public final Button btViewAll;

  @NonNull
  public final Button btViewCommunity;

  /**
   * Typed as TextView rather than Button, as is btViewTerms below, so only TextView methods are
   * reachable through these fields.
   */
  @NonNull
  public final TextView btViewPrivacy;

  @NonNull
  public final TextView btViewTerms;

  @NonNull
  public final Button btViewWebsite;

  @NonNull
  public final ImageView btWp;

  @NonNull
  public final ImageView btYoutube;

  @NonNull
  public final CollapsingToolbarLayout collapseBar;

  @NonNull
  public final TextInputEditText etQuestion;

  @NonNull
  public final TextInputEditText etRef;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout etTitleLayout;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRocket;

  /**
   * Held as a CardView, the class bind casts the iv_whatsapp view to, so ImageView methods are not
   * available on it.
   */
  @NonNull
  public final CardView ivWhatsapp;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final LinearLayout llFirstProject;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout llProjectList;

  @NonNull
  public final LinearLayout llUnlock;

  /**
   * A ScrollView, not a LinearLayout, because the ll_unlock_view lookup in bind expects that
   * class.
   */
  @NonNull
  public final ScrollView llUnlockView;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it is the same object as
   * rootView and as the result of getRoot.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final RecyclerView rvBluetoothRemote;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final RecyclerView rvRobotics;

  @NonNull
  public final RecyclerView rvSensor;

  @NonNull
  public final RecyclerView rvTcode;

  @NonNull
  public final Spinner spQuestionType;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserMail;

  /**
   * Only stores its arguments and performs no lookups or checks of its own, so every non-null
   * guarantee on the fields comes from bind, which calls it only after all lookups succeed. The
   * argument order must match the call in bind one for one. Many neighbouring parameters share a
   * type, so a swap would still compile and silently wire the wrong view.
   */
  private BakActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull ImageView adImage, @NonNull LinearLayout adLayout, @NonNull Button adView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btClose, @NonNull Button btCreate,
      @NonNull ImageView btFb, @NonNull ImageView btInsta, @NonNull Button btLearningSpace,
      @NonNull Button btLogin, @NonNull Button btLogout, @NonNull Button btRegister,
      @NonNull Button btReload, @NonNull ImageView btSortDate, @NonNull ImageView btSortTitle,
      @NonNull Button btStart, @NonNull Button btViewAll, @NonNull Button btViewCommunity,
      @NonNull TextView btViewPrivacy, @NonNull TextView btViewTerms, @NonNull Button btViewWebsite,
      @NonNull ImageView btWp, @NonNull ImageView btYoutube,
      @NonNull CollapsingToolbarLayout collapseBar, @NonNull TextInputEditText etQuestion,
      @NonNull TextInputEditText etRef, @NonNull TextInputEditText etTitle,
      @NonNull TextInputLayout etTitleLayout, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivRocket, @NonNull CardView ivWhatsapp,
      @NonNull LinearLayout llFilterMenu, @NonNull LinearLayout llFirstProject,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llMenuContainer, @NonNull LinearLayout llNoInternet,
      @NonNull LinearLayout llProjectList, @NonNull LinearLayout llUnlock,
      @NonNull ScrollView llUnlockView, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvApp,
      @NonNull RecyclerView rvBluetoothRemote, @NonNull RecyclerView rvCourses,
      @NonNull RecyclerView rvProjectList, @NonNull RecyclerView rvRobotics,
      @NonNull RecyclerView rvSensor, @NonNull RecyclerView rvTcode,
      @NonNull Spinner spQuestionType, @NonNull TextView tvSortBy, @NonNull TextView tvUser,
      @NonNull TextView tvUserMail) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.btClose = btClose;
    this.btCreate = btCreate;
    this.btFb = btFb;
    this.btInsta = btInsta;
    this.btLearningSpace = btLearningSpace;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.btRegister = btRegister;
    this.btReload = btReload;
    this.btSortDate = btSortDate;
    this.btSortTitle = btSortTitle;
    this.btStart = btStart;
    this.btViewAll = btViewAll;
    this.btViewCommunity = btViewCommunity;
    this.btViewPrivacy = btViewPrivacy;
    this.btViewTerms = btViewTerms;
    this.btViewWebsite = btViewWebsite;
    this.btWp = btWp;
    this.btYoutube = btYoutube;
    this.collapseBar = collapseBar;
    this.etQuestion = etQuestion;
    this.etRef = etRef;
    this.etTitle = etTitle;
    this.etTitleLayout = etTitleLayout;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.ivRocket = ivRocket;
    this.ivWhatsapp = ivWhatsapp;
    this.llFilterMenu = llFilterMenu;
    this.llFirstProject = llFirstProject;
    this.llLogin = llLogin;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.llMenuContainer = llMenuContainer;
    this.llNoInternet = llNoInternet;
    this.llProjectList = llProjectList;
    this.llUnlock = llUnlock;
    this.llUnlockView = llUnlockView;
    this.main = main;
    this.progressGif = progressGif;
    this.rvApp = rvApp;
    this.rvBluetoothRemote = rvBluetoothRemote;
    this.rvCourses = rvCourses;
    this.rvProjectList = rvProjectList;
    this.rvRobotics = rvRobotics;
    this.rvSensor = rvSensor;
    this.rvTcode = rvTcode;
    this.spQuestionType = spQuestionType;
    this.tvSortBy = tvSortBy;
    this.tvUser = tvUser;
    this.tvUserMail = tvUserMail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The same FrameLayout object that the main field holds.
    return rootView;
  }

  @NonNull
  public static BakActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. It therefore never attaches the view,
    // and the root gets no layout params from a container; the caller must add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static BakActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent can still supply
    // layout params for the root. Attaching then happens at most once, in the step below, and the
    // value returned is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bak_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is missing the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Performs no inflation, so it also accepts a view inflated elsewhere, provided its tree holds
   * every required id and its top view is a FrameLayout.
   */
  @NonNull
  public static BakActivityHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    // The labelled block works as a forward jump. Every break leaves with id set to the lookup
    // that failed, and only a complete pass reaches the return inside.
    missingId: {
      id = R.id.ad_close;
      // ViewBindings.findChildViewById searches the root's children and their descendants and
      // yields null when none carries the id. The result is cast to the declared local type, so a
      // view of the wrong class throws a ClassCastException here instead of breaking out.
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        // The order of lookups decides what is reported. If ad_close is present but ad_image is
        // absent, this break leaves id equal to R.id.ad_image, and that name appears in the
        // exception.
        break missingId;
      }

      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_view;
      Button adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // This id is written as appBarLayout rather than in the underscore style of its neighbours,
      // and the field takes the same name unchanged.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_create;
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.bt_fb;
      ImageView btFb = ViewBindings.findChildViewById(rootView, id);
      if (btFb == null) {
        break missingId;
      }

      id = R.id.bt_insta;
      ImageView btInsta = ViewBindings.findChildViewById(rootView, id);
      if (btInsta == null) {
        break missingId;
      }

      id = R.id.bt_learning_space;
      Button btLearningSpace = ViewBindings.findChildViewById(rootView, id);
      if (btLearningSpace == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      Button btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.bt_sort_date;
      ImageView btSortDate = ViewBindings.findChildViewById(rootView, id);
      if (btSortDate == null) {
        break missingId;
      }

      id = R.id.bt_sort_title;
      ImageView btSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (btSortTitle == null) {
        break missingId;
      }

      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.bt_view_all;
      Button btViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btViewAll == null) {
        break missingId;
      }

      id = R.id.bt_view_community;
      Button btViewCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btViewCommunity == null) {
        break missingId;
      }

      id = R.id.bt_view_privacy;
      TextView btViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btViewPrivacy == null) {
        break missingId;
      }

      id = R.id.bt_view_terms;
      TextView btViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (btViewTerms == null) {
        break missingId;
      }

      id = R.id.bt_view_website;
      Button btViewWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btViewWebsite == null) {
        break missingId;
      }

      id = R.id.bt_wp;
      ImageView btWp = ViewBindings.findChildViewById(rootView, id);
      if (btWp == null) {
        break missingId;
      }

      id = R.id.bt_youtube;
      ImageView btYoutube = ViewBindings.findChildViewById(rootView, id);
      if (btYoutube == null) {
        break missingId;
      }

      id = R.id.collapse_bar;
      CollapsingToolbarLayout collapseBar = ViewBindings.findChildViewById(rootView, id);
      if (collapseBar == null) {
        break missingId;
      }

      id = R.id.et_question;
      TextInputEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.et_ref;
      TextInputEditText etRef = ViewBindings.findChildViewById(rootView, id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_title_layout;
      TextInputLayout etTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      // Unlike most lookups here, the view under iv_whatsapp is expected to be a CardView, so a
      // plain ImageView at this id would fail the cast.
      CardView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.ll_first_project;
      LinearLayout llFirstProject = ViewBindings.findChildViewById(rootView, id);
      if (llFirstProject == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.ll_project_list;
      LinearLayout llProjectList = ViewBindings.findChildViewById(rootView, id);
      if (llProjectList == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout llUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R.id.ll_unlock_view;
      // Expected to be a ScrollView, matching the field type.
      ScrollView llUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockView == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself, cast to FrameLayout. A root of another
      // class throws a ClassCastException here, but only when every lookup above has already
      // succeeded; otherwise the missing-id exception comes first.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_app;
      // The RecyclerView lookups from here on only locate the lists. No adapter or layout manager
      // is set in this class, so the caller has to attach both before any rows appear.
      RecyclerView rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_remote;
      RecyclerView rvBluetoothRemote = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothRemote == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.rv_robotics;
      RecyclerView rvRobotics = ViewBindings.findChildViewById(rootView, id);
      if (rvRobotics == null) {
        break missingId;
      }

      id = R.id.rv_sensor;
      RecyclerView rvSensor = ViewBindings.findChildViewById(rootView, id);
      if (rvSensor == null) {
        break missingId;
      }

      id = R.id.rv_tcode;
      RecyclerView rvTcode = ViewBindings.findChildViewById(rootView, id);
      if (rvTcode == null) {
        break missingId;
      }

      id = R.id.sp_question_type;
      // The Spinner is found but not populated here; its entries come from the layout or the
      // caller.
      Spinner spQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (spQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_mail;
      TextView tvUserMail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMail == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and main receive the same
      // FrameLayout.
      return new BakActivityHomeBinding((FrameLayout) rootView, adClose, adImage, adLayout, adView,
          appBarLayout, btClose, btCreate, btFb, btInsta, btLearningSpace, btLogin, btLogout,
          btRegister, btReload, btSortDate, btSortTitle, btStart, btViewAll, btViewCommunity,
          btViewPrivacy, btViewTerms, btViewWebsite, btWp, btYoutube, collapseBar, etQuestion,
          etRef, etTitle, etTitleLayout, ivMenu, ivRefresh, ivRocket, ivWhatsapp, llFilterMenu,
          llFirstProject, llLogin, llLogo, llMenu, llMenuContainer, llNoInternet, llProjectList,
          llUnlock, llUnlockView, main, progressGif, rvApp, rvBluetoothRemote, rvCourses,
          rvProjectList, rvRobotics, rvSensor, rvTcode, spQuestionType, tvSortBy, tvUser,
          tvUserMail);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, for example one ending in id/ad_image, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding is ever returned. Callers see either a fully populated instance
    // or this NullPointerException, which a handler catching only other exception types will not
    // intercept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
