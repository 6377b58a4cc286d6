/*
 * Inflates layout_native_ad_medium and binds its ten child views to typed final fields, with the
 * root kept as a FrameLayout. inflate() always inflates detached and then optionally attaches
 * before delegating to bind(). bind() looks up each required id in a fixed order and stops at the
 * first one absent, so a layout edit that removes or renames an id makes bind() throw instead of
 * leaving a null field.
 */
package com.calsarel.cricradio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calsarel.cricradio.R;

public final class LayoutNativeAdMediumBinding implements ViewBinding {
  /**
   * Set from the view passed to bind(), cast to FrameLayout there, so a layout whose root is
   * another view type fails with a ClassCastException at bind time.
   */
  private final FrameLayout rootView;

  public final AdChoicesView adChoice;

  public final Button btnCta;

  public final TextView btnCta1;

  public final Guideline guideline;

  public final ImageView ivAppIcon;

  public final MediaView mvContent;

  public final NativeAdView nativeAdView;

  public final FrameLayout shimmerFrameLayout;

  public final TextView tvBody;

  public final TextView tvHeadline;

  private LayoutNativeAdMediumBinding(FrameLayout rootView,
      AdChoicesView adChoice, Button btnCta, TextView btnCta1,
      Guideline guideline, ImageView ivAppIcon, MediaView mvContent,
      NativeAdView nativeAdView, FrameLayout shimmerFrameLayout,
      TextView tvBody, TextView tvHeadline) {
    this.rootView = rootView;
    this.adChoice = adChoice;
    this.btnCta = btnCta;
    this.btnCta1 = btnCta1;
    this.guideline = guideline;
    this.ivAppIcon = ivAppIcon;
    this.mvContent = mvContent;
    this.nativeAdView = nativeAdView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tvBody = tvBody;
    this.tvHeadline = tvHeadline;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutNativeAdMediumBinding inflate(LayoutInflater inflater) {
    // Without a parent, layout attributes on the root tag are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutNativeAdMediumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_ad_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() is shared by both paths, so views inflated elsewhere can be bound the same way.
    return bind(root);
  }

  public static LayoutNativeAdMediumBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Any break leaves the block and skips the constructor; the only normal exit from the block is
    // the return at its end.
    missingId: {
      id = R.id.adChoice;
      // Lookups run in a fixed order, so if both adChoice and btn_cta are missing, the message
      // names adChoice.
      AdChoicesView adChoice = ViewBindings.findChildViewById(rootView, id);
      if (adChoice == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      Button btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_cta1;
      TextView btnCta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCta1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.mv_content;
      MediaView mvContent = ViewBindings.findChildViewById(rootView, id);
      if (mvContent == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      FrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      // All ten views are non-null here, which is the invariant the public fields rely on.
      return new LayoutNativeAdMediumBinding((FrameLayout) rootView, adChoice, btnCta, btnCta1,
          guideline, ivAppIcon, mvContent, nativeAdView, shimmerFrameLayout, tvBody, tvHeadline);
    }
    // getResourceName turns the numeric id into its resource name so the error message is
    // readable; an id with no resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
