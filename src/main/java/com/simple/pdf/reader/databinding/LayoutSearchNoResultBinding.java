/*
 * Binds the empty-search layout, whose ConstraintLayout root holds an ImageView, a
 * ConstraintLayout Group and a TextView. inflate leads into bind, which checks the three children
 * in order and builds the binding only when all exist, otherwise throwing a NullPointerException
 * with the first missing id's name.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class LayoutSearchNoResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imvEmptyStar;

    /**
     * Refers to the same object that getRoot returns; it is set from the root, not looked up.
     */
    @NonNull
    public final ConstraintLayout llEmptySearch;

    @NonNull
    public final Group llEmptyStar;

    @NonNull
    public final TextView vlEmptyStar;

    private LayoutSearchNoResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvEmptyStar,
                                        @NonNull ConstraintLayout llEmptySearch, @NonNull Group llEmptyStar,
                                        @NonNull TextView vlEmptyStar) {
        this.rootView = rootView;
        this.imvEmptyStar = imvEmptyStar;
        this.llEmptySearch = llEmptySearch;
        this.llEmptyStar = llEmptyStar;
        this.vlEmptyStar = vlEmptyStar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchNoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates with attach false and attaches manually, so bind always receives this layout's
        // root rather than the parent.
        View root = inflater.inflate(R.layout.layout_search_no_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchNoResultBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.imv_empty_star;
            ImageView imvEmptyStar = ViewBindings.findChildViewById(rootView, id);
            if (imvEmptyStar == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, since findChildViewById searches the
            // root's children and would not match the root itself; a root of another type fails at
            // this cast, before the remaining lookups.
            ConstraintLayout llEmptySearch = (ConstraintLayout) rootView;

            id = R.id.ll_empty_star;
            // Typed as a ConstraintLayout Group; a view of another class under ll_empty_star fails
            // the implicit cast.
            Group llEmptyStar = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyStar == null) {
                break missingId;
            }

            id = R.id.vl_empty_star;
            TextView vlEmptyStar = ViewBindings.findChildViewById(rootView, id);
            if (vlEmptyStar == null) {
                break missingId;
            }

            return new LayoutSearchNoResultBinding((ConstraintLayout) rootView, imvEmptyStar, llEmptySearch,
                    llEmptyStar, vlEmptyStar);
        }
        // Reached only through a break; id then names the first missing child, for example
        // vl_empty_star when the image and the group both exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
