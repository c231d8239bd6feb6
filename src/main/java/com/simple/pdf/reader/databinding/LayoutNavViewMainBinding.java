/*
 * Binds the main navigation menu layout, a LinearLayout root with twenty required children: four
 * image views, two ConstraintLayout containers, nine LinearLayout menu rows and five TextViews.
 * Callers reach it through either inflate overload or through bind on a view that is already
 * inflated. Every path ends in bind, which looks up each child by id in a fixed order and builds
 * the binding through the private constructor only when none is missing. The first absent id stops
 * the lookups and is reported by resource name in a NullPointerException, so the layout and this
 * class must keep the same ids.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.simple.pdf.reader.R;

public final class LayoutNavViewMainBinding implements ViewBinding {
    /**
     * Stored privately and exposed only through getRoot, typed as LinearLayout; bind never looks
     * the root up by id, only casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * AppCompatImageView rather than a plain ImageView; the view under imv_nav_reader must be that
     * class or a subclass, or the lookup's implicit cast fails.
     */
    @NonNull
    public final AppCompatImageView imvNavReader;

    @NonNull
    public final ImageView imvPremium;

    @NonNull
    public final ImageView ivGoPremium;

    /**
     * A ShapeableImageView from the Material library, so callers can use its shape methods without
     * casting; the layout must declare that class under iv_language.
     */
    @NonNull
    public final ShapeableImageView ivLanguage;

    /**
     * layoutTest and llGoToPremium are both ConstraintLayouts, unlike the LinearLayout menu rows
     * that follow; changing their type in the layout means changing it here too.
     */
    @NonNull
    public final ConstraintLayout layoutTest;

    @NonNull
    public final ConstraintLayout llGoToPremium;

    /**
     * The nine llMenu fields are LinearLayouts, and bind treats none of them as optional, so
     * removing any from the layout breaks binding.
     */
    @NonNull
    public final LinearLayout llMenuChooseLanguage;

    @NonNull
    public final LinearLayout llMenuDowload;

    @NonNull
    public final LinearLayout llMenuFeedback;

    @NonNull
    public final LinearLayout llMenuHelpSupport;

    @NonNull
    public final LinearLayout llMenuLanguage;

    @NonNull
    public final LinearLayout llMenuPrivacy;

    @NonNull
    public final LinearLayout llMenuRateUs;

    @NonNull
    public final LinearLayout llMenuShare;

    @NonNull
    public final LinearLayout llMenuVersion;

    /**
     * Five TextViews close the field list; like every field here, each is final and set once in
     * the constructor.
     */
    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView vlGoToPremium;

    @NonNull
    public final TextView vlNavAppContent;

    @NonNull
    public final TextView vlNavAppName;

    /**
     * Stores its arguments without checks; the non-null guarantee rests on bind being the only
     * caller, since the constructor is private.
     */
    private LayoutNavViewMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imvNavReader,
                                     @NonNull ImageView imvPremium, @NonNull ImageView ivGoPremium,
                                     @NonNull ShapeableImageView ivLanguage, @NonNull ConstraintLayout layoutTest,
                                     @NonNull ConstraintLayout llGoToPremium,
                                     @NonNull LinearLayout llMenuChooseLanguage, @NonNull LinearLayout llMenuDowload,
                                     @NonNull LinearLayout llMenuFeedback, @NonNull LinearLayout llMenuHelpSupport,
                                     @NonNull LinearLayout llMenuLanguage, @NonNull LinearLayout llMenuPrivacy,
                                     @NonNull LinearLayout llMenuRateUs, @NonNull LinearLayout llMenuShare,
                                     @NonNull LinearLayout llMenuVersion, @NonNull TextView tvLanguage,
                                     @NonNull TextView tvVersion, @NonNull TextView vlGoToPremium,
                                     @NonNull TextView vlNavAppContent, @NonNull TextView vlNavAppName) {
        this.rootView = rootView;
        this.imvNavReader = imvNavReader;
        this.imvPremium = imvPremium;
        this.ivGoPremium = ivGoPremium;
        this.ivLanguage = ivLanguage;
        this.layoutTest = layoutTest;
        this.llGoToPremium = llGoToPremium;
        this.llMenuChooseLanguage = llMenuChooseLanguage;
        this.llMenuDowload = llMenuDowload;
        this.llMenuFeedback = llMenuFeedback;
        this.llMenuHelpSupport = llMenuHelpSupport;
        this.llMenuLanguage = llMenuLanguage;
        this.llMenuPrivacy = llMenuPrivacy;
        this.llMenuRateUs = llMenuRateUs;
        this.llMenuShare = llMenuShare;
        this.llMenuVersion = llMenuVersion;
        this.tvLanguage = tvLanguage;
        this.tvVersion = tvVersion;
        this.vlGoToPremium = vlGoToPremium;
        this.vlNavAppContent = vlNavAppContent;
        this.vlNavAppName = vlNavAppName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavViewMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the menu root gets no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNavViewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so the result is always the menu's own
        // root; with true the inflater would return the parent, and bind would search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.layout_nav_view_main, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNavViewMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the listed order and each sets id first; for example, if ll_menu_privacy
        // is absent, the block exits there, id keeps R.id.ll_menu_privacy, and the eight lookups
        // after it never run.
        missingId:
        {
            id = R.id.imv_nav_reader;
            // findChildViewById is generic, so the declared variable type sets the cast; a view of
            // the wrong class under an existing id throws ClassCastException rather than the
            // missing-id error.
            AppCompatImageView imvNavReader = ViewBindings.findChildViewById(rootView, id);
            if (imvNavReader == null) {
                break missingId;
            }

            id = R.id.imv_premium;
            ImageView imvPremium = ViewBindings.findChildViewById(rootView, id);
            if (imvPremium == null) {
                break missingId;
            }

            id = R.id.iv_go_premium;
            ImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivGoPremium == null) {
                break missingId;
            }

            id = R.id.iv_language;
            ShapeableImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.layoutTest;
            ConstraintLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
            if (layoutTest == null) {
                break missingId;
            }

            id = R.id.ll_go_to_premium;
            ConstraintLayout llGoToPremium = ViewBindings.findChildViewById(rootView, id);
            if (llGoToPremium == null) {
                break missingId;
            }

            id = R.id.ll_menu_choose_language;
            LinearLayout llMenuChooseLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llMenuChooseLanguage == null) {
                break missingId;
            }

            id = R.id.ll_menu_dowload;
            LinearLayout llMenuDowload = ViewBindings.findChildViewById(rootView, id);
            if (llMenuDowload == null) {
                break missingId;
            }

            id = R.id.ll_menu_feedback;
            LinearLayout llMenuFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llMenuFeedback == null) {
                break missingId;
            }

            id = R.id.ll_menu_help_support;
            LinearLayout llMenuHelpSupport = ViewBindings.findChildViewById(rootView, id);
            if (llMenuHelpSupport == null) {
                break missingId;
            }

            id = R.id.ll_menu_language;
            LinearLayout llMenuLanguage = ViewBindings.findChildViewById(rootView, id);
            if (llMenuLanguage == null) {
                break missingId;
            }

            id = R.id.ll_menu_privacy;
            LinearLayout llMenuPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llMenuPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_menu_rate_us;
            LinearLayout llMenuRateUs = ViewBindings.findChildViewById(rootView, id);
            if (llMenuRateUs == null) {
                break missingId;
            }

            id = R.id.ll_menu_share;
            LinearLayout llMenuShare = ViewBindings.findChildViewById(rootView, id);
            if (llMenuShare == null) {
                break missingId;
            }

            id = R.id.ll_menu_version;
            LinearLayout llMenuVersion = ViewBindings.findChildViewById(rootView, id);
            if (llMenuVersion == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.vl_go_to_premium;
            TextView vlGoToPremium = ViewBindings.findChildViewById(rootView, id);
            if (vlGoToPremium == null) {
                break missingId;
            }

            id = R.id.vl_nav_app_content;
            TextView vlNavAppContent = ViewBindings.findChildViewById(rootView, id);
            if (vlNavAppContent == null) {
                break missingId;
            }

            id = R.id.vl_nav_app_name;
            TextView vlNavAppName = ViewBindings.findChildViewById(rootView, id);
            if (vlNavAppName == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type fails here, after all twenty
            // lookups have passed.
            return new LayoutNavViewMainBinding((LinearLayout) rootView, imvNavReader, imvPremium, ivGoPremium,
                    ivLanguage, layoutTest, llGoToPremium, llMenuChooseLanguage, llMenuDowload, llMenuFeedback,
                    llMenuHelpSupport, llMenuLanguage, llMenuPrivacy, llMenuRateUs, llMenuShare, llMenuVersion,
                    tvLanguage, tvVersion, vlGoToPremium, vlNavAppContent, vlNavAppName);
        }
        // getResourceName turns the saved id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
