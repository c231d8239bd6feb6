/*
 * Binds the views of the sodk_editor_doc_view_activity layout to typed, final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the two inflate methods, which both end in bind, or passes an already inflated root
 * straight to bind. bind looks up every required child by ID in a fixed order and wraps the
 * ll_toolbar_view include in its own nested binding. Only when every lookup succeeds does it call
 * the private constructor, so a returned instance never holds a null field; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.simple.pdf.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.sonui.editor.NUIView2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.sdk.pdfview.PDFView;
import com.simple.pdf.reader.R;

/**
 * Holds one reference per required view plus the root. The constructor is private, so instances
 * come only from bind, and every field is fixed for the life of the object and points into the
 * same view tree.
 */
public final class SodkEditorDocViewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout backgroundNote;

  @NonNull
  public final ConstraintLayout backgroundNoteEdit;

  @NonNull
  public final AppCompatButton btnNote;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final NUIView2 docView;

  @NonNull
  public final SearchView edtDetailSearchView;

  @NonNull
  public final LinearLayout frToolbarBottom;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgCancelEdit;

  @NonNull
  public final ImageView imgEditNote;

  @NonNull
  public final ImageView imgSaveNote;

  @NonNull
  public final ImageView imgZoomOut;

  @NonNull
  public final AppCompatImageView imvDetailSearchClose;

  @NonNull
  public final AppCompatImageView imvSearchNext;

  @NonNull
  public final AppCompatImageView imvSearchPrev;

  @NonNull
  public final AppCompatImageView imvToolbarDarkMode;

  @NonNull
  public final AppCompatImageView imvToolbarEdit;

  @NonNull
  public final AppCompatImageView imvToolbarGoToPage;

  @NonNull
  public final AppCompatImageView imvToolbarPrint;

  @NonNull
  public final AppCompatImageView imvToolbarSearch;

  @NonNull
  public final AppCompatImageView imvToolbarShare;

  @NonNull
  public final AppCompatImageView imvToolbarStar;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final LinearLayout llToolbarBottom;

  @NonNull
  public final LinearLayout llToolbarSearchView;

  /**
   * Unlike the other fields, this holds a nested binding over the included toolbar layout rather
   * than a view. The toolbar's children are reached through this binding, not directly through
   * this class.
   */
  @NonNull
  public final LayoutToolbarViewDetailBinding llToolbarView;

  @NonNull
  public final ConstraintLayout lyAdsTop;

  @NonNull
  public final LinearLayout lyToolNote;

  @NonNull
  public final LinearLayout lyToolNoteEdit;

  @NonNull
  public final FrameLayout lyTop;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final EditText tvNoteEdit;

  private SodkEditorDocViewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ConstraintLayout backgroundNote,
      @NonNull ConstraintLayout backgroundNoteEdit, @NonNull AppCompatButton btnNote,
      @NonNull View dividerBottom, @NonNull NUIView2 docView,
      @NonNull SearchView edtDetailSearchView, @NonNull LinearLayout frToolbarBottom,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView imgCancelEdit,
      @NonNull ImageView imgEditNote, @NonNull ImageView imgSaveNote, @NonNull ImageView imgZoomOut,
      @NonNull AppCompatImageView imvDetailSearchClose, @NonNull AppCompatImageView imvSearchNext,
      @NonNull AppCompatImageView imvSearchPrev, @NonNull AppCompatImageView imvToolbarDarkMode,
      @NonNull AppCompatImageView imvToolbarEdit, @NonNull AppCompatImageView imvToolbarGoToPage,
      @NonNull AppCompatImageView imvToolbarPrint, @NonNull AppCompatImageView imvToolbarSearch,
      @NonNull AppCompatImageView imvToolbarShare, @NonNull AppCompatImageView imvToolbarStar,
      @NonNull ConstraintLayout layoutProgress, @NonNull LinearLayout llToolbarBottom,
      @NonNull LinearLayout llToolbarSearchView, @NonNull LayoutToolbarViewDetailBinding llToolbarView,
      @NonNull ConstraintLayout lyAdsTop, @NonNull LinearLayout lyToolNote,
      @NonNull LinearLayout lyToolNoteEdit, @NonNull FrameLayout lyTop,
      @NonNull ConstraintLayout parent, @NonNull PDFView pdfView, @NonNull ProgressBar progress,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvNote, @NonNull EditText tvNoteEdit) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backgroundNote = backgroundNote;
    this.backgroundNoteEdit = backgroundNoteEdit;
    this.btnNote = btnNote;
    this.dividerBottom = dividerBottom;
    this.docView = docView;
    this.edtDetailSearchView = edtDetailSearchView;
    this.frToolbarBottom = frToolbarBottom;
    this.img1 = img1;
    this.img2 = img2;
    this.imgCancelEdit = imgCancelEdit;
    this.imgEditNote = imgEditNote;
    this.imgSaveNote = imgSaveNote;
    this.imgZoomOut = imgZoomOut;
    this.imvDetailSearchClose = imvDetailSearchClose;
    this.imvSearchNext = imvSearchNext;
    this.imvSearchPrev = imvSearchPrev;
    this.imvToolbarDarkMode = imvToolbarDarkMode;
    this.imvToolbarEdit = imvToolbarEdit;
    this.imvToolbarGoToPage = imvToolbarGoToPage;
    this.imvToolbarPrint = imvToolbarPrint;
    this.imvToolbarSearch = imvToolbarSearch;
    this.imvToolbarShare = imvToolbarShare;
    this.imvToolbarStar = imvToolbarStar;
    this.layoutProgress = layoutProgress;
    this.llToolbarBottom = llToolbarBottom;
    this.llToolbarSearchView = llToolbarSearchView;
    this.llToolbarView = llToolbarView;
    this.lyAdsTop = lyAdsTop;
    this.lyToolNote = lyToolNote;
    this.lyToolNoteEdit = lyToolNoteEdit;
    this.lyTop = lyTop;
    this.parent = parent;
    this.pdfView = pdfView;
    this.progress = progress;
    this.shimmer = shimmer;
    this.tvNote = tvNote;
    this.tvNoteEdit = tvNoteEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that the parent field holds.
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root itself, for example
   * through setContentView. With no parent given, the root's layout_ attributes have no parent
   * LayoutParams to fill.
   */
  @NonNull
  public static SodkEditorDocViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static SodkEditorDocViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets LayoutInflater build LayoutParams for the
    // root from the parent's type without adding it. The optional addView below then attaches it,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.sodk_editor_doc_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a child is missing, the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. findChildViewById searches the
   * descendants of rootView, so each required ID must sit below the root, not on the root itself.
   */
  @NonNull
  public static SodkEditorDocViewActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each lookup sets id before calling findChildViewById, so when a result is null, the break
    // leaves id holding exactly the ID that was not found. For example, if only imgZoomOut is
    // absent, the lookups through imgSaveNote succeed, id becomes R.id.imgZoomOut, and the break
    // skips every later lookup. The thrown message then names that ID.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.backgroundNote;
      ConstraintLayout backgroundNote = ViewBindings.findChildViewById(rootView, id);
      if (backgroundNote == null) {
        break missingId;
      }

      id = R.id.backgroundNoteEdit;
      ConstraintLayout backgroundNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (backgroundNoteEdit == null) {
        break missingId;
      }

      id = R.id.btnNote;
      AppCompatButton btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.doc_view;
      NUIView2 docView = ViewBindings.findChildViewById(rootView, id);
      if (docView == null) {
        break missingId;
      }

      id = R.id.edt_detail_search_view;
      SearchView edtDetailSearchView = ViewBindings.findChildViewById(rootView, id);
      if (edtDetailSearchView == null) {
        break missingId;
      }

      id = R.id.frToolbarBottom;
      LinearLayout frToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (frToolbarBottom == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgCancelEdit;
      ImageView imgCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelEdit == null) {
        break missingId;
      }

      id = R.id.imgEditNote;
      ImageView imgEditNote = ViewBindings.findChildViewById(rootView, id);
      if (imgEditNote == null) {
        break missingId;
      }

      id = R.id.imgSaveNote;
      ImageView imgSaveNote = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveNote == null) {
        break missingId;
      }

      id = R.id.imgZoomOut;
      ImageView imgZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomOut == null) {
        break missingId;
      }

      id = R.id.imv_detail_search_close;
      AppCompatImageView imvDetailSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (imvDetailSearchClose == null) {
        break missingId;
      }

      id = R.id.imv_search_next;
      AppCompatImageView imvSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (imvSearchNext == null) {
        break missingId;
      }

      id = R.id.imv_search_prev;
      AppCompatImageView imvSearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (imvSearchPrev == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_darkMode;
      AppCompatImageView imvToolbarDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarDarkMode == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_edit;
      AppCompatImageView imvToolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarEdit == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_go_to_page;
      AppCompatImageView imvToolbarGoToPage = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarGoToPage == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_print;
      AppCompatImageView imvToolbarPrint = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarPrint == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_search;
      AppCompatImageView imvToolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarSearch == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_share;
      AppCompatImageView imvToolbarShare = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarShare == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_star;
      AppCompatImageView imvToolbarStar = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarStar == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.llToolbarBottom;
      LinearLayout llToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarBottom == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_search_view;
      LinearLayout llToolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarSearchView == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_view;
      // The include's root is fetched as a plain View rather than a specific widget type, because
      // it is handed on whole to its own binding.
      View llToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarView == null) {
        break missingId;
      }
      // The constructor receives this nested binding, not the view, for llToolbarView. The nested
      // bind runs before ly_ads_top and the later IDs are checked.
      LayoutToolbarViewDetailBinding binding_llToolbarView = LayoutToolbarViewDetailBinding.bind(llToolbarView);

      id = R.id.ly_ads_top;
      ConstraintLayout lyAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (lyAdsTop == null) {
        break missingId;
      }

      id = R.id.ly_tool_note;
      LinearLayout lyToolNote = ViewBindings.findChildViewById(rootView, id);
      if (lyToolNote == null) {
        break missingId;
      }

      id = R.id.ly_tool_note_edit;
      LinearLayout lyToolNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyToolNoteEdit == null) {
        break missingId;
      }

      id = R.id.ly_top;
      FrameLayout lyTop = ViewBindings.findChildViewById(rootView, id);
      if (lyTop == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes parent. This cast runs before pdfView
      // through tvNoteEdit are checked, so a root that is not a ConstraintLayout throws
      // ClassCastException even when later IDs are also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteEdit;
      EditText tvNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteEdit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly. Many adjacent parameters share a type, such as the run of
      // AppCompatImageView, so swapping two of them would still compile.
      return new SodkEditorDocViewActivityBinding((ConstraintLayout) rootView, adViewContainer,
          backgroundNote, backgroundNoteEdit, btnNote, dividerBottom, docView, edtDetailSearchView,
          frToolbarBottom, img1, img2, imgCancelEdit, imgEditNote, imgSaveNote, imgZoomOut,
          imvDetailSearchClose, imvSearchNext, imvSearchPrev, imvToolbarDarkMode, imvToolbarEdit,
          imvToolbarGoToPage, imvToolbarPrint, imvToolbarSearch, imvToolbarShare, imvToolbarStar,
          layoutProgress, llToolbarBottom, llToolbarSearchView, binding_llToolbarView, lyAdsTop,
          lyToolNote, lyToolNoteEdit, lyTop, parent, pdfView, progress, shimmer, tvNote,
          tvNoteEdit);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
