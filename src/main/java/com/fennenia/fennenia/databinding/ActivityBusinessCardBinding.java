/*
 * Binds the activity_business_card layout. The inflate methods build or attach the view tree and
 * then pass it to bind, so bind is the one place where child views are found and checked. bind
 * looks up 45 child views by id, in a fixed order, inside a labeled block. The first null result
 * leaves the block with that view's id still in a local variable, and the id is turned into a
 * resource name for the thrown exception. The root must be a FrameLayout; it is returned by
 * getRoot and is also stored in the main field.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class ActivityBusinessCardBinding implements ViewBinding {
  /**
   * Inflated root of the layout. It is set once in the constructor and returned by getRoot, and it
   * is the same object as the main field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null once a binding exists, because bind calls the
   * constructor only after each lookup has succeeded. Callers can read these fields without null
   * checks.
   */
  @NonNull
  public final TextView btChangePhone;

  @NonNull
  public final TextView btChangeWhatsapp;

  @NonNull
  public final Button btChooseBody;

  @NonNull
  public final Button btChooseHeader;

  @NonNull
  public final ImageView btCloseWebview;

  @NonNull
  public final ImageView btPreview;

  @NonNull
  public final ImageView btSupport;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextInputEditText etAddressLine1;

  @NonNull
  public final TextInputEditText etAddressLine2;

  @NonNull
  public final TextInputEditText etAltPhone;

  @NonNull
  public final TextInputEditText etBusinessDescription;

  @NonNull
  public final TextInputEditText etBusinessPhone;

  @NonNull
  public final TextInputEditText etBusinessTitle;

  @NonNull
  public final TextInputEditText etContactPerson;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFacebook;

  @NonNull
  public final TextInputEditText etIconTitle;

  @NonNull
  public final TextInputEditText etInstagram;

  @NonNull
  public final TextInputEditText etLatitude;

  @NonNull
  public final TextInputEditText etLongDescription;

  @NonNull
  public final TextInputEditText etLongDescriptionTitle;

  @NonNull
  public final TextInputEditText etLongitude;

  @NonNull
  public final TextInputEditText etTwitter;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final TextInputEditText etWhatsappMessage;

  @NonNull
  public final TextInputEditText etWhatsappNumber;

  @NonNull
  public final TextInputEditText etYoutube;

  @NonNull
  public final ImageView imageViewBusinessLogo;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final LinearLayout llWebviewClick;

  /**
   * Not found by id: bind fills this field by casting the root itself, so it has no lookup or
   * missing-view check of its own.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final Button menuClose;

  @NonNull
  public final LinearLayout menuImagePicker;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final RecyclerView rvImageMenu;

  @NonNull
  public final ImageView selectedBackground;

  @NonNull
  public final ImageView selectedBody;

  @NonNull
  public final ImageView selectedHeader;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView tvImageMenuTitle;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvWebMessage;

  @NonNull
  public final WebView webPreview;

  /**
   * Private, so the only shown creation path is bind, which checks every looked-up view for null
   * first; the constructor only copies references. Several parameters share a type, so a reordered
   * argument in bind would still compile but would store views in the wrong fields.
   */
  private ActivityBusinessCardBinding(@NonNull FrameLayout rootView, @NonNull TextView btChangePhone,
      @NonNull TextView btChangeWhatsapp, @NonNull Button btChooseBody, @NonNull Button btChooseHeader,
      @NonNull ImageView btCloseWebview, @NonNull ImageView btPreview, @NonNull ImageView btSupport,
      @NonNull Button btnSubmit, @NonNull TextInputEditText etAddressLine1,
      @NonNull TextInputEditText etAddressLine2, @NonNull TextInputEditText etAltPhone,
      @NonNull TextInputEditText etBusinessDescription, @NonNull TextInputEditText etBusinessPhone,
      @NonNull TextInputEditText etBusinessTitle, @NonNull TextInputEditText etContactPerson,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFacebook,
      @NonNull TextInputEditText etIconTitle, @NonNull TextInputEditText etInstagram,
      @NonNull TextInputEditText etLatitude, @NonNull TextInputEditText etLongDescription,
      @NonNull TextInputEditText etLongDescriptionTitle, @NonNull TextInputEditText etLongitude,
      @NonNull TextInputEditText etTwitter, @NonNull TextInputEditText etWebsite,
      @NonNull TextInputEditText etWhatsappMessage, @NonNull TextInputEditText etWhatsappNumber,
      @NonNull TextInputEditText etYoutube, @NonNull ImageView imageViewBusinessLogo,
      @NonNull FrameLayout llWebview, @NonNull LinearLayout llWebviewClick,
      @NonNull FrameLayout main, @NonNull Button menuClose, @NonNull LinearLayout menuImagePicker,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView recyclerViewColors,
      @NonNull RecyclerView rvImageMenu, @NonNull ImageView selectedBackground,
      @NonNull ImageView selectedBody, @NonNull ImageView selectedHeader,
      @NonNull ImageView selectedImage, @NonNull TextView tvImageMenuTitle,
      @NonNull TextView tvLink, @NonNull TextView tvPageTitle, @NonNull TextView tvWebMessage,
      @NonNull WebView webPreview) {
    // bind passes the same root object twice, once for rootView here and once for main below.
    this.rootView = rootView;
    this.btChangePhone = btChangePhone;
    this.btChangeWhatsapp = btChangeWhatsapp;
    this.btChooseBody = btChooseBody;
    this.btChooseHeader = btChooseHeader;
    this.btCloseWebview = btCloseWebview;
    this.btPreview = btPreview;
    this.btSupport = btSupport;
    this.btnSubmit = btnSubmit;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etAltPhone = etAltPhone;
    this.etBusinessDescription = etBusinessDescription;
    this.etBusinessPhone = etBusinessPhone;
    this.etBusinessTitle = etBusinessTitle;
    this.etContactPerson = etContactPerson;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etIconTitle = etIconTitle;
    this.etInstagram = etInstagram;
    this.etLatitude = etLatitude;
    this.etLongDescription = etLongDescription;
    this.etLongDescriptionTitle = etLongDescriptionTitle;
    this.etLongitude = etLongitude;
    this.etTwitter = etTwitter;
    this.etWebsite = etWebsite;
    this.etWhatsappMessage = etWhatsappMessage;
    this.etWhatsappNumber = etWhatsappNumber;
    this.etYoutube = etYoutube;
    this.imageViewBusinessLogo = imageViewBusinessLogo;
    this.llWebview = llWebview;
    this.llWebviewClick = llWebviewClick;
    this.main = main;
    this.menuClose = menuClose;
    this.menuImagePicker = menuImagePicker;
    this.progressGif = progressGif;
    this.recyclerViewColors = recyclerViewColors;
    this.rvImageMenu = rvImageMenu;
    this.selectedBackground = selectedBackground;
    this.selectedBody = selectedBody;
    this.selectedHeader = selectedHeader;
    this.selectedImage = selectedImage;
    this.tvImageMenuTitle = tvImageMenuTitle;
    this.tvLink = tvLink;
    this.tvPageTitle = tvPageTitle;
    this.tvWebMessage = tvWebMessage;
    this.webPreview = webPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The
    // block's only normal exit is the return at its end, so reaching the code after the block
    // always means a lookup returned null.
    missingId: {
      id = R.id.bt_change_phone;
      // findChildViewById searches inside rootView and returns a generically typed result. A view
      // with this id but an unrelated class fails with ClassCastException on this assignment, not
      // with the missing-view message.
      TextView btChangePhone = ViewBindings.findChildViewById(rootView, id);
      if (btChangePhone == null) {
        break missingId;
      }

      // id is set before each lookup so that it names the view being searched for. If
      // bt_change_phone is found but bt_change_whatsapp is not, the break leaves id equal to
      // R.id.bt_change_whatsapp, and that name is reported.
      id = R.id.bt_change_whatsapp;
      TextView btChangeWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btChangeWhatsapp == null) {
        break missingId;
      }

      id = R.id.bt_choose_body;
      Button btChooseBody = ViewBindings.findChildViewById(rootView, id);
      if (btChooseBody == null) {
        break missingId;
      }

      id = R.id.bt_choose_header;
      Button btChooseHeader = ViewBindings.findChildViewById(rootView, id);
      if (btChooseHeader == null) {
        break missingId;
      }

      id = R.id.bt_close_webview;
      ImageView btCloseWebview = ViewBindings.findChildViewById(rootView, id);
      if (btCloseWebview == null) {
        break missingId;
      }

      id = R.id.bt_preview;
      ImageView btPreview = ViewBindings.findChildViewById(rootView, id);
      if (btPreview == null) {
        break missingId;
      }

      id = R.id.bt_support;
      ImageView btSupport = ViewBindings.findChildViewById(rootView, id);
      if (btSupport == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_address_line1;
      TextInputEditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.et_address_line2;
      TextInputEditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.et_alt_phone;
      TextInputEditText etAltPhone = ViewBindings.findChildViewById(rootView, id);
      if (etAltPhone == null) {
        break missingId;
      }

      id = R.id.et_business_description;
      TextInputEditText etBusinessDescription = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessDescription == null) {
        break missingId;
      }

      id = R.id.et_business_phone;
      TextInputEditText etBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessPhone == null) {
        break missingId;
      }

      id = R.id.et_business_title;
      TextInputEditText etBusinessTitle = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessTitle == null) {
        break missingId;
      }

      id = R.id.et_contact_person;
      TextInputEditText etContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_facebook;
      TextInputEditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.et_icon_title;
      TextInputEditText etIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (etIconTitle == null) {
        break missingId;
      }

      id = R.id.et_instagram;
      TextInputEditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.et_latitude;
      TextInputEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
      if (etLatitude == null) {
        break missingId;
      }

      id = R.id.et_long_description;
      TextInputEditText etLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (etLongDescription == null) {
        break missingId;
      }

      id = R.id.et_long_description_title;
      TextInputEditText etLongDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLongDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.et_longitude;
      TextInputEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
      if (etLongitude == null) {
        break missingId;
      }

      id = R.id.et_twitter;
      TextInputEditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.et_website;
      TextInputEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_message;
      TextInputEditText etWhatsappMessage = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappMessage == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_number;
      TextInputEditText etWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.et_youtube;
      TextInputEditText etYoutube = ViewBindings.findChildViewById(rootView, id);
      if (etYoutube == null) {
        break missingId;
      }

      id = R.id.image_view_business_logo;
      ImageView imageViewBusinessLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBusinessLogo == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      FrameLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.ll_webview_click;
      LinearLayout llWebviewClick = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewClick == null) {
        break missingId;
      }

      // main is the root itself, cast instead of looked up, so id is not changed here. A root that
      // is not a FrameLayout throws ClassCastException at this point, after the lookups above have
      // succeeded and before those below have run.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.menu_close;
      Button menuClose = ViewBindings.findChildViewById(rootView, id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.menu_image_picker;
      LinearLayout menuImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (menuImagePicker == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      // The R.id names follow the layout's ids as written, camelCase for some views and snake_case
      // for others, while every field uses camelCase.
      id = R.id.recyclerViewColors;
      RecyclerView recyclerViewColors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColors == null) {
        break missingId;
      }

      id = R.id.rv_image_menu;
      RecyclerView rvImageMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvImageMenu == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      ImageView selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      id = R.id.selectedBody;
      ImageView selectedBody = ViewBindings.findChildViewById(rootView, id);
      if (selectedBody == null) {
        break missingId;
      }

      id = R.id.selectedHeader;
      ImageView selectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectedHeader == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tv_image_menu_title;
      TextView tvImageMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_message;
      TextView tvWebMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebMessage == null) {
        break missingId;
      }

      id = R.id.web_preview;
      // Getting past this null check means all 45 lookups have succeeded and every local below is
      // non-null.
      WebView webPreview = ViewBindings.findChildViewById(rootView, id);
      if (webPreview == null) {
        break missingId;
      }

      // The root appears twice, once cast as rootView and once as main. The arguments must stay in
      // the constructor's parameter order.
      return new ActivityBusinessCardBinding((FrameLayout) rootView, btChangePhone,
          btChangeWhatsapp, btChooseBody, btChooseHeader, btCloseWebview, btPreview, btSupport,
          btnSubmit, etAddressLine1, etAddressLine2, etAltPhone, etBusinessDescription,
          etBusinessPhone, etBusinessTitle, etContactPerson, etEmail, etFacebook, etIconTitle,
          etInstagram, etLatitude, etLongDescription, etLongDescriptionTitle, etLongitude,
          etTwitter, etWebsite, etWhatsappMessage, etWhatsappNumber, etYoutube,
          imageViewBusinessLogo, llWebview, llWebviewClick, main, menuClose, menuImagePicker,
          progressGif, recyclerViewColors, rvImageMenu, selectedBackground, selectedBody,
          selectedHeader, selectedImage, tvImageMenuTitle, tvLink, tvPageTitle, tvWebMessage,
          webPreview);
    }
    // id still holds the constant assigned just before the failing lookup. getResourceName turns
    // it into a full name of the form package:id/entry, and it throws Resources.NotFoundException
    // if the root's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name. For example, a missing tv_link gives a message
    // ending in id/tv_link.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
