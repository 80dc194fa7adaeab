/*
 * Binds one row_school row, keeping typed references to 22 views below its LinearLayout root:
 * eight ImageViews, one LinearLayout, one CardView and twelve TextViews. Either inflate overload
 * inflates row_school and calls bind. bind checks the 22 IDs one after another and builds an
 * instance only from a complete set, so code holding a RowSchoolBinding can use every field
 * without null checks. Any row_school layout must keep all 22 IDs with compatible view types, or
 * bind throws.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowSchoolBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The call, Wp and Ph views come in admin, principal and teacher triples; each of the nine is a
   * separate required view.
   */
  @NonNull
  public final ImageView ivCallAdmin;

  @NonNull
  public final ImageView ivCallPrincipal;

  @NonNull
  public final ImageView ivCallTeacher;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivWpAdmin;

  @NonNull
  public final ImageView ivWpPrincipal;

  @NonNull
  public final ImageView ivWpTeacher;

  /**
   * bind only requires that some descendant carries ll_more, not where it sits in the tree.
   */
  @NonNull
  public final LinearLayout llMore;

  /**
   * A CardView found below the root, not the root itself; the ID parentLayout is the same R.id
   * value that RowProjectGroupBinding looks up.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvComment;

  /**
   * tvLastVisit and tvLastVisitDate are distinct views with separate IDs, and both must exist.
   */
  @NonNull
  public final TextView tvLastVisit;

  @NonNull
  public final TextView tvLastVisitDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhAdmin;

  @NonNull
  public final TextView tvPhPrincipal;

  @NonNull
  public final TextView tvPhTeacher;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  /**
   * Parameter order must match the argument order in bind. Many parameters share the TextView or
   * ImageView type, so swapping two of them still compiles but wires the wrong views.
   */
  private RowSchoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCallAdmin,
      @NonNull ImageView ivCallPrincipal, @NonNull ImageView ivCallTeacher, @NonNull ImageView ivMap,
      @NonNull ImageView ivReport, @NonNull ImageView ivWpAdmin, @NonNull ImageView ivWpPrincipal,
      @NonNull ImageView ivWpTeacher, @NonNull LinearLayout llMore,
      @NonNull CardView parentLayout, @NonNull TextView tvClass, @NonNull TextView tvComment,
      @NonNull TextView tvLastVisit, @NonNull TextView tvLastVisitDate,
      @NonNull TextView tvLocation, @NonNull TextView tvPhAdmin, @NonNull TextView tvPhPrincipal,
      @NonNull TextView tvPhTeacher, @NonNull TextView tvStatus, @NonNull TextView tvStrength,
      @NonNull TextView tvTitle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivCallAdmin = ivCallAdmin;
    this.ivCallPrincipal = ivCallPrincipal;
    this.ivCallTeacher = ivCallTeacher;
    this.ivMap = ivMap;
    this.ivReport = ivReport;
    this.ivWpAdmin = ivWpAdmin;
    this.ivWpPrincipal = ivWpPrincipal;
    this.ivWpTeacher = ivWpTeacher;
    this.llMore = llMore;
    this.parentLayout = parentLayout;
    this.tvClass = tvClass;
    this.tvComment = tvComment;
    this.tvLastVisit = tvLastVisit;
    this.tvLastVisitDate = tvLastVisitDate;
    this.tvLocation = tvLocation;
    this.tvPhAdmin = tvPhAdmin;
    this.tvPhPrincipal = tvPhPrincipal;
    this.tvPhTeacher = tvPhTeacher;
    this.tvStatus = tvStatus;
    this.tvStrength = tvStrength;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's LayoutParams. Attaching stays false so inflate
    // returns the row root for bind, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.row_school, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSchoolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Labelled block: the first null lookup breaks out, leaving id at the ID that failed.
    missingId: {
      id = R.id.iv_call_admin;
      ImageView ivCallAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAdmin == null) {
        break missingId;
      }

      id = R.id.iv_call_principal;
      ImageView ivCallPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPrincipal == null) {
        break missingId;
      }

      id = R.id.iv_call_teacher;
      ImageView ivCallTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTeacher == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_wp_admin;
      ImageView ivWpAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivWpAdmin == null) {
        break missingId;
      }

      id = R.id.iv_wp_principal;
      ImageView ivWpPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (ivWpPrincipal == null) {
        break missingId;
      }

      id = R.id.iv_wp_teacher;
      ImageView ivWpTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivWpTeacher == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs around it, so the layout must use exactly
      // parentLayout for the lookup to match.
      id = R.id.parentLayout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_last_visit;
      TextView tvLastVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisit == null) {
        break missingId;
      }

      id = R.id.tv_last_visit_date;
      TextView tvLastVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_ph_admin;
      TextView tvPhAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhAdmin == null) {
        break missingId;
      }

      id = R.id.tv_ph_principal;
      TextView tvPhPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (tvPhPrincipal == null) {
        break missingId;
      }

      id = R.id.tv_ph_teacher;
      TextView tvPhTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvPhTeacher == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowSchoolBinding((LinearLayout) rootView, ivCallAdmin, ivCallPrincipal,
          ivCallTeacher, ivMap, ivReport, ivWpAdmin, ivWpPrincipal, ivWpTeacher, llMore,
          parentLayout, tvClass, tvComment, tvLastVisit, tvLastVisitDate, tvLocation, tvPhAdmin,
          tvPhPrincipal, tvPhTeacher, tvStatus, tvStrength, tvTitle, tvWeek);
    }
    // If tv_status is missing, for example, tv_strength, tv_title and tv_week are never looked up,
    // and the exception message names tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
