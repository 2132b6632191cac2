/*
 * Builds an expandable list row entirely in code: a horizontal row of icon, title and chevron,
 * with an info text below it that shows only while expanded. The expanded flag drives three things
 * together. onMeasure switches between a fixed row height and the parent's height spec,
 * updateChevron swaps the chevron drawable and the info visibility, and a click on the row flips
 * the flag and then calls updateChevron. The icon, title and chevron share one color state list,
 * so their colors follow their own state, and a LayoutTransition animates the info text appearing
 * and disappearing.
 */
package com.pelleza.plaidstyleutils;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.drawable.AttrConstants;
import app.res.drawable.ColorStateListConstants;
import app.res.drawable.DimenConstants;
import app.res.drawable.DrawableConstants;
import app.res.drawable.StyleableIndex;
import app.res.drawable.StyleConstants;
import app.res.drawable.ThemeUtils;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class PlaidListItemAccordion extends LinearLayout {

  /**
   * Holds a single property reference, for disabledColor at index 0, which its getter reads.
   */
  public static final KProperty[] delegates;
  /**
   * Field initializers run right after the superclass constructor returns, so iconSize, rowHeight
   * and spacing are ready when the constructor body lays out the children.
   */
  public final int iconSize = this.getResources()
      .getDimensionPixelSize(DimenConstants.plaid_small_list_item_icon_size);
  public final int rowHeight = this.getResources()
      .getDimensionPixelSize(DimenConstants.plaid_small_list_item_size);
  public final AppCompatImageView icon;
  public final TextView title;
  public final AppCompatImageView chevron;
  public final TextView info;
  public final int spacing = this.getResources().getDimensionPixelSize(DimenConstants.space_1x);
  public final Lazy disabledColor;
  /**
   * False at construction, so a new row starts collapsed; only setExpanded writes it, and the
   * views reflect it only after updateChevron runs.
   */
  public boolean expanded;
  /**
   * Color state list loaded with the context's theme and shared by the icon, title and chevron;
   * each view picks its color from its own state, such as enabled or disabled.
   */
  public final ColorStateList tintList;

  private final int getDisabledColor() {
    Lazy lazy = this.disabledColor;
    KProperty property = delegates[0];
    return ((Number) lazy.getValue()).intValue();
  }

  public final boolean isExpanded() {
    return this.expanded;
  }

  /**
   * With the flag false, an EXACTLY spec of rowHeight replaces whatever the parent asked for; when
   * expanded, the inner row still keeps rowHeight from its layout params and the info text adds
   * its height below.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapsed rows keep a fixed height; expanded rows measure freely.
    super.onMeasure(widthMeasureSpec,
        !this.expanded ? MeasureSpec.makeMeasureSpec(this.rowHeight, MeasureSpec.EXACTLY)
            : heightMeasureSpec);
  }

  /**
   * Pushes the enabled state to title, info, icon and chevron before this view, so the shared tint
   * list resolves each child's color for that state, and invalidate redraws the row.
   */
  @Override
  public void setEnabled(boolean enabled) {
    this.title.setEnabled(enabled);
    this.info.setEnabled(enabled);
    this.icon.setEnabled(enabled);
    this.chevron.setEnabled(enabled);
    super.setEnabled(enabled);
    this.invalidate();
  }

  public final void setIcon(Drawable icon) {
    this.icon.setImageDrawable(icon);
  }

  public final void setIconResId(int iconResId) {
    this.icon.setImageResource(iconResId);
  }

  public final void setInfo(CharSequence info) {
    this.info.setText(info);
  }

  public final void setTitle(CharSequence title) {
    this.title.setText(title);
  }

  /**
   * Static helpers used by the click listener: setExpanded only writes the flag and
   * updateExpansion applies it, so calling the first without the second leaves the chevron and
   * info out of step with the flag.
   */
  public static final void setExpanded(PlaidListItemAccordion accordion, boolean expanded) {
    accordion.expanded = expanded;
  }

  public static final void updateExpansion(PlaidListItemAccordion accordion) {
    accordion.updateChevron();
  }

  /**
   * The visibility change on info also requests a new layout, which makes onMeasure run again with
   * the current flag, so the height switch happens together with the chevron swap.
   */
  public final void updateChevron() {
    this.chevron.setImageResource(
        this.expanded ? DrawableConstants.plaid_chevron_up : DrawableConstants.plaid_chevron_down);
    this.info.setVisibility(this.expanded ? View.VISIBLE : View.GONE);
  }

  public PlaidListItemAccordion(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The disabled color is looked up in the theme only on first access of the lazy value.
    this.disabledColor = LazyKt.lazy(new DisabledColorProvider(context));
    this.tintList = ResourcesCompat.getColorStateList(this.getResources(),
        ColorStateListConstants.plaid_list_item_accordion_text, context.getTheme());
    AppCompatImageView iconView = new AppCompatImageView(context);
    iconView.setImageTintList(this.tintList);
    this.icon = iconView;
    TextView titleView = new TextView(context);
    // 16 is Gravity.CENTER_VERTICAL, so the title text sits in the middle of the row height.
    titleView.setGravity(16);
    TextViewCompat.setTextAppearance(titleView, StyleConstants.PlaidText_H5_Regular);
    titleView.setTextColor(this.tintList);
    titleView.setMaxLines(2);
    this.title = titleView;
    AppCompatImageView chevronView = new AppCompatImageView(context);
    chevronView.setImageTintList(this.tintList);
    this.chevron = chevronView;
    TextView infoView = new TextView(context);
    // Starts hidden to match the collapsed default; the updateChevron call later in the
    // constructor sets the same state.
    infoView.setVisibility(GONE);
    TextViewCompat.setTextAppearance(infoView, StyleConstants.PlaidText_B3_Regular);
    Resources infoResources = infoView.getResources();
    int paddingRes = DimenConstants.space_3x;
    // A start padding of space_3x indents the info text; setPaddingRelative puts it on the right
    // side in right-to-left layouts.
    infoView
        .setPaddingRelative(infoResources.getDimensionPixelSize(paddingRes), 0, 0, 0);
    this.info = infoView;
    this.setOrientation(VERTICAL);
    this.setBackgroundResource(DrawableConstants.plaid_list_item_background);
    this.setClickable(true);
    this.setFocusable(true);
    // Animates the layout change when info switches between GONE and VISIBLE.
    this.setLayoutTransition(new LayoutTransition());
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(HORIZONTAL);
    row.setGravity(16);
    row.addView(this.icon,
        new LayoutParams(this.iconSize, this.iconSize));
    // Width 0 with weight 1 gives the title all the width left between icon and chevron, minus
    // spacing on each side; height -1 is MATCH_PARENT, filling the row.
    LayoutParams titleParams = new LayoutParams(0, -1);
    titleParams.weight = 1.0F;
    titleParams.leftMargin = titleParams.rightMargin = this.spacing;
    titleParams.gravity = 16;
    row.addView(this.title, titleParams);
    row.addView(this.chevron,
        new LayoutParams(this.iconSize, this.iconSize));
    // -1 is MATCH_PARENT: the row spans this view's width at a fixed rowHeight, and info is then
    // added below it with default layout params.
    int rowWidth = -1;
    this.addView(row, new LayoutParams(rowWidth, this.rowHeight));
    this.addView(this.info);
    // Syncs the chevron and info with the initial collapsed flag before any click.
    this.updateChevron();
    // Each click flips the flag and then applies it, so two clicks return the row to its starting
    // state.
    OnClickListener toggleListener = new OnClickListener() {
      @Override
      public final void onClick(View view) {
        setExpanded(
            PlaidListItemAccordion.this,
            !PlaidListItemAccordion.this.isExpanded());
        updateExpansion(PlaidListItemAccordion.this);
      }
    };
    this.setOnClickListener(toggleListener);
    // Attributes fill icon, title and info; a missing drawable or text comes back null and leaves
    // that child empty.
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,
          StyleableIndex.PlaidListItemAccordion, 0, 0);
      this.setIcon(typedArray.getDrawable(
          StyleableIndex.PlaidListItemAccordion_plaid_list_item_accordion_icon));
      CharSequence text = typedArray.getText(StyleableIndex.PlaidListItemAccordion_plaid_list_item_accordion_title);
      this.setTitle(text);
      text = typedArray.getText(StyleableIndex.PlaidListItemAccordion_plaid_list_item_accordion_info);
      this.setInfo(text);
      typedArray.recycle();
    }

  }

  // Bit 2 marks attrs and bit 4 marks defStyleAttr as left at their defaults.
  public PlaidListItemAccordion(Context context, AttributeSet attrs, int defStyleAttr,
      int defaultsMask, DefaultConstructorMarker marker) {
    // Example: the one-argument constructor passes 6, so attrs becomes null and defStyleAttr 0;
    // the two-argument one passes 4 and keeps attrs.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
  }

  public PlaidListItemAccordion(Context context) {
    this(context, null, 0, 6, null);
  }

  public PlaidListItemAccordion(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  // Property metadata for the lazily resolved disabled color.
  static {
    KProperty[] properties = new KProperty[1];
    PropertyReference1Impl disabledColorProperty = new PropertyReference1Impl(
        Reflection.getOrCreateKotlinClass(PlaidListItemAccordion.class),
        "disabledColor", "getDisabledColor()I");
    Reflection.property1(disabledColorProperty);
    properties[0] = disabledColorProperty;
    delegates = properties;
  }

  /**
   * Static, so it holds only the context it was given, not the accordion; invoke boxes the int
   * from resolveDisabledColor as the lazy value.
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
