/*
 * Binds the note-list bottom sheet layout: a ConstraintLayout root with an ImageView under
 * iv_close and a RecyclerView under rcl_notes. Both inflate overloads end in bind, which requires
 * the two children in that order and throws a NullPointerException naming the first one missing.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class ListNoteBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * Only the view is bound here; no adapter or layout manager is set on it in this class, so the
     * caller must supply them.
     */
    @NonNull
    public final RecyclerView rclNotes;

    private ListNoteBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
                                       @NonNull RecyclerView rclNotes) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rclNotes = rclNotes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListNoteBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false returns the sheet's own root for bind; attaching, when requested, happens
        // in the addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.list_note_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListNoteBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If iv_close is missing, the block exits before rcl_notes is checked, so the message
        // names iv_close even when both are absent.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rcl_notes;
            RecyclerView rclNotes = ViewBindings.findChildViewById(rootView, id);
            if (rclNotes == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after both
            // lookups succeed.
            return new ListNoteBottomSheetBinding((ConstraintLayout) rootView, ivClose, rclNotes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
