/*
 * Connects the activity_design_brain layout to typed fields. Either inflate method builds the view
 * tree from R.layout.activity_design_brain and passes its root to bind, which finds each required
 * child by id and hands them all to the private constructor. The order is fixed (inflate, then
 * bind, then construct), so an object exists only after every lookup has succeeded. bind stops at
 * the first id it cannot find and throws a NullPointerException naming that id, and it casts the
 * root to FrameLayout. An instance holds only final view references and sets no text, listeners or
 * adapters.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityDesignBrainBinding implements ViewBinding {
    /**
     * The view bind received, cast to FrameLayout and returned unchanged by getRoot; every other
     * field was found beneath it.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public view field is final and is set once by the constructor from a non-null lookup in
     * bind, so callers may use it without a null check.
     */
    @NonNull
    public final Button btClear;

    @NonNull
    public final Button btCode;

    @NonNull
    public final Button btReload;

    @NonNull
    public final Button btSave;

    @NonNull
    public final ImageView ivAudio;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBtRemote;

    /**
     * Held as an ImageView found under R.id.iv_c1; bind fails if that id is absent.
     */
    @NonNull
    public final ImageView ivC1;

    @NonNull
    public final ImageView ivC2;

    @NonNull
    public final ImageView ivClock;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCloseWireless;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivDeleteWireless;

    @NonNull
    public final ImageView ivDisplay;

    @NonNull
    public final ImageView ivIn1;

    @NonNull
    public final ImageView ivIn2;

    @NonNull
    public final ImageView ivIn3;

    @NonNull
    public final ImageView ivIotRemote;

    @NonNull
    public final ImageView ivIp;

    @NonNull
    public final ImageView ivIrRemote;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final ImageView ivOut5;

    @NonNull
    public final ImageView ivOut6;

    @NonNull
    public final ImageView ivOut7;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivSms;

    @NonNull
    public final ImageView ivTimer;

    @NonNull
    public final ImageView ivWirelessInput;

    /**
     * The LinearLayout fields are typed as LinearLayout, so the matching layout entries must be
     * LinearLayouts for the assignments in bind to succeed.
     */
    @NonNull
    public final LinearLayout llAdminFreeze;

    @NonNull
    public final LinearLayout llComponentMenu;

    @NonNull
    public final LinearLayout llLogo;

    @NonNull
    public final LinearLayout llMenu;

    @NonNull
    public final LinearLayout llNoInternet;

    @NonNull
    public final LinearLayout llWirelessMenu;

    /**
     * Typed as a LinearLayout, so only LinearLayout and View methods can be called on it without a
     * cast.
     */
    @NonNull
    public final LinearLayout progressGif;

    /**
     * Only the RecyclerView is found here; nothing in this class gives it an adapter or layout
     * manager, so it shows no items until code outside this class supplies them.
     */
    @NonNull
    public final RecyclerView rvAddComponents;

    @NonNull
    public final RecyclerView rvAddWireless;

    /**
     * The TextView fields are plain references; this class never reads or writes their text.
     */
    @NonNull
    public final TextView tvIn1;

    @NonNull
    public final TextView tvIn2;

    @NonNull
    public final TextView tvIn3;

    @NonNull
    public final TextView tvOut5;

    @NonNull
    public final TextView tvOut6;

    @NonNull
    public final TextView tvOut7;

    @NonNull
    public final TextView tvProTitle;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after all 45
     * lookups have returned non-null views.
     */
    private ActivityDesignBrainBinding(@NonNull FrameLayout rootView, @NonNull Button btClear,
            @NonNull Button btCode, @NonNull Button btReload, @NonNull Button btSave, @NonNull ImageView ivAudio,
            @NonNull ImageView ivBack, @NonNull ImageView ivBtRemote, @NonNull ImageView ivC1, @NonNull ImageView ivC2,
            @NonNull ImageView ivClock, @NonNull ImageView ivClose, @NonNull ImageView ivCloseWireless,
            @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWireless, @NonNull ImageView ivDisplay,
            @NonNull ImageView ivIn1, @NonNull ImageView ivIn2, @NonNull ImageView ivIn3,
            @NonNull ImageView ivIotRemote, @NonNull ImageView ivIp, @NonNull ImageView ivIrRemote,
            @NonNull ImageView ivMenu, @NonNull ImageView ivOut5, @NonNull ImageView ivOut6,
            @NonNull ImageView ivOut7, @NonNull ImageView ivRefresh, @NonNull ImageView ivSms,
            @NonNull ImageView ivTimer, @NonNull ImageView ivWirelessInput, @NonNull LinearLayout llAdminFreeze,
            @NonNull LinearLayout llComponentMenu, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
            @NonNull LinearLayout llNoInternet, @NonNull LinearLayout llWirelessMenu,
            @NonNull LinearLayout progressGif, @NonNull RecyclerView rvAddComponents,
            @NonNull RecyclerView rvAddWireless, @NonNull TextView tvIn1, @NonNull TextView tvIn2,
            @NonNull TextView tvIn3, @NonNull TextView tvOut5, @NonNull TextView tvOut6, @NonNull TextView tvOut7,
            @NonNull TextView tvProTitle) {
        // Plain assignments with no checks; the non-null guarantee on each field comes entirely
        // from the lookups in bind.
        this.rootView = rootView;
        this.btClear = btClear;
        this.btCode = btCode;
        this.btReload = btReload;
        this.btSave = btSave;
        this.ivAudio = ivAudio;
        this.ivBack = ivBack;
        this.ivBtRemote = ivBtRemote;
        this.ivC1 = ivC1;
        this.ivC2 = ivC2;
        this.ivClock = ivClock;
        this.ivClose = ivClose;
        this.ivCloseWireless = ivCloseWireless;
        this.ivDelete = ivDelete;
        this.ivDeleteWireless = ivDeleteWireless;
        this.ivDisplay = ivDisplay;
        this.ivIn1 = ivIn1;
        this.ivIn2 = ivIn2;
        this.ivIn3 = ivIn3;
        this.ivIotRemote = ivIotRemote;
        this.ivIp = ivIp;
        this.ivIrRemote = ivIrRemote;
        this.ivMenu = ivMenu;
        this.ivOut5 = ivOut5;
        this.ivOut6 = ivOut6;
        this.ivOut7 = ivOut7;
        this.ivRefresh = ivRefresh;
        this.ivSms = ivSms;
        this.ivTimer = ivTimer;
        this.ivWirelessInput = ivWirelessInput;
        this.llAdminFreeze = llAdminFreeze;
        this.llComponentMenu = llComponentMenu;
        this.llLogo = llLogo;
        this.llMenu = llMenu;
        this.llNoInternet = llNoInternet;
        this.llWirelessMenu = llWirelessMenu;
        this.progressGif = progressGif;
        this.rvAddComponents = rvAddComponents;
        this.rvAddWireless = rvAddWireless;
        this.tvIn1 = tvIn1;
        this.tvIn2 = tvIn2;
        this.tvIn3 = tvIn3;
        this.tvOut5 = tvOut5;
        this.tvOut6 = tvOut6;
        this.tvOut7 = tvOut7;
        this.tvProTitle = tvProTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same object on every call, so views added to it later are not reflected in
        // the typed fields, which are fixed at bind time.
        return rootView;
    }

    @NonNull
    public static ActivityDesignBrainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout parameters from a parent and
        // is attached nowhere; the caller must place getRoot() in a window or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDesignBrainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root rather
        // than the parent; a non-null parent still supplies layout parameters for that root.
        View root = inflater.inflate(R.layout.activity_design_brain, parent, false);
        // Attaching by hand here keeps root as the value bound below; with attachToParent true the
        // parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDesignBrainBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Every successful lookup falls through to the return at the end of this block; only a
        // break reaches the code after it, with id holding the id that failed.
        missingId: {
            // id is assigned before each lookup so that, whichever lookup fails first, the error
            // message below names exactly that id.
            id = R.id.bt_clear;
            // Lookups run in this fixed order, and only the first missing view is reported; if
            // both bt_code and iv_sms were absent, the message would name bt_code.
            Button btClear = ViewBindings.findChildViewById(rootView, id);
            if (btClear == null) {
                break missingId;
            }

            id = R.id.bt_code;
            Button btCode = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivAudio == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bt_remote;
            ImageView ivBtRemote = ViewBindings.findChildViewById(rootView, id);
            if (ivBtRemote == null) {
                break missingId;
            }

            id = R.id.iv_c1;
            ImageView ivC1 = ViewBindings.findChildViewById(rootView, id);
            if (ivC1 == null) {
                break missingId;
            }

            id = R.id.iv_c2;
            ImageView ivC2 = ViewBindings.findChildViewById(rootView, id);
            if (ivC2 == null) {
                break missingId;
            }

            id = R.id.iv_clock;
            ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
            if (ivClock == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_close_wireless;
            ImageView ivCloseWireless = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseWireless == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_wireless;
            ImageView ivDeleteWireless = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteWireless == null) {
                break missingId;
            }

            id = R.id.iv_display;
            ImageView ivDisplay = ViewBindings.findChildViewById(rootView, id);
            if (ivDisplay == null) {
                break missingId;
            }

            // Each local mirrors its id with underscores removed and following letters
            // capitalised, as iv_in_1 becomes ivIn1; keep the id, the local and the field aligned
            // when renaming.
            id = R.id.iv_in_1;
            ImageView ivIn1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIn1 == null) {
                break missingId;
            }

            id = R.id.iv_in_2;
            ImageView ivIn2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIn2 == null) {
                break missingId;
            }

            id = R.id.iv_in_3;
            ImageView ivIn3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIn3 == null) {
                break missingId;
            }

            id = R.id.iv_iot_remote;
            ImageView ivIotRemote = ViewBindings.findChildViewById(rootView, id);
            if (ivIotRemote == null) {
                break missingId;
            }

            id = R.id.iv_ip;
            ImageView ivIp = ViewBindings.findChildViewById(rootView, id);
            if (ivIp == null) {
                break missingId;
            }

            id = R.id.iv_ir_remote;
            ImageView ivIrRemote = ViewBindings.findChildViewById(rootView, id);
            if (ivIrRemote == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            // The ids here run iv_out_5, iv_out_6 and iv_out_7; each is a separate required
            // lookup, and no loop or count ties them together.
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

            id = R.id.iv_out_7;
            ImageView ivOut7 = ViewBindings.findChildViewById(rootView, id);
            if (ivOut7 == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_sms;
            ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
            if (ivSms == null) {
                break missingId;
            }

            id = R.id.iv_timer;
            ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
            if (ivTimer == null) {
                break missingId;
            }

            id = R.id.iv_wireless_input;
            ImageView ivWirelessInput = ViewBindings.findChildViewById(rootView, id);
            if (ivWirelessInput == null) {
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

            id = R.id.ll_wireless_menu;
            LinearLayout llWirelessMenu = ViewBindings.findChildViewById(rootView, id);
            if (llWirelessMenu == null) {
                break missingId;
            }

            // The type of the local sets the type the found view is assigned to, so if the layout
            // gave progress_gif a different view class, this assignment would fail with a cast
            // error, not the missing-view error.
            id = R.id.progress_gif;
            LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
            if (progressGif == null) {
                break missingId;
            }

            // Both RecyclerView lookups must succeed as well; an empty list is still a present
            // view, so only an absent id breaks out.
            id = R.id.rv_add_components;
            RecyclerView rvAddComponents = ViewBindings.findChildViewById(rootView, id);
            if (rvAddComponents == null) {
                break missingId;
            }

            id = R.id.rv_add_wireless;
            RecyclerView rvAddWireless = ViewBindings.findChildViewById(rootView, id);
            if (rvAddWireless == null) {
                break missingId;
            }

            id = R.id.tv_in_1;
            TextView tvIn1 = ViewBindings.findChildViewById(rootView, id);
            if (tvIn1 == null) {
                break missingId;
            }

            id = R.id.tv_in_2;
            TextView tvIn2 = ViewBindings.findChildViewById(rootView, id);
            if (tvIn2 == null) {
                break missingId;
            }

            id = R.id.tv_in_3;
            TextView tvIn3 = ViewBindings.findChildViewById(rootView, id);
            if (tvIn3 == null) {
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

            id = R.id.tv_out_7;
            TextView tvOut7 = ViewBindings.findChildViewById(rootView, id);
            if (tvOut7 == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the next statement proves every required id was
            // found.
            id = R.id.tv_pro_title;
            TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; because 25 of them
            // are ImageViews, swapping two of those would still compile but bind the wrong view to
            // each field. The FrameLayout cast throws ClassCastException if the root is another
            // ViewGroup.
            return new ActivityDesignBrainBinding((FrameLayout) rootView, btClear, btCode, btReload, btSave,
                    ivAudio, ivBack, ivBtRemote, ivC1, ivC2, ivClock, ivClose, ivCloseWireless, ivDelete,
                    ivDeleteWireless, ivDisplay, ivIn1, ivIn2, ivIn3, ivIotRemote, ivIp, ivIrRemote, ivMenu,
                    ivOut5, ivOut6, ivOut7, ivRefresh, ivSms, ivTimer, ivWirelessInput, llAdminFreeze,
                    llComponentMenu, llLogo, llMenu, llNoInternet, llWirelessMenu, progressGif, rvAddComponents,
                    rvAddWireless, tvIn1, tvIn2, tvIn3, tvOut5, tvOut6, tvOut7, tvProTitle);
        }
        // getResourceName gives the full name in the form package:type/entry, so a missing iv_sms
        // yields a name ending in id/iv_sms rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is raised at bind time rather than returning a partly filled object, so a
        // layout that lacks a required id fails when it is bound, before any field can be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
