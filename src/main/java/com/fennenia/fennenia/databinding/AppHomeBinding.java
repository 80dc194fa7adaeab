/*
 * Holds typed references to the views of the app_home layout so calling code can reach them
 * without its own id lookups. A caller gets an instance from one of the two inflate methods, which
 * build the view tree from R.layout.app_home, or from bind when the tree already exists; both
 * inflate paths end in bind. bind looks up each required child by id in a fixed order, and only
 * when all are found does it pass them to the private constructor, which stores each one in a
 * final field. If any lookup fails, no instance is created and a NullPointerException naming the
 * first missing id is thrown instead. The root FrameLayout is kept as rootView, returned by
 * getRoot, and also exposed as the field main.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fennenia.fennenia.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Every field is final
 * and set once in the constructor, so an instance stays tied to one inflated tree; inflating again
 * yields a new instance with references to new views, while an older instance keeps pointing at
 * the old tree.
 */
public final class AppHomeBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot; it is the same object as the public field main,
   * because bind passes the root, cast to FrameLayout, in both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields hold views only: this class attaches no listeners, sets no text and changes no
   * visibility, so all behavior for these views is set up by whoever holds the binding.
   */
  @NonNull
  public final ImageView adClose;

  @NonNull
  public final TextView adCloseCount;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final Button adView;

  @NonNull
  public final AppBarLayout appBarLayout;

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
  public final Button btReload;

  @NonNull
  public final CardView btRename;

  @NonNull
  public final Button btViewCommunity;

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
  public final CardView cvBook1;

  @NonNull
  public final CardView cvBookCard;

  @NonNull
  public final CardView cvBot;

  @NonNull
  public final CardView cvBrainBoard;

  @NonNull
  public final CardView cvDownload;

  @NonNull
  public final CardView cvHealthCheck;

  @NonNull
  public final CardView cvLearningSpace;

  @NonNull
  public final CardView cvSetupWifi;

  @NonNull
  public final CardView cvShareIdea;

  @NonNull
  public final CardView cvUnlockApi;

  @NonNull
  public final EditText etMagicCode;

  /**
   * Typed as TextInputEditText, unlike etMagicCode, which is a plain EditText; the declared type
   * of each field must match, or be a supertype of, the class the layout uses for that id, since
   * bind assigns the lookup result straight to a variable of this type.
   */
  @NonNull
  public final TextInputEditText etMagicPhone;

  @NonNull
  public final TextInputEditText etQuestion;

  @NonNull
  public final ImageView ivKid;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRefreshApi;

  @NonNull
  public final ImageView ivRocket;

  /**
   * Declared as a CardView, so callers get CardView methods on it; the layout's view for
   * iv_whatsapp must be a CardView or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CardView ivWhatsapp;

  @NonNull
  public final LinearLayout llApiKey;

  @NonNull
  public final LinearLayout llFirstProject;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMagicCode;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMenuContainer;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final ImageView magicClose;

  @NonNull
  public final Button magicDownload;

  @NonNull
  public final ImageView magicShare;

  @NonNull
  public final TextView magicTitle;

  @NonNull
  public final Button magicWeblink;

  @NonNull
  public final Button magicYoutube;

  /**
   * Not found by id like the other fields: bind assigns the root itself here, so main and
   * getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it, so
   * a caller must attach them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final RecyclerView rvBluetoothRemote;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final RecyclerView rvRobotics;

  @NonNull
  public final RecyclerView rvSensor;

  @NonNull
  public final RecyclerView rvTcode;

  /**
   * This class sets no adapter, selection or listener on the spinner; a caller supplies them after
   * binding.
   */
  @NonNull
  public final Spinner spQuestionType;

  @NonNull
  public final TextView tvApiKey;

  @NonNull
  public final TextView tvApiType;

  @NonNull
  public final TextView tvApiUsage;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserMail;

  /**
   * Private so instances come only from bind, which has checked every argument for null before
   * calling it. Many parameters share a type, such as the ImageView and CardView ones, so swapping
   * two of the same type would still compile; the argument list in bind and this parameter list
   * must be kept in step by hand.
   */
  private AppHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView adClose,
      @NonNull TextView adCloseCount, @NonNull ImageView adImage, @NonNull LinearLayout adLayout,
      @NonNull Button adView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView btFb,
      @NonNull ImageView btInsta, @NonNull Button btLearningSpace, @NonNull Button btLogin,
      @NonNull Button btLogout, @NonNull Button btReload, @NonNull CardView btRename,
      @NonNull Button btViewCommunity, @NonNull TextView btViewPrivacy,
      @NonNull TextView btViewTerms, @NonNull Button btViewWebsite, @NonNull ImageView btWp,
      @NonNull ImageView btYoutube, @NonNull CollapsingToolbarLayout collapseBar,
      @NonNull CardView cvBook1, @NonNull CardView cvBookCard, @NonNull CardView cvBot,
      @NonNull CardView cvBrainBoard, @NonNull CardView cvDownload, @NonNull CardView cvHealthCheck,
      @NonNull CardView cvLearningSpace, @NonNull CardView cvSetupWifi,
      @NonNull CardView cvShareIdea, @NonNull CardView cvUnlockApi, @NonNull EditText etMagicCode,
      @NonNull TextInputEditText etMagicPhone, @NonNull TextInputEditText etQuestion,
      @NonNull ImageView ivKid, @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRefreshApi, @NonNull ImageView ivRocket, @NonNull CardView ivWhatsapp,
      @NonNull LinearLayout llApiKey, @NonNull LinearLayout llFirstProject,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMagicCode,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llMenuContainer,
      @NonNull LinearLayout llNoInternet, @NonNull ImageView magicClose,
      @NonNull Button magicDownload, @NonNull ImageView magicShare, @NonNull TextView magicTitle,
      @NonNull Button magicWeblink, @NonNull Button magicYoutube, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvApp,
      @NonNull RecyclerView rvBluetoothRemote, @NonNull RecyclerView rvCourses,
      @NonNull RecyclerView rvRobotics, @NonNull RecyclerView rvSensor,
      @NonNull RecyclerView rvTcode, @NonNull Spinner spQuestionType, @NonNull TextView tvApiKey,
      @NonNull TextView tvApiType, @NonNull TextView tvApiUsage, @NonNull TextView tvRenew,
      @NonNull TextView tvUser, @NonNull TextView tvUserMail) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adCloseCount = adCloseCount;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.btFb = btFb;
    this.btInsta = btInsta;
    this.btLearningSpace = btLearningSpace;
    this.btLogin = btLogin;
    this.btLogout = btLogout;
    this.btReload = btReload;
    this.btRename = btRename;
    this.btViewCommunity = btViewCommunity;
    this.btViewPrivacy = btViewPrivacy;
    this.btViewTerms = btViewTerms;
    this.btViewWebsite = btViewWebsite;
    this.btWp = btWp;
    this.btYoutube = btYoutube;
    this.collapseBar = collapseBar;
    this.cvBook1 = cvBook1;
    this.cvBookCard = cvBookCard;
    this.cvBot = cvBot;
    this.cvBrainBoard = cvBrainBoard;
    this.cvDownload = cvDownload;
    this.cvHealthCheck = cvHealthCheck;
    this.cvLearningSpace = cvLearningSpace;
    this.cvSetupWifi = cvSetupWifi;
    this.cvShareIdea = cvShareIdea;
    this.cvUnlockApi = cvUnlockApi;
    this.etMagicCode = etMagicCode;
    this.etMagicPhone = etMagicPhone;
    this.etQuestion = etQuestion;
    this.ivKid = ivKid;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.ivRefreshApi = ivRefreshApi;
    this.ivRocket = ivRocket;
    this.ivWhatsapp = ivWhatsapp;
    this.llApiKey = llApiKey;
    this.llFirstProject = llFirstProject;
    this.llLogin = llLogin;
    this.llLogo = llLogo;
    this.llMagicCode = llMagicCode;
    this.llMenu = llMenu;
    this.llMenuContainer = llMenuContainer;
    this.llNoInternet = llNoInternet;
    this.magicClose = magicClose;
    this.magicDownload = magicDownload;
    this.magicShare = magicShare;
    this.magicTitle = magicTitle;
    this.magicWeblink = magicWeblink;
    this.magicYoutube = magicYoutube;
    this.main = main;
    this.progressGif = progressGif;
    this.rvApp = rvApp;
    this.rvBluetoothRemote = rvBluetoothRemote;
    this.rvCourses = rvCourses;
    this.rvRobotics = rvRobotics;
    this.rvSensor = rvSensor;
    this.rvTcode = rvTcode;
    this.spQuestionType = spQuestionType;
    this.tvApiKey = tvApiKey;
    this.tvApiType = tvApiType;
    this.tvApiUsage = tvApiUsage;
    this.tvRenew = tvRenew;
    this.tvUser = tvUser;
    this.tvUserMail = tvUserMail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root of the bound tree, which is what a caller hands to its container, for
    // example to setContentView, after inflating.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
   * for example inflate(inflater) runs inflate(inflater, null, false) and returns a binding whose
   * root is detached until the caller adds it somewhere.
   */
  @NonNull
  public static AppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's layout params; when
   * attachToParent is true, parent must be non-null because it is dereferenced to add the root.
   */
  @NonNull
  public static AppHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, because
    // LayoutInflater.inflate returns the parent rather than the new root when it attaches; passing
    // false keeps root equal to the layout's own top view, which bind needs to cast to
    // FrameLayout.
    View root = inflater.inflate(R.layout.app_home, parent, false);
    // Adding after inflation places the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups in bind run whether or not the root was attached, so a layout lacking a required
    // id fails here with the exception from bind; if attachToParent was true, the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Use this when the tree was inflated elsewhere; rootView must be the root of an app_home layout
   * and a FrameLayout, since it is cast to FrameLayout both for main and for the constructor.
   * Every lookup searches the descendants of rootView, not rootView itself, which is why the root
   * is taken by cast rather than by id.
   */
  @NonNull
  public static AppHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block on null, so id
    // always names the view that failed; reaching the return inside the block means all lookups
    // succeeded and the code after the block never runs. The label shares its name with the String
    // declared after the block, which Java allows because labels live in their own namespace.
    missingId: {
      id = R.id.ad_close;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment; a
      // view of an unrelated class under this id would throw ClassCastException here rather than
      // yield null.
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      // Order decides only which id the error names: if ad_close is present but ad_close_count is
      // absent, id holds R.id.ad_close_count at the break, and the message names ad_close_count
      // even if later ids are missing too.
      id = R.id.ad_close_count;
      TextView adCloseCount = ViewBindings.findChildViewById(rootView, id);
      if (adCloseCount == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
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

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.bt_rename;
      CardView btRename = ViewBindings.findChildViewById(rootView, id);
      if (btRename == null) {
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

      id = R.id.cv_book1;
      CardView cvBook1 = ViewBindings.findChildViewById(rootView, id);
      if (cvBook1 == null) {
        break missingId;
      }

      id = R.id.cv_book_card;
      CardView cvBookCard = ViewBindings.findChildViewById(rootView, id);
      if (cvBookCard == null) {
        break missingId;
      }

      id = R.id.cv_bot;
      CardView cvBot = ViewBindings.findChildViewById(rootView, id);
      if (cvBot == null) {
        break missingId;
      }

      id = R.id.cv_brain_board;
      CardView cvBrainBoard = ViewBindings.findChildViewById(rootView, id);
      if (cvBrainBoard == null) {
        break missingId;
      }

      id = R.id.cv_download;
      CardView cvDownload = ViewBindings.findChildViewById(rootView, id);
      if (cvDownload == null) {
        break missingId;
      }

      id = R.id.cv_health_check;
      CardView cvHealthCheck = ViewBindings.findChildViewById(rootView, id);
      if (cvHealthCheck == null) {
        break missingId;
      }

      id = R.id.cv_learning_space;
      CardView cvLearningSpace = ViewBindings.findChildViewById(rootView, id);
      if (cvLearningSpace == null) {
        break missingId;
      }

      id = R.id.cv_setup_wifi;
      CardView cvSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (cvSetupWifi == null) {
        break missingId;
      }

      id = R.id.cv_share_idea;
      CardView cvShareIdea = ViewBindings.findChildViewById(rootView, id);
      if (cvShareIdea == null) {
        break missingId;
      }

      id = R.id.cv_unlock_api;
      CardView cvUnlockApi = ViewBindings.findChildViewById(rootView, id);
      if (cvUnlockApi == null) {
        break missingId;
      }

      id = R.id.et_magic_code;
      EditText etMagicCode = ViewBindings.findChildViewById(rootView, id);
      if (etMagicCode == null) {
        break missingId;
      }

      id = R.id.et_magic_phone;
      TextInputEditText etMagicPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMagicPhone == null) {
        break missingId;
      }

      id = R.id.et_question;
      TextInputEditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.iv_kid;
      ImageView ivKid = ViewBindings.findChildViewById(rootView, id);
      if (ivKid == null) {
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

      id = R.id.iv_refresh_api;
      ImageView ivRefreshApi = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshApi == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      CardView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_api_key;
      LinearLayout llApiKey = ViewBindings.findChildViewById(rootView, id);
      if (llApiKey == null) {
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

      id = R.id.ll_magic_code;
      LinearLayout llMagicCode = ViewBindings.findChildViewById(rootView, id);
      if (llMagicCode == null) {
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

      id = R.id.magic_close;
      ImageView magicClose = ViewBindings.findChildViewById(rootView, id);
      if (magicClose == null) {
        break missingId;
      }

      id = R.id.magic_download;
      Button magicDownload = ViewBindings.findChildViewById(rootView, id);
      if (magicDownload == null) {
        break missingId;
      }

      id = R.id.magic_share;
      ImageView magicShare = ViewBindings.findChildViewById(rootView, id);
      if (magicShare == null) {
        break missingId;
      }

      id = R.id.magic_title;
      TextView magicTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicTitle == null) {
        break missingId;
      }

      id = R.id.magic_weblink;
      Button magicWeblink = ViewBindings.findChildViewById(rootView, id);
      if (magicWeblink == null) {
        break missingId;
      }

      id = R.id.magic_youtube;
      Button magicYoutube = ViewBindings.findChildViewById(rootView, id);
      if (magicYoutube == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id, because lookups cover only descendants; this
      // step cannot break out with null since rootView is non-null, but a root that is not a
      // FrameLayout throws ClassCastException here. It sits between the magic_youtube and
      // progress_gif lookups, matching main's place in the constructor's argument order.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_app;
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
      Spinner spQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (spQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_api_key;
      TextView tvApiKey = ViewBindings.findChildViewById(rootView, id);
      if (tvApiKey == null) {
        break missingId;
      }

      id = R.id.tv_api_type;
      TextView tvApiType = ViewBindings.findChildViewById(rootView, id);
      if (tvApiType == null) {
        break missingId;
      }

      id = R.id.tv_api_usage;
      TextView tvApiUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvApiUsage == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Once this last check passes, all 67 looked-up views and the root are non-null, which is
      // what lets every field carry @NonNull.
      id = R.id.tv_user_mail;
      TextView tvUserMail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMail == null) {
        break missingId;
      }

      // Argument order must match the constructor parameter order exactly; the cast rootView and
      // main are the same object, passed once as the root and once in main's slot.
      return new AppHomeBinding((FrameLayout) rootView, adClose, adCloseCount, adImage, adLayout,
          adView, appBarLayout, btFb, btInsta, btLearningSpace, btLogin, btLogout, btReload,
          btRename, btViewCommunity, btViewPrivacy, btViewTerms, btViewWebsite, btWp, btYoutube,
          collapseBar, cvBook1, cvBookCard, cvBot, cvBrainBoard, cvDownload, cvHealthCheck,
          cvLearningSpace, cvSetupWifi, cvShareIdea, cvUnlockApi, etMagicCode, etMagicPhone,
          etQuestion, ivKid, ivMenu, ivRefresh, ivRefreshApi, ivRocket, ivWhatsapp, llApiKey,
          llFirstProject, llLogin, llLogo, llMagicCode, llMenu, llMenuContainer, llNoInternet,
          magicClose, magicDownload, magicShare, magicTitle, magicWeblink, magicYoutube, main,
          progressGif, rvApp, rvBluetoothRemote, rvCourses, rvRobotics, rvSensor, rvTcode,
          spQuestionType, tvApiKey, tvApiType, tvApiUsage, tvRenew, tvUser, tvUserMail);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.fennenia.fennenia:id/ad_close", so the message is readable. The id always comes
    // from R.id, so a name exists for it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and both inflate methods fail at once with a
    // readable message, for example "Missing required view with ID:
    // com.fennenia.fennenia:id/ad_close_count" in the case traced above, and a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
