/*
 * Builds a banner view by inflating a layout into itself, then styling it from XML attributes or
 * from later setter calls. The icon, description and call-to-action views are looked up by id only
 * on first use, through lazy values. Every setter therefore works on the children that the
 * inflation created, so the inflation in the constructor must run before any setter. A BannerColor
 * value pairs two theme attributes, and setColor resolves both through the current theme to tint
 * the icon and fill the background. Click handlers go on the call-to-action view, either as a
 * plain OnClickListener or as a function wrapped in BannerClickListener.
 */
package com.pelleza.plaidstyleutils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.drawable.AttrConstants;
import app.res.drawable.BannerClickListener;
import app.res.drawable.DimenConstants;
import app.res.drawable.IdConstants;
import app.res.drawable.LayoutConstants;
import app.res.drawable.StyleableIndex;
import app.res.drawable.ThemeUtils;

import androidx.core.content.res.ResourcesCompat;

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

/**
 * Banner with an info icon, a description and a call-to-action button, tinted by a
 * {@link BannerColor}.
 */
public final class PlaidBanner extends ConstraintLayout {

  /**
   * Property references for the three lazy views, in the order infoIcon, descriptionText,
   * callToActionButton; each getter reads the entry at its own index, so the order built in the
   * static block must match.
   */
  public static final KProperty[] delegates;
  /**
   * Each lazy runs its finder once, on the first getter call, and returns that same view
   * afterwards; a first access before inflation would find no child, and that null result would be
   * kept.
   */
  public final Lazy infoIcon = LazyKt.lazy(new InfoIconFinder());
  public final Lazy descriptionText = LazyKt.lazy(new DescriptionTextFinder());
  public final Lazy callToActionButton = LazyKt.lazy(new CtaButtonFinder());
  /**
   * Pixel size of the space_1x dimension, read once in the constructor and used as the padding on
   * all four sides.
   */
  public final int spacing;

  /**
   * Each constant holds two theme attribute ids, not color values: one for the background and one
   * for the icon tint; setColor resolves them against the theme.
   */
  public enum BannerColor {
    Blue(AttrConstants.plaidBannerBackgroundBlue,
        AttrConstants.plaidBannerIconBlue),
    Green(AttrConstants.plaidBannerBackgroundGreen,
        AttrConstants.plaidBannerIconGreen),
    Yellow(AttrConstants.plaidBannerBackgroundYellow,
        AttrConstants.plaidBannerIconYellow),
    Red(AttrConstants.plaidBannerBackgroundRed,
        AttrConstants.plaidBannerIconRed),
    Purple(AttrConstants.plaidBannerBackgroundPurple,
        AttrConstants.plaidBannerIconPurple);

    public static final Companion Companion = new Companion(null);
    public final int backgroundRes;
    public final int iconRes;

    public final int getBackgroundRes() {
      return this.backgroundRes;
    }

    public final int getIconRes() {
      return this.iconRes;
    }

    BannerColor(int backgroundRes, int iconRes) {
      this.backgroundRes = backgroundRes;
      this.iconRes = iconRes;
    }

    public static final class Companion {

      /**
       * Maps the integer from the banner color attribute to a constant in declaration order: 0
       * gives Blue and 3 gives Red, and any value outside 0 to 4, such as 7 or -1, falls back to
       * Blue.
       */
      public final BannerColor fromIndex(int index) {
        switch(index) {
          case 0:
            return BannerColor.Blue;
          case 1:
            return BannerColor.Green;
          case 2:
            return BannerColor.Yellow;
          case 3:
            return BannerColor.Red;
          case 4:
            return BannerColor.Purple;
          default:
            return BannerColor.Blue;
        }
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
        this();
      }
    }
  }

  /**
   * Casts the child with the call-to-action id to TextView, so the inflated layout must use a
   * TextView or subclass for that id.
   */
  private final class CtaButtonFinder extends Lambda<TextView> implements Function0<TextView> {
    CtaButtonFinder() {
      super(0);
    }

    @Override
    public final TextView invoke() {
      return (TextView) PlaidBanner.this.findViewById(IdConstants.plaidCallToActionButton);
    }
  }

  private final class DescriptionTextFinder extends Lambda<TextView> implements Function0<TextView> {
    DescriptionTextFinder() {
      super(0);
    }

    @Override
    public final TextView invoke() {
      return (TextView) PlaidBanner.this.findViewById(IdConstants.plaidDescriptionText);
    }
  }

  private final class InfoIconFinder extends Lambda<AppCompatImageView> implements Function0<AppCompatImageView> {
    InfoIconFinder() {
      super(0);
    }

    @Override
    public final AppCompatImageView invoke() {
      return (AppCompatImageView) PlaidBanner.this.findViewById(IdConstants.plaidInfoIcon);
    }
  }

