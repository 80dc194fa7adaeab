/*
 * Gives typed access to the views of the activity_business_shop layout: buttons, sort and search
 * controls, product text inputs, a category spinner, a list and status panels. The inflate
 * overloads create the layout and forward its root to bind; code that already holds an inflated
 * root can call bind directly. bind resolves each required child by id in one fixed order and
 * stops at the first one that is missing. It throws an exception naming that id, and builds a
 * binding only when every lookup has succeeded. The root is a FrameLayout, held privately for
 * getRoot and also published as main.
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

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class ActivityBusinessShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCreateNew;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btReload;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ImageView btSortDate;

  @NonNull
  public final ImageView btSortTitle;

  @NonNull
  public final CardView cvSearch;

  /**
   * The four product fields are Material TextInputEditText views, so the layout must declare
   * exactly that class under each id. Otherwise the typed assignment in bind throws.
   */
  @NonNull
  public final TextInputEditText etProductDescription;

  @NonNull
  public final TextInputEditText etProductMrp;

  @NonNull
  public final TextInputEditText etProductSalePrice;

  @NonNull
  public final TextInputEditText etProductTitle;

  /**
   * Unlike the product inputs, the search field only needs to be some EditText, so a
   * TextInputEditText in the layout would also satisfy it.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final LinearLayout llNoInternet;

  /**
   * Not found by id. bind assigns the cast root here, so main and getRoot always return the same
   * view.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout menuProductEdit;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Private, so instances come only from bind. Its 26 arguments are the root followed by the views
   * in the same order as the fields.
   */
  private ActivityBusinessShopBinding(@NonNull FrameLayout rootView, @NonNull Button btCancel,
      @NonNull Button btCreateNew, @NonNull Button btDelete, @NonNull Button btReload,
      @NonNull Button btSave, @NonNull ImageView btSearch, @NonNull ImageView btSortDate,
      @NonNull ImageView btSortTitle, @NonNull CardView cvSearch,
      @NonNull TextInputEditText etProductDescription, @NonNull TextInputEditText etProductMrp,
      @NonNull TextInputEditText etProductSalePrice, @NonNull TextInputEditText etProductTitle,
      @NonNull EditText etSearch, @NonNull ImageView ivProductImage, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llFilterMenu, @NonNull LinearLayout llNoInternet,
      @NonNull FrameLayout main, @NonNull LinearLayout menuProductEdit,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvProjectList,
      @NonNull Spinner spCategory, @NonNull TextView tvPageTitle, @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCreateNew = btCreateNew;
    this.btDelete = btDelete;
    this.btReload = btReload;
    this.btSave = btSave;
    this.btSearch = btSearch;
    this.btSortDate = btSortDate;
    this.btSortTitle = btSortTitle;
    this.cvSearch = cvSearch;
    this.etProductDescription = etProductDescription;
    this.etProductMrp = etProductMrp;
    this.etProductSalePrice = etProductSalePrice;
    this.etProductTitle = etProductTitle;
    this.etSearch = etSearch;
    this.ivProductImage = ivProductImage;
    this.ivRefresh = ivRefresh;
    this.llFilterMenu = llFilterMenu;
    this.llNoInternet = llNoInternet;
    this.main = main;
    this.menuProductEdit = menuProductEdit;
    this.progressGif = progressGif;
    this.rvProjectList = rvProjectList;
    this.spCategory = spCategory;
    this.tvPageTitle = tvPageTitle;
    this.tvSortBy = tvSortBy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params. The manual addView below then attaches the view, and the method still returns a
    // binding for the new root. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_business_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block holds 24 lookups, and main is the only field filled by a cast instead. For
    // example, if only bt_save and tv_sort_by were absent, the block would break at the fifth
    // lookup and report bt_save, and tv_sort_by would never be checked.
    missingId: {
      id = R.id.bt_cancel;
      // The lookup is generic, and its result is cast to Button at this assignment. A view with
      // this id but of an unrelated class throws ClassCastException here rather than reaching the
      // missing-id path.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_create_new;
      Button btCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btCreateNew == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      Button btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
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

      id = R.id.bt_search;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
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

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.et_product_description;
      // The id can be present but hold a plain EditText. That view fails this assignment with
      // ClassCastException instead of being reported as missing.
      TextInputEditText etProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProductDescription == null) {
        break missingId;
      }

      id = R.id.et_product_mrp;
      TextInputEditText etProductMrp = ViewBindings.findChildViewById(rootView, id);
      if (etProductMrp == null) {
        break missingId;
      }

      id = R.id.et_product_sale_price;
      TextInputEditText etProductSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (etProductSalePrice == null) {
        break missingId;
      }

      id = R.id.et_product_title;
      TextInputEditText etProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (etProductTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout. This cast runs only after the first 16 lookups
      // succeed, so a wrong root type can surface as a missing-view error for an earlier id.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.menu_product_edit;
      LinearLayout menuProductEdit = ViewBindings.findChildViewById(rootView, id);
      if (menuProductEdit == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.sp_category;
      Spinner spCategory = ViewBindings.findChildViewById(rootView, id);
      if (spCategory == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again here. This is the same object already stored in
      // main, so rootView and main end up identical.
      return new ActivityBusinessShopBinding((FrameLayout) rootView, btCancel, btCreateNew,
          btDelete, btReload, btSave, btSearch, btSortDate, btSortTitle, cvSearch,
          etProductDescription, etProductMrp, etProductSalePrice, etProductTitle, etSearch,
          ivProductImage, ivRefresh, llFilterMenu, llNoInternet, main, menuProductEdit, progressGif,
          rvProjectList, spCategory, tvPageTitle, tvSortBy);
    }
    // Only a break reaches this point. getResourceName expands the integer id into its
    // package:type/name form, which makes the missing view identifiable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
