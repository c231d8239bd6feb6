/*
 * Holds typed references to one inflated language row: its ConstraintLayout root plus a
 * RadioButton, a CardView, an ImageView and a TextView found by id. Both inflate overloads end in
 * bind, which resolves the four children in a fixed order and only then calls the private
 * constructor, so any instance it returns has every reference set. An absent id makes bind throw a
 * NullPointerException naming the first one missing, and a root that is not a ConstraintLayout
 * fails the cast.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simple.pdf.reader.R;

public final class LayoutItemLanguageBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot, whose return type is narrowed to ConstraintLayout so
     * callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton btnCheck;

    @NonNull
    public final CardView cvLanguage;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final TextView tvLanguage;

    private LayoutItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnCheck,
                                      @NonNull CardView cvLanguage, @NonNull ImageView ivLanguage,
                                      @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.cvLanguage = cvLanguage;
        this.ivLanguage = ivLanguage;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout parameters have no container to resolve
        // against, and the row stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Always passes false, so the parent only supplies layout parameters; inflating with true
        // would return the parent instead of the row, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.layout_item_language, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this call throws before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemLanguageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.btnCheck;
            RadioButton btnCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnCheck == null) {
                break missingId;
            }

            id = R.id.cvLanguage;
            CardView cvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (cvLanguage == null) {
                break missingId;
            }

            id = R.id.ivLanguage;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            return new LayoutItemLanguageBinding((ConstraintLayout) rootView, btnCheck, cvLanguage, ivLanguage,
                    tvLanguage);
        }
        // Example: if btnCheck exists but cvLanguage does not, id still holds R.id.cvLanguage here
        // and the message ends with its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
