/*
 * Binds the views of the activity_design_book1 layout to typed fields, so callers can reach them
 * without repeated lookups. Control enters through an inflate overload, which builds the view tree
 * from the layout resource, or through bind, when a caller already holds that tree; both paths end
 * in bind. bind resolves every required child by id in a fixed order. Only when all are found does
 * it pass them to the private constructor, which stores them in final fields exposed alongside the
 * root from getRoot.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Holds one reference per required view plus the root; every field is final and set once by the
 * constructor, so a binding always reflects the tree it was built from.
 */
public final class ActivityDesignBook1Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is FrameLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final CardView btCode;

  @NonNull
  public final Button btReload;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuideN;

  @NonNull
  public final ImageView ivGuideP;

  @NonNull
  public final ImageView ivIn1;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivOut5;

  @NonNull
  public final ImageView ivOut6;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAdminFreeze;

  @NonNull
  public final LinearLayout llComponentMenu;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvAddComponents;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvIn1;

  @NonNull
  public final TextView tvOut5;

  @NonNull
  public final TextView tvOut6;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * arguments is null; the body only copies each argument into the field of the same name.
   */
  private ActivityDesignBook1Binding(@NonNull FrameLayout rootView, @NonNull Button btClear,
      @NonNull CardView btCode, @NonNull Button btReload, @NonNull Button btSave,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGuide, @NonNull ImageView ivGuideN, @NonNull ImageView ivGuideP,
      @NonNull ImageView ivIn1, @NonNull ImageView ivMenu, @NonNull ImageView ivOut5,
      @NonNull ImageView ivOut6, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llAdminFreeze, @NonNull LinearLayout llComponentMenu,
      @NonNull LinearLayout llGuide, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llNoInternet, @NonNull LinearLayout progressGif,
      @NonNull RecyclerView rvAddComponents, @NonNull TextView tvGuide,
      @NonNull TextView tvGuideTitle, @NonNull TextView tvIn1, @NonNull TextView tvOut5,
      @NonNull TextView tvOut6, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btCode = btCode;
    this.btReload = btReload;
    this.btSave = btSave;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivGuide = ivGuide;
    this.ivGuideN = ivGuideN;
    this.ivGuideP = ivGuideP;
    this.ivIn1 = ivIn1;
    this.ivMenu = ivMenu;
    this.ivOut5 = ivOut5;
    this.ivOut6 = ivOut6;
    this.ivRefresh = ivRefresh;
    this.llAdminFreeze = llAdminFreeze;
    this.llComponentMenu = llComponentMenu;
    this.llGuide = llGuide;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.llNoInternet = llNoInternet;
    this.progressGif = progressGif;
    this.rvAddComponents = rvAddComponents;
    this.tvGuide = tvGuide;
    this.tvGuideTitle = tvGuideTitle;
    this.tvIn1 = tvIn1;
    this.tvOut5 = tvOut5;
    this.tvOut6 = tvOut6;
    this.tvProTitle = tvProTitle;
  }

  /**
   * Returns the same view that was handed to bind, the top of the bound tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated detached and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityDesignBook1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must supply a non-null parent, since the code calls
   * addView on it.
   */
  @NonNull
  public static ActivityDesignBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; parent is still passed so the root receives layout parameters suited to it, and
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_design_book1, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null and throws
    // NullPointerException before any binding takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. It throws NullPointerException naming the first absent
   * id when a required child is missing, and ClassCastException if rootView is not a FrameLayout.
   */
  @NonNull
  public static ActivityDesignBook1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the failed
    // lookup, which the error message needs.
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor; reaching the block's
    // end means all 29 children were found.
    missingId: {
      // Lookups follow the constructor's parameter order. findChildViewById searches the
      // descendants of rootView and returns null when no view has the id; its result type is
      // inferred from the variable, so a view of another class under this id fails with
      // ClassCastException rather than null.
      id = R.id.bt_clear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_code;
      // Unlike the other bt_ ids, this one is looked up as a CardView, so btCode offers CardView
      // methods rather than Button ones.
      CardView btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide_n;
      ImageView ivGuideN = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideN == null) {
        break missingId;
      }

      id = R.id.iv_guide_p;
      ImageView ivGuideP = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideP == null) {
        break missingId;
      }

      id = R.id.iv_in_1;
      ImageView ivIn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIn1 == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_out_5;
      ImageView ivOut5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOut5 == null) {
        break missingId;
      }

      id = R.id.iv_out_6;
      ImageView ivOut6 = ViewBindings.findChildViewById(rootView, id);
      if (ivOut6 == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_admin_freeze;
      LinearLayout llAdminFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llAdminFreeze == null) {
        break missingId;
      }

      id = R.id.ll_component_menu;
      LinearLayout llComponentMenu = ViewBindings.findChildViewById(rootView, id);
      if (llComponentMenu == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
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

      id = R.id.ll_no_internet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_add_components;
      RecyclerView rvAddComponents = ViewBindings.findChildViewById(rootView, id);
      if (rvAddComponents == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_1;
      TextView tvIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIn1 == null) {
        break missingId;
      }

      id = R.id.tv_out_5;
      TextView tvOut5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut5 == null) {
        break missingId;
      }

      id = R.id.tv_out_6;
      TextView tvOut6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut6 == null) {
        break missingId;
      }

      // Last lookup; if it fails, id still holds R.id.tv_pro_title and that is the name reported.
      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast makes the root's class a requirement of
      // binding.
      return new ActivityDesignBook1Binding((FrameLayout) rootView, btClear, btCode, btReload,
          btSave, ivBack, ivClose, ivDelete, ivGuide, ivGuideN, ivGuideP, ivIn1, ivMenu, ivOut5,
          ivOut6, ivRefresh, llAdminFreeze, llComponentMenu, llGuide, llLogo, llMenu, llNoInternet,
          progressGif, rvAddComponents, tvGuide, tvGuideTitle, tvIn1, tvOut5, tvOut6, tvProTitle);
    }
    // Turns the numeric id into its full resource name, so a missing bt_clear yields "Missing
    // required view with ID: com.fennenia.fennenia:id/bt_clear"; only the first missing id is
    // reported, since later ones are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either throws here or returns a fully built object, callers can read every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
