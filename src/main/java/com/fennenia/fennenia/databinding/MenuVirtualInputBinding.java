/*
 * Wraps the inflated menu_virtual_input layout so callers get typed references to its buttons,
 * text views and list instead of repeated id lookups. Both inflate methods inflate the layout and
 * then pass the root to bind, which looks up each required child in a fixed order and builds the
 * binding only if all of them are found. If a child is missing, bind throws a NullPointerException
 * naming the missing resource. The menuVirtualInput field is not looked up; it is the root
 * LinearLayout itself, so the layout's root must be a LinearLayout.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Instances are immutable holders: every field is final and set once by the private constructor,
 * so a binding stays tied to the view tree it was built from.
 */
public final class MenuVirtualInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddClock;

  @NonNull
  public final Button btC1Equal;

  @NonNull
  public final Button btC1Greater;

  @NonNull
  public final Button btC1Less;

  @NonNull
  public final Button btC2Equal;

  @NonNull
  public final Button btC2Greater;

  @NonNull
  public final Button btC2Less;

  @NonNull
  public final Button btCloseVirtualMenu;

  @NonNull
  public final Button btTEqual;

  @NonNull
  public final Button btTGreater;

  @NonNull
  public final Button btTLess;

  @NonNull
  public final TextView etC1;

  @NonNull
  public final TextView etC2;

  @NonNull
  public final TextView etClock;

  @NonNull
  public final TextView etTimer;

  @NonNull
  public final LinearLayout menuVirtualInput;

  @NonNull
  public final RecyclerView rvAddedVirtualCondition;

  /**
   * Private so that bind is the one way to create an instance, which guarantees every argument has
   * already passed its null check.
   */
  private MenuVirtualInputBinding(@NonNull LinearLayout rootView, @NonNull Button btAddClock,
      @NonNull Button btC1Equal, @NonNull Button btC1Greater, @NonNull Button btC1Less,
      @NonNull Button btC2Equal, @NonNull Button btC2Greater, @NonNull Button btC2Less,
      @NonNull Button btCloseVirtualMenu, @NonNull Button btTEqual, @NonNull Button btTGreater,
      @NonNull Button btTLess, @NonNull TextView etC1, @NonNull TextView etC2,
      @NonNull TextView etClock, @NonNull TextView etTimer, @NonNull LinearLayout menuVirtualInput,
      @NonNull RecyclerView rvAddedVirtualCondition) {
    this.rootView = rootView;
    this.btAddClock = btAddClock;
    this.btC1Equal = btC1Equal;
    this.btC1Greater = btC1Greater;
    this.btC1Less = btC1Less;
    this.btC2Equal = btC2Equal;
    this.btC2Greater = btC2Greater;
    this.btC2Less = btC2Less;
    this.btCloseVirtualMenu = btCloseVirtualMenu;
    this.btTEqual = btTEqual;
    this.btTGreater = btTGreater;
    this.btTLess = btTLess;
    this.etC1 = etC1;
    this.etC2 = etC2;
    this.etClock = etClock;
    this.etTimer = etTimer;
    this.menuVirtualInput = menuVirtualInput;
    this.rvAddedVirtualCondition = rvAddedVirtualCondition;
  }

  /**
   * Returns the same LinearLayout that bind received, which callers pass to setContentView or add
   * to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static MenuVirtualInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching layout params, with
   * attachment left false; the root is then added by hand. Passing attachToParent true with a null
   * parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static MenuVirtualInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_virtual_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException if rootView is not a LinearLayout, and a NullPointerException if
   * any required child id is absent.
   */
  @NonNull
  public static MenuVirtualInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can report it. Lookups run in field order, so with several children
    // missing the first one checked is reported.
    missingId: {
      id = R.id.bt_add_clock;
      Button btAddClock = ViewBindings.findChildViewById(rootView, id);
      if (btAddClock == null) {
        break missingId;
      }

      id = R.id.bt_c1_equal;
      Button btC1Equal = ViewBindings.findChildViewById(rootView, id);
      if (btC1Equal == null) {
        break missingId;
      }

      id = R.id.bt_c1_greater;
      Button btC1Greater = ViewBindings.findChildViewById(rootView, id);
      if (btC1Greater == null) {
        break missingId;
      }

      id = R.id.bt_c1_less;
      Button btC1Less = ViewBindings.findChildViewById(rootView, id);
      if (btC1Less == null) {
        break missingId;
      }

      id = R.id.bt_c2_equal;
      Button btC2Equal = ViewBindings.findChildViewById(rootView, id);
      if (btC2Equal == null) {
        break missingId;
      }

      id = R.id.bt_c2_greater;
      Button btC2Greater = ViewBindings.findChildViewById(rootView, id);
      if (btC2Greater == null) {
        break missingId;
      }

      id = R.id.bt_c2_less;
      Button btC2Less = ViewBindings.findChildViewById(rootView, id);
      if (btC2Less == null) {
        break missingId;
      }

      id = R.id.bt_close_virtual_menu;
      Button btCloseVirtualMenu = ViewBindings.findChildViewById(rootView, id);
      if (btCloseVirtualMenu == null) {
        break missingId;
      }

      id = R.id.bt_t_equal;
      Button btTEqual = ViewBindings.findChildViewById(rootView, id);
      if (btTEqual == null) {
        break missingId;
      }

      id = R.id.bt_t_greater;
      Button btTGreater = ViewBindings.findChildViewById(rootView, id);
      if (btTGreater == null) {
        break missingId;
      }

      id = R.id.bt_t_less;
      Button btTLess = ViewBindings.findChildViewById(rootView, id);
      if (btTLess == null) {
        break missingId;
      }

      id = R.id.et_c1;
      TextView etC1 = ViewBindings.findChildViewById(rootView, id);
      if (etC1 == null) {
        break missingId;
      }

      id = R.id.et_c2;
      TextView etC2 = ViewBindings.findChildViewById(rootView, id);
      if (etC2 == null) {
        break missingId;
      }

      id = R.id.et_clock;
      TextView etClock = ViewBindings.findChildViewById(rootView, id);
      if (etClock == null) {
        break missingId;
      }

      id = R.id.et_timer;
      TextView etTimer = ViewBindings.findChildViewById(rootView, id);
      if (etTimer == null) {
        break missingId;
      }

      // The root is not searched for by id; it is reused directly. A root of another type fails
      // here only after the fourteen lookups above have succeeded.
      LinearLayout menuVirtualInput = (LinearLayout) rootView;

      id = R.id.rv_added_virtual_condition;
      RecyclerView rvAddedVirtualCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedVirtualCondition == null) {
        break missingId;
      }

      // rootView and menuVirtualInput receive the same object, so getRoot() and menuVirtualInput
      // refer to one view.
      return new MenuVirtualInputBinding((LinearLayout) rootView, btAddClock, btC1Equal,
          btC1Greater, btC1Less, btC2Equal, btC2Greater, btC2Less, btCloseVirtualMenu, btTEqual,
          btTGreater, btTLess, etC1, etC2, etClock, etTimer, menuVirtualInput, rvAddedVirtualCondition);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // bt_c1_equal is reported by that resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
