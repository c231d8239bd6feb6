/*
 * Binds one note row: a ConstraintLayout root with a View under id line and three TextViews.
 * inflate creates the row detached, optionally adds it to the parent, then hands it to bind. bind
 * looks up the four children in order and constructs the binding only after all are found; a
 * missing one makes bind throw a NullPointerException with that id's resource name.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class LayoutItemNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any class under id line satisfies the lookup.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvNumberNote;

    @NonNull
    public final TextView tvPage;

    private LayoutItemNoteBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull TextView tvNote,
                                  @NonNull TextView tvNumberNote, @NonNull TextView tvPage) {
        this.rootView = rootView;
        this.line = line;
        this.tvNote = tvNote;
        this.tvNumberNote = tvNumberNote;
        this.tvPage = tvPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attach false still lets the parent supply layout parameters; attaching is
        // left to the addView below so the returned root is the row, not the parent.
        View root = inflater.inflate(R.layout.layout_item_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNoteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so a break leaves id at the first missing child;
        // with tv_note absent, tv_number_note and tv_page are never checked.
        missingId:
        {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_number_note;
            TextView tvNumberNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberNote == null) {
                break missingId;
            }

            id = R.id.tv_page;
            TextView tvPage = ViewBindings.findChildViewById(rootView, id);
            if (tvPage == null) {
                break missingId;
            }

            // Throws ClassCastException instead of the missing-id error if the bound root is not a
            // ConstraintLayout.
            return new LayoutItemNoteBinding((ConstraintLayout) rootView, line, tvNote, tvNumberNote, tvPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
