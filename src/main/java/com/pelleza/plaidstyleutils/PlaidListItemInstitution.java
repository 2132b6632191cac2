/*
 * Builds a fixed-height list row for an institution by inflating a layout into itself, then
 * driving its image, title, subtitle and optional call-to-action image through setters. Each child
 * is looked up by id on first use through a lazy value. A disabled color is also taken from the
 * theme lazily, only when the row is first disabled. setEnabled ties these together by toggling
 * click and focus on the row, the enabled state of both texts and a color filter on the image. The
 * call-to-action image shows only once it has a drawable and carries its own click listener, set
 * apart from the row.
 */
package com.pelleza.plaidstyleutils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.drawable.AttrConstants;
import app.res.drawable.DimenConstants;
import app.res.drawable.DrawableConstants;
import app.res.drawable.IdConstants;
import app.res.drawable.ItemClickListener;
import app.res.drawable.LayoutConstants;
import app.res.drawable.StyleableIndex;
import app.res.drawable.ThemeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlaidListItemInstitution extends ConstraintLayout {

  /**
   * Five property references, indexed 0 disabledColor, 1 image, 2 title, 3 subtitle, 4 cta; each
   * getter reads its own index, so the static block must keep this order.
   */
  public static final KProperty[] delegates;
  public final Lazy disabledColor;
  /**
   * Each finder runs once, on the first getter call after the constructor's inflation, and the
   * found view is reused from then on.
   */
  public final Lazy imageView = LazyKt.lazy(new ImageViewFinder());
  public final Lazy titleView = LazyKt.lazy(new TitleViewFinder());
  public final Lazy subtitleView = LazyKt.lazy(new SubtitleViewFinder());
  public final Lazy ctaView = LazyKt.lazy(new CtaViewFinder());

  private final int getDisabledColor() {
    Lazy lazy = this.disabledColor;
    KProperty property = delegates[0];
    return ((Number) lazy.getValue()).intValue();
  }

  /**
   * Passes the width spec through but ignores the parent's height spec, always measuring at
   * exactly the plaid_list_item_size dimension, which is read from resources on every pass.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
        this.getResources().getDimensionPixelSize(DimenConstants.plaid_list_item_size),
        MeasureSpec.EXACTLY));
  }

  public final void setTitle(CharSequence title) {
    TextView textView = this.getPlaidListItemTitle();
    textView.setText(title);
  }

  public final void setSubtitle(CharSequence subtitle) {
    TextView textView = this.getPlaidListItemSubtitle();
    textView.setText(subtitle);
  }

  /**
   * A null drawable hides the image with GONE, so it takes no space but keeps its old drawable; a
   * non-null one shows the image and replaces the drawable.
   */
  public final void setCta(Drawable cta) {
    ImageView ctaImage = this.getPlaidListItemCta();
    ctaImage.setVisibility(cta != null ? View.VISIBLE : GONE);
    if (cta != null) {
      this.getPlaidListItemCta().setImageDrawable(cta);
    }

  }

  /**
   * Unlike setCta there is no hidden case: any resource id sets the image and makes it visible.
   */
  public final void setCtaResId(int ctaResId) {
    this.getPlaidListItemCta().setImageResource(ctaResId);
    ImageView ctaImage = this.getPlaidListItemCta();
    ctaImage.setVisibility(View.VISIBLE);
  }

  /**
   * Disabling also drops clickable and focusable, so the row stops taking clicks and focus, and
   * enabling restores both.
   */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    this.setClickable(enabled);
    this.setFocusable(enabled);
    TextView textView = this.getPlaidListItemTitle();
    textView.setEnabled(enabled);
    textView = this.getPlaidListItemSubtitle();
    textView.setEnabled(enabled);
    if (!enabled) {
      // SRC_IN keeps the image's alpha but paints every visible pixel in the disabled color, so
      // the image shows as a flat silhouette; the first disable triggers the lazy theme lookup,
      // and later calls reuse the result.
      this.getPlaidListItemImage()
          .setColorFilter(this.getDisabledColor(), PorterDuff.Mode.SRC_IN);
    } else {
      // Removes any color filter on the image, not only the one set when disabling.
      this.getPlaidListItemImage().clearColorFilter();
    }

    this.invalidate();
  }

  public final void setIcon(Drawable icon) {
    this.getPlaidListItemImage().setImageDrawable(icon);
  }

  public final void setIconResId(int iconResId) {
    this.getPlaidListItemImage().setImageResource(iconResId);
  }

  private final ImageView getPlaidListItemImage() {
    Lazy lazy = this.imageView;
    KProperty property = delegates[1];
    return (ImageView) lazy.getValue();
  }

  private final TextView getPlaidListItemTitle() {
    Lazy lazy = this.titleView;
    KProperty property = delegates[2];
    return (TextView) lazy.getValue();
  }

  private final TextView getPlaidListItemSubtitle() {
    Lazy lazy = this.subtitleView;
    KProperty property = delegates[3];
    return (TextView) lazy.getValue();
  }

  private final ImageView getPlaidListItemCta() {
    Lazy lazy = this.ctaView;
    KProperty property = delegates[4];
    return (ImageView) lazy.getValue();
  }

  /**
   * Either overload sets the listener on the cta image only, replacing any listener set before,
   * and leaves the row's own click handling untouched.
   */
  public final void setCtaClickListener(OnClickListener listener) {
    this.getPlaidListItemCta().setOnClickListener(listener);
  }

  /**
   * The function is wrapped in ItemClickListener so it can be used as the image's OnClickListener.
   */
  public final void setCtaClickListener(final Function1<? super View, Unit> listener) {
    ImageView ctaImage = this.getPlaidListItemCta();
    ctaImage.setOnClickListener(new ItemClickListener(listener));
  }

  public PlaidListItemInstitution(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Assigned before inflation; the lazy captures only the context and defers the theme lookup
    // until the color is first needed.
    this.disabledColor = LazyKt.lazy(new DisabledColorProvider(context));
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot true puts the inflated children under this row so the finders' findViewById
    // calls reach them; the setters used below depend on this having run.
    inflater.inflate(LayoutConstants.plaid_list_item_institution_layout, this,
        true);
    this.setClickable(true);
    this.setFocusable(true);
    // Row starts clickable and focusable with the list item background, until setEnabled(false)
    // turns click and focus off.
    this.setBackgroundResource(DrawableConstants.plaid_list_item_background);
    // With no attributes none of the setters run here, so the cta keeps whatever visibility the
    // layout declares.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,
          StyleableIndex.PlaidListItemInstitution, 0, 0);
      this.setIcon(typedArray.getDrawable(
          StyleableIndex.PlaidListItemInstitution_plaid_list_item_icon));
      this.setTitle(
          typedArray.getText(StyleableIndex.PlaidListItemInstitution_plaid_list_item_title));
      this.setSubtitle(typedArray.getText(
          StyleableIndex.PlaidListItemInstitution_plaid_list_item_subtitle));
      // A missing cta attribute reads as null, which setCta turns into a hidden image.
      this.setCta(
          typedArray.getDrawable(StyleableIndex.PlaidListItemInstitution_plaid_list_item_cta));
      typedArray.recycle();
    }

  }

  // Bit 2 marks attrs and bit 4 marks defStyleAttr as left at their defaults.
  public PlaidListItemInstitution(Context context, AttributeSet attrs, int defStyleAttr,
      int defaultsMask, DefaultConstructorMarker marker) {
    // Example: the two-argument constructor passes 4, keeping attrs and forcing defStyleAttr to 0;
    // the one-argument one passes 6 and also drops attrs.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public PlaidListItemInstitution(Context context) {
    this(context, null, 0, 6, null);
  }

  public PlaidListItemInstitution(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  // Property metadata for the lazily resolved values.
  static {
    // Registers one reference per lazy value, named after its property and getter signature, at
    // the index its getter reads.
    KProperty[] properties = new KProperty[5];
    PropertyReference1Impl disabledColorProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemInstitution.class),
        "disabledColor", "getDisabledColor()I");
    Reflection.property1(disabledColorProperty);
    properties[0] = disabledColorProperty;
    PropertyReference1Impl imageProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemInstitution.class),
        "plaidListItemImage", "getPlaidListItemImage()Landroid/widget/ImageView;");
    Reflection.property1(imageProperty);
    properties[1] = imageProperty;
    PropertyReference1Impl titleProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemInstitution.class),
        "plaidListItemTitle", "getPlaidListItemTitle()Landroid/widget/TextView;");
    Reflection.property1(titleProperty);
    properties[2] = titleProperty;
    PropertyReference1Impl subtitleProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemInstitution.class),
        "plaidListItemSubtitle", "getPlaidListItemSubtitle()Landroid/widget/TextView;");
    Reflection.property1(subtitleProperty);
    properties[3] = subtitleProperty;
    PropertyReference1Impl ctaProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemInstitution.class),
        "plaidListItemCta", "getPlaidListItemCta()Landroid/widget/ImageView;");
    Reflection.property1(ctaProperty);
    properties[4] = ctaProperty;
    delegates = properties;
  }

  /**
   * Casts the child with the image id to ImageView, so the inflated layout must use a matching
   * view type for that id; the other finders do the same for their own ids.
   */
  private final class ImageViewFinder extends Lambda<ImageView> implements Function0<ImageView> {

    ImageViewFinder() {
      super(0);
    }

    @Override
    public final ImageView invoke() {
      return (ImageView) PlaidListItemInstitution.this.findViewById(IdConstants.plaidListItemImage);
    }
  }

  private final class TitleViewFinder extends Lambda<TextView> implements Function0<TextView> {

    TitleViewFinder() {
      super(0);
    }

    @Override
    public final TextView invoke() {
      return (TextView) PlaidListItemInstitution.this.findViewById(IdConstants.plaidListItemTitle);
    }
  }

  private final class SubtitleViewFinder extends Lambda<TextView> implements Function0<TextView> {

    SubtitleViewFinder() {
      super(0);
    }

    @Override
    public final TextView invoke() {
      return (TextView) PlaidListItemInstitution.this.findViewById(IdConstants.plaidListItemSubtitle);
    }
  }

  private final class CtaViewFinder extends Lambda<ImageView> implements Function0<ImageView> {

    @Override
    public final ImageView invoke() {
      return (ImageView) PlaidListItemInstitution.this.findViewById(IdConstants.plaidListItemCta);
    }

    CtaViewFinder() {
      super(0);
    }
  }

  /**
   * Static, so it keeps the context but not the row; resolveDisabledColor reads the theme
   * attribute through ThemeUtils.resolveColor, and invoke boxes the int as the lazy value.
   */
  private static final class DisabledColorProvider extends Lambda<Integer> implements Function0<Integer> {
    private final Context context;

    @Override
    public Integer invoke() {
      return resolveDisabledColor();
    }

    public final int resolveDisabledColor() {
      Resources.Theme theme = this.context.getTheme();
      return ThemeUtils.resolveColor(theme,
          AttrConstants.plaidDisabledListItemBackgroundColor);
    }

    DisabledColorProvider(Context context) {
      super(0);
      this.context = context;
    }
  }
}