  /**
   * Tints the icon first, then the background, each in two steps: ThemeUtils.resolveThemeColor
   * turns the color's theme attribute into a color resource id, and ResourcesCompat.getColor turns
   * that id into a color int for the context's theme.
   */
  public final void setColor(PlaidBanner.BannerColor bannerColor) {
    AppCompatImageView icon = this.getInfoIcon();
    Resources resources = this.getResources();
    Context context = this.getContext();
    Resources.Theme theme = context.getTheme();
    int colorRes = ThemeUtils.resolveThemeColor(theme, bannerColor.getIconRes());
    context = this.getContext();
    theme = context.getTheme();
    // ImageView.setColorFilter with a single color int applies it in SRC_ATOP mode, so the icon
    // keeps its shape and alpha and takes the resolved color.
    icon.setColorFilter(ResourcesCompat.getColor(resources, colorRes, theme));
    resources = this.getResources();
    context = this.getContext();
    theme = context.getTheme();
    colorRes = ThemeUtils.resolveThemeColor(theme, bannerColor.getBackgroundRes());
    context = this.getContext();
    theme = context.getTheme();
    this.setBackgroundColor(ResourcesCompat.getColor(resources, colorRes, theme));
  }

  public final void setDescription(CharSequence description) {
    TextView textView = this.getDescriptionText();
    textView.setText(description);
  }

  public final void setCallToActionButtonText(CharSequence callToActionButtonText) {
    TextView button = this.getCallToActionButton();
    button.setText(callToActionButtonText);
  }

  /**
   * The function is wrapped in BannerClickListener so it can be set as the button's
   * OnClickListener; either overload replaces any listener set before.
   */
  public final void setCallToActionButtonClickListener(
      final Function1<? super View, Unit> clickListener) {
    TextView button = this.getCallToActionButton();
    button.setOnClickListener(new BannerClickListener(clickListener));
  }

  public final void setCallToActionButtonClickListener(OnClickListener clickListener) {
    this.getCallToActionButton().setOnClickListener(clickListener);
  }

  private final AppCompatImageView getInfoIcon() {
    Lazy lazy = this.infoIcon;
    KProperty property = delegates[0];
    return (AppCompatImageView) lazy.getValue();
  }

  private final TextView getDescriptionText() {
    Lazy lazy = this.descriptionText;
    KProperty property = delegates[1];
    return (TextView) lazy.getValue();
  }

  private final TextView getCallToActionButton() {
    Lazy lazy = this.callToActionButton;
    KProperty property = delegates[2];
    return (TextView) lazy.getValue();
  }

  // Property metadata for the lazily resolved views.
  static {
    // Builds one property reference per lazy view, named after the property and its getter
    // signature, and registers each through Reflection.property1 before storing it at the index
    // its getter reads.
    KProperty[] properties = new KProperty[3];
    PropertyReference1Impl infoIconProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidBanner.class), "infoIcon",
        "getInfoIcon()Landroidx/appcompat/widget/AppCompatImageView;");
    Reflection.property1(infoIconProperty);
    properties[0] = infoIconProperty;
    PropertyReference1Impl descriptionTextProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidBanner.class), "descriptionText",
        "getDescriptionText()Landroid/widget/TextView;");
    Reflection.property1(descriptionTextProperty);
    properties[1] = descriptionTextProperty;
    PropertyReference1Impl callToActionButtonProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidBanner.class), "callToActionButton",
        "getCallToActionButton()Landroid/widget/TextView;");
    Reflection.property1(callToActionButtonProperty);
    properties[2] = callToActionButtonProperty;
    delegates = properties;
  }

  public PlaidBanner(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Read before inflation so the padding value is ready; it is final and set once per instance.
    this.spacing = this.getResources().getDimensionPixelSize(DimenConstants.space_1x);
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot true adds the layout's children directly under this banner, which is what lets
    // the finders reach them through this.findViewById.
    inflater.inflate(LayoutConstants.plaid_list_banner_layout, this, true);
    // Makes the banner itself focusable and able to take touches, in addition to the
    // call-to-action button's own listener.
    this.setClickable(true);
    this.setFocusable(true);
    int padding = this.spacing;
    this.setPadding(padding, padding, padding, padding);
    // Without attributes nothing is styled here: color, description and button text stay as the
    // inflated layout left them until the setters are called.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIndex.PlaidBanner, 0, 0);
      // A missing attribute reads as 0, which fromIndex maps to Blue, so a banner declared in XML
      // without a color is still tinted blue.
      int colorIndex = typedArray.getInt(StyleableIndex.PlaidBanner_plaid_banner_color, 0);
      this.setColor(PlaidBanner.BannerColor.Companion.fromIndex(colorIndex));
      // getText returns null for a missing attribute, and a TextView shows null as empty text.
      CharSequence text = typedArray.getText(StyleableIndex.PlaidBanner_plaid_banner_description);
      this.setDescription(text);
      text = typedArray.getText(StyleableIndex.PlaidBanner_plaid_banner_cta);
      this.setCallToActionButtonText(text);
      // Recycled only after all reads; the TypedArray must not be touched afterwards.
      typedArray.recycle();
    }

  }

  // Bit 2 marks attrs and bit 4 marks defStyleAttr as left at their defaults.
  public PlaidBanner(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Example: the one-argument constructor passes mask 6, with both bits set, so attrs becomes
    // null and defStyleAttr 0; the two-argument one passes 4, keeping attrs and forcing
    // defStyleAttr to 0.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public PlaidBanner(Context context) {
    this(context, null, 0, 6, null);
  }

  public PlaidBanner(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
}
