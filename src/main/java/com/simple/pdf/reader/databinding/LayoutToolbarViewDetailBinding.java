/*
 * Binds the detail-screen toolbar layout: a LinearLayout root and eleven public view fields, ten
 * found by id and one that aliases the root. The ten are four ImageViews, three
 * AppCompatImageViews, two ConstraintLayout containers and a TextView. Callers get an instance
 * from inflate or from bind on an existing view; either way bind resolves the ten children in a
 * fixed order and constructs the binding only when all are found. A missing id ends the lookups,
 * and bind throws a NullPointerException carrying that id's resource name.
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

import com.simple.pdf.reader.R;

public final class LayoutToolbarViewDetailBinding implements ViewBinding {
    /**
     * Same object as llToolbarViewOffice; both come from casting the bound root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnEditCancel;

    @NonNull
    public final ImageView btnEditSave;

    @NonNull
    public final ImageView imgCreateNote;

    @NonNull
    public final ImageView imgListNote;

    /**
     * The three imv fields are AppCompatImageViews while the btn and img fields are plain
     * ImageViews; the layout must use matching classes under each id, or the implicit cast in bind
     * fails.
     */
    @NonNull
    public final AppCompatImageView imvEditRedo;

    @NonNull
    public final AppCompatImageView imvEditUndo;

    @NonNull
    public final AppCompatImageView imvToolbarBack;

    /**
     * Both toolbar containers are ConstraintLayouts, looked up as children of the root.
     */
    @NonNull
    public final ConstraintLayout llToolbarEditFile;

    @NonNull
    public final ConstraintLayout llToolbarViewDetail;

    /**
     * Not looked up by id: it is the root view itself, so reading it or calling getRoot yields the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout llToolbarViewOffice;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private and without checks; only bind calls it, after every lookup has succeeded.
     */
    private LayoutToolbarViewDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEditCancel,
                                           @NonNull ImageView btnEditSave, @NonNull ImageView imgCreateNote,
                                           @NonNull ImageView imgListNote, @NonNull AppCompatImageView imvEditRedo,
                                           @NonNull AppCompatImageView imvEditUndo,
                                           @NonNull AppCompatImageView imvToolbarBack,
                                           @NonNull ConstraintLayout llToolbarEditFile,
                                           @NonNull ConstraintLayout llToolbarViewDetail,
                                           @NonNull LinearLayout llToolbarViewOffice,
                                           @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.btnEditCancel = btnEditCancel;
        this.btnEditSave = btnEditSave;
        this.imgCreateNote = imgCreateNote;
        this.imgListNote = imgListNote;
        this.imvEditRedo = imvEditRedo;
        this.imvEditUndo = imvEditUndo;
        this.imvToolbarBack = imvToolbarBack;
        this.llToolbarEditFile = llToolbarEditFile;
        this.llToolbarViewDetail = llToolbarViewDetail;
        this.llToolbarViewOffice = llToolbarViewOffice;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolbarViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolbarViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false keeps the returned view as the toolbar root; with true the inflater would
        // return the parent, and bind would cast and search the wrong view.
        View root = inflater.inflate(R.layout.layout_toolbar_view_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolbarViewDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Order matters for the error: if imv_edit_undo is missing, id is left at
        // R.id.imv_edit_undo, and imv_toolbar_back, both containers and textView_title are never
        // checked.
        missingId:
        {
            id = R.id.btn_edit_cancel;
            ImageView btnEditCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnEditCancel == null) {
                break missingId;
            }

            id = R.id.btn_edit_save;
            ImageView btnEditSave = ViewBindings.findChildViewById(rootView, id);
            if (btnEditSave == null) {
                break missingId;
            }

            // These ids use camelCase while most others use snake_case; each must match the
            // layout's id exactly as written here.
            id = R.id.imgCreateNote;
            ImageView imgCreateNote = ViewBindings.findChildViewById(rootView, id);
            if (imgCreateNote == null) {
                break missingId;
            }

            id = R.id.imgListNote;
            ImageView imgListNote = ViewBindings.findChildViewById(rootView, id);
            if (imgListNote == null) {
                break missingId;
            }

            id = R.id.imv_edit_redo;
            AppCompatImageView imvEditRedo = ViewBindings.findChildViewById(rootView, id);
            if (imvEditRedo == null) {
                break missingId;
            }

            id = R.id.imv_edit_undo;
            AppCompatImageView imvEditUndo = ViewBindings.findChildViewById(rootView, id);
            if (imvEditUndo == null) {
                break missingId;
            }

            id = R.id.imv_toolbar_back;
            AppCompatImageView imvToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (imvToolbarBack == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_edit_file;
            ConstraintLayout llToolbarEditFile = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarEditFile == null) {
                break missingId;
            }

            id = R.id.ll_toolbar_view_detail;
            ConstraintLayout llToolbarViewDetail = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarViewDetail == null) {
                break missingId;
            }

            // Taken from the root by cast, because findChildViewById looks only among the root's
            // descendants and would not match the root's own id; a root of another type fails
            // here, before the title lookup.
            LinearLayout llToolbarViewOffice = (LinearLayout) rootView;

            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new LayoutToolbarViewDetailBinding((LinearLayout) rootView, btnEditCancel, btnEditSave,
                    imgCreateNote, imgListNote, imvEditRedo, imvEditUndo, imvToolbarBack, llToolbarEditFile,
                    llToolbarViewDetail, llToolbarViewOffice, textViewTitle);
        }
        // id holds the first missing child, and getResourceName gives its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
