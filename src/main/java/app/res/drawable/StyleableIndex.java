/*
 * Republishes the styleable attribute tables held by StyleableResources under this package, so
 * code here can read them without importing that class. Every field is public, static and final,
 * and takes the value of the StyleableResources field with the same name, read once while this
 * class is initialized. Each int[] field opens a group, and the int fields after it, named
 * Group_attribute, are that group's entries; this matches the Android styleable naming pattern, in
 * which an entry gives a position in its group's array. Nothing here computes or checks a value,
 * so an entry that does not fit its array can only come from StyleableResources. Groups appear in
 * ASCII order of their names, and so do the entries inside each group.
 */
package app.res.drawable;

import app.drawable.StyleableResources;

/**
 * Every member is static and the class is final, so callers use it only through its field names,
 * as in StyleableIndex.ActionBar_title. An int[] can never be a compile-time constant, so the
 * first read of an array field runs this class's static initializer, and that initializer reads
 * StyleableResources, which makes Java initialize StyleableResources before any value is copied
 * here. A read of an int field that happens to be a compile-time constant does not trigger that
 * initialization.
 */
public final class StyleableIndex {

    /**
     * Holds the same array object as StyleableResources.ActionBar, not a copy, so an element
     * changed through either name is seen through both. The 29 int fields from here down to
     * ActionBarLayout are this group's entries. This group and ActionMode share the suffixes
     * background, backgroundSplit, height, subtitleTextStyle and titleTextStyle, but each of those
     * is a separate field with its own source. A position taken from one group is therefore not
     * meant for the other group's array.
     */
    public static final int[] ActionBar = StyleableResources.ActionBar;
    /**
     * If StyleableResources.ActionBar_background is a compile-time constant, this field is one
     * too, and every caller compiles the number into its own class files. A change on the
     * StyleableResources side then reaches those callers only when they are recompiled. If the
     * source field is not a constant, the value is read at class initialization instead. The same
     * holds for every int field below.
     */
    public static final int ActionBar_background = StyleableResources.ActionBar_background;
    public static final int ActionBar_backgroundSplit = StyleableResources.ActionBar_backgroundSplit;
    public static final int ActionBar_backgroundStacked = StyleableResources.ActionBar_backgroundStacked;
    /**
     * The six contentInset entries from here to contentInsetStartWithNavigation appear again, with
     * the same suffixes, in the Toolbar group. ActionBar_contentInsetStart and
     * Toolbar_contentInsetStart come from different source fields, so each must be used with its
     * own group's array.
     */
    public static final int ActionBar_contentInsetEnd = StyleableResources.ActionBar_contentInsetEnd;
    public static final int ActionBar_contentInsetEndWithActions = StyleableResources.ActionBar_contentInsetEndWithActions;
    public static final int ActionBar_contentInsetLeft = StyleableResources.ActionBar_contentInsetLeft;
    public static final int ActionBar_contentInsetRight = StyleableResources.ActionBar_contentInsetRight;
    public static final int ActionBar_contentInsetStart = StyleableResources.ActionBar_contentInsetStart;
    public static final int ActionBar_contentInsetStartWithNavigation = StyleableResources.ActionBar_contentInsetStartWithNavigation;
    public static final int ActionBar_customNavigationLayout = StyleableResources.ActionBar_customNavigationLayout;
    public static final int ActionBar_displayOptions = StyleableResources.ActionBar_displayOptions;
    public static final int ActionBar_divider = StyleableResources.ActionBar_divider;
    public static final int ActionBar_elevation = StyleableResources.ActionBar_elevation;
    public static final int ActionBar_height = StyleableResources.ActionBar_height;
    public static final int ActionBar_hideOnContentScroll = StyleableResources.ActionBar_hideOnContentScroll;
    /**
     * The suffix homeAsUpIndicator also appears as AppCompatTheme_homeAsUpIndicator. That entry
     * belongs to the theme group and is a separate field, not an alias of this one.
     */
    public static final int ActionBar_homeAsUpIndicator = StyleableResources.ActionBar_homeAsUpIndicator;
    public static final int ActionBar_homeLayout = StyleableResources.ActionBar_homeLayout;
    public static final int ActionBar_icon = StyleableResources.ActionBar_icon;
    public static final int ActionBar_indeterminateProgressStyle = StyleableResources.ActionBar_indeterminateProgressStyle;
    public static final int ActionBar_itemPadding = StyleableResources.ActionBar_itemPadding;
    public static final int ActionBar_logo = StyleableResources.ActionBar_logo;
    public static final int ActionBar_navigationMode = StyleableResources.ActionBar_navigationMode;
    public static final int ActionBar_popupTheme = StyleableResources.ActionBar_popupTheme;
    public static final int ActionBar_progressBarPadding = StyleableResources.ActionBar_progressBarPadding;
    public static final int ActionBar_progressBarStyle = StyleableResources.ActionBar_progressBarStyle;
    public static final int ActionBar_subtitle = StyleableResources.ActionBar_subtitle;
    public static final int ActionBar_subtitleTextStyle = StyleableResources.ActionBar_subtitleTextStyle;
    public static final int ActionBar_title = StyleableResources.ActionBar_title;
    public static final int ActionBar_titleTextStyle = StyleableResources.ActionBar_titleTextStyle;
    /**
     * A group with a single entry, android_layout_gravity. The same suffix appears under
     * CoordinatorLayout_Layout and LinearLayoutCompat_Layout, each copied from its own source
     * field. This group follows all ActionBar_ entries because ordering is by group name first:
     * ActionBar sorts before ActionBarLayout, and only then are that group's entries listed.
     */
    public static final int[] ActionBarLayout = StyleableResources.ActionBarLayout;
    public static final int ActionBarLayout_android_layout_gravity = StyleableResources.ActionBarLayout_android_layout_gravity;
    /**
     * A single entry, android_minWidth. Fields with the same suffix exist under CardView,
     * ConstraintLayout_Layout and ConstraintSet, and each of them is tied to its own group array.
     */
    public static final int[] ActionMenuItemView = StyleableResources.ActionMenuItemView;
    public static final int ActionMenuItemView_android_minWidth = StyleableResources.ActionMenuItemView_android_minWidth;
    /**
     * The only group here with no entry of its own. The array is republished alone, with no
     * ActionMenuView_ field following it. The next line already opens the ActionMode group.
     */
    public static final int[] ActionMenuView = StyleableResources.ActionMenuView;
    /**
     * Six entries follow, and none carries the android_ prefix. closeItemLayout is the only one
     * without a same-named counterpart in the ActionBar group, so a misplaced entry between the
     * two groups is easy to miss by name alone.
     */
    public static final int[] ActionMode = StyleableResources.ActionMode;
    public static final int ActionMode_background = StyleableResources.ActionMode_background;
    public static final int ActionMode_backgroundSplit = StyleableResources.ActionMode_backgroundSplit;
    public static final int ActionMode_closeItemLayout = StyleableResources.ActionMode_closeItemLayout;
    public static final int ActionMode_height = StyleableResources.ActionMode_height;
    public static final int ActionMode_subtitleTextStyle = StyleableResources.ActionMode_subtitleTextStyle;
    public static final int ActionMode_titleTextStyle = StyleableResources.ActionMode_titleTextStyle;
    /**
     * Two entries follow, expandActivityOverflowButtonDrawable and initialActivityCount. This
     * group sorts after ActionMode because, in ASCII, the letter o in "Actio" comes before the
     * letter v in "Activ".
     */
    public static final int[] ActivityChooserView = StyleableResources.ActivityChooserView;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = StyleableResources.ActivityChooserView_expandActivityOverflowButtonDrawable;
    public static final int ActivityChooserView_initialActivityCount = StyleableResources.ActivityChooserView_initialActivityCount;
    /**
     * Eight entries follow. android_layout comes first because "and" sorts before "b"; the other
     * seven are unprefixed. The alertDialog entries under AppCompatTheme belong to a different
     * group and are not entries of this one.
     */
    public static final int[] AlertDialog = StyleableResources.AlertDialog;
    public static final int AlertDialog_android_layout = StyleableResources.AlertDialog_android_layout;
    public static final int AlertDialog_buttonIconDimen = StyleableResources.AlertDialog_buttonIconDimen;
    public static final int AlertDialog_buttonPanelSideLayout = StyleableResources.AlertDialog_buttonPanelSideLayout;
    public static final int AlertDialog_listItemLayout = StyleableResources.AlertDialog_listItemLayout;
    public static final int AlertDialog_listLayout = StyleableResources.AlertDialog_listLayout;
    public static final int AlertDialog_multiChoiceItemLayout = StyleableResources.AlertDialog_multiChoiceItemLayout;
    public static final int AlertDialog_showTitle = StyleableResources.AlertDialog_showTitle;
    public static final int AlertDialog_singleChoiceItemLayout = StyleableResources.AlertDialog_singleChoiceItemLayout;
    /**
     * Six entries follow, all android_-prefixed: constantSize, dither, enterFadeDuration,
     * exitFadeDuration, variablePadding and visible. StateListDrawable has exactly the same six
     * suffixes, each copied from its own source field. The two sibling groups, Item and
     * Transition, follow directly.
     */
    public static final int[] AnimatedStateListDrawableCompat = StyleableResources.AnimatedStateListDrawableCompat;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = StyleableResources.AnimatedStateListDrawableCompat_android_constantSize;
    public static final int AnimatedStateListDrawableCompat_android_dither = StyleableResources.AnimatedStateListDrawableCompat_android_dither;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = StyleableResources.AnimatedStateListDrawableCompat_android_enterFadeDuration;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = StyleableResources.AnimatedStateListDrawableCompat_android_exitFadeDuration;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = StyleableResources.AnimatedStateListDrawableCompat_android_variablePadding;
    public static final int AnimatedStateListDrawableCompat_android_visible = StyleableResources.AnimatedStateListDrawableCompat_android_visible;
    /**
     * Two entries follow, android_drawable and android_id. StateListDrawableItem carries only
     * android_drawable, so the id position exists only in this group.
     */
    public static final int[] AnimatedStateListDrawableItem = StyleableResources.AnimatedStateListDrawableItem;
    public static final int AnimatedStateListDrawableItem_android_drawable = StyleableResources.AnimatedStateListDrawableItem_android_drawable;
    public static final int AnimatedStateListDrawableItem_android_id = StyleableResources.AnimatedStateListDrawableItem_android_id;
    /**
     * Four entries follow, all android_: drawable, fromId, reversible and toId. They appear in
     * ASCII order, not in the order a transition is read, which is why reversible comes between
     * fromId and toId.
     */
    public static final int[] AnimatedStateListDrawableTransition = StyleableResources.AnimatedStateListDrawableTransition;
    public static final int AnimatedStateListDrawableTransition_android_drawable = StyleableResources.AnimatedStateListDrawableTransition_android_drawable;
    public static final int AnimatedStateListDrawableTransition_android_fromId = StyleableResources.AnimatedStateListDrawableTransition_android_fromId;
    public static final int AnimatedStateListDrawableTransition_android_reversible = StyleableResources.AnimatedStateListDrawableTransition_android_reversible;
    public static final int AnimatedStateListDrawableTransition_android_toId = StyleableResources.AnimatedStateListDrawableTransition_android_toId;
    /**
     * Six entries follow: three android_-prefixed ones first, then elevation, expanded and
     * liftOnScroll. The related groups AppBarLayoutStates and AppBarLayout_Layout come right
     * after, in that order.
     */
    public static final int[] AppBarLayout = StyleableResources.AppBarLayout;
    public static final int AppBarLayout_android_background = StyleableResources.AppBarLayout_android_background;
    public static final int AppBarLayout_android_keyboardNavigationCluster = StyleableResources.AppBarLayout_android_keyboardNavigationCluster;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = StyleableResources.AppBarLayout_android_touchscreenBlocksFocus;
    public static final int AppBarLayout_elevation = StyleableResources.AppBarLayout_elevation;
    public static final int AppBarLayout_expanded = StyleableResources.AppBarLayout_expanded;
    public static final int AppBarLayout_liftOnScroll = StyleableResources.AppBarLayout_liftOnScroll;
    /**
     * Four entries follow, each starting with state_: collapsed, collapsible, liftable and lifted.
     * The group sorts before AppBarLayout_Layout because the upper-case S has a lower ASCII code
     * than the underscore.
     */
    public static final int[] AppBarLayoutStates = StyleableResources.AppBarLayoutStates;
    /**
     * state_collapsed and state_collapsible differ only after their shared stem, so the shorter
     * name sorts first.
     */
    public static final int AppBarLayoutStates_state_collapsed = StyleableResources.AppBarLayoutStates_state_collapsed;
    public static final int AppBarLayoutStates_state_collapsible = StyleableResources.AppBarLayoutStates_state_collapsible;
    public static final int AppBarLayoutStates_state_liftable = StyleableResources.AppBarLayoutStates_state_liftable;
    public static final int AppBarLayoutStates_state_lifted = StyleableResources.AppBarLayoutStates_state_lifted;
    /**
     * The group name itself contains an underscore, so its entry names hold two underscores before
     * the attribute part, as in AppBarLayout_Layout_layout_scrollFlags. Splitting such a name at
     * its first underscore would give AppBarLayout, which is the wrong group. The same care
     * applies to every group whose name contains an underscore. Two entries follow.
     */
    public static final int[] AppBarLayout_Layout = StyleableResources.AppBarLayout_Layout;
    public static final int AppBarLayout_Layout_layout_scrollFlags = StyleableResources.AppBarLayout_Layout_layout_scrollFlags;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = StyleableResources.AppBarLayout_Layout_layout_scrollInterpolator;
    /**
     * Four entries follow: android_src, srcCompat, tint and tintMode. Here the prefixed and
     * unprefixed names are different suffixes, so the group has no same-suffix pair.
     */
    public static final int[] AppCompatImageView = StyleableResources.AppCompatImageView;
    public static final int AppCompatImageView_android_src = StyleableResources.AppCompatImageView_android_src;
    public static final int AppCompatImageView_srcCompat = StyleableResources.AppCompatImageView_srcCompat;
    public static final int AppCompatImageView_tint = StyleableResources.AppCompatImageView_tint;
    public static final int AppCompatImageView_tintMode = StyleableResources.AppCompatImageView_tintMode;
    /**
     * Four entries follow: android_thumb, then the three tickMark entries. SwitchCompat also has
     * an android_thumb entry, copied from a separate source field.
     */
    public static final int[] AppCompatSeekBar = StyleableResources.AppCompatSeekBar;
    public static final int AppCompatSeekBar_android_thumb = StyleableResources.AppCompatSeekBar_android_thumb;
    public static final int AppCompatSeekBar_tickMark = StyleableResources.AppCompatSeekBar_tickMark;
    public static final int AppCompatSeekBar_tickMarkTint = StyleableResources.AppCompatSeekBar_tickMarkTint;
    public static final int AppCompatSeekBar_tickMarkTintMode = StyleableResources.AppCompatSeekBar_tickMarkTintMode;
    /**
     * Seven entries follow, and every one is android_-prefixed: the six drawable sides, then
     * textAppearance. AppCompatTextView, which comes next, holds unprefixed drawable side entries
     * that end in Compat; those are separate fields.
     */
    public static final int[] AppCompatTextHelper = StyleableResources.AppCompatTextHelper;
    public static final int AppCompatTextHelper_android_drawableBottom = StyleableResources.AppCompatTextHelper_android_drawableBottom;
    public static final int AppCompatTextHelper_android_drawableEnd = StyleableResources.AppCompatTextHelper_android_drawableEnd;
    public static final int AppCompatTextHelper_android_drawableLeft = StyleableResources.AppCompatTextHelper_android_drawableLeft;
    public static final int AppCompatTextHelper_android_drawableRight = StyleableResources.AppCompatTextHelper_android_drawableRight;
    public static final int AppCompatTextHelper_android_drawableStart = StyleableResources.AppCompatTextHelper_android_drawableStart;
    public static final int AppCompatTextHelper_android_drawableTop = StyleableResources.AppCompatTextHelper_android_drawableTop;
    public static final int AppCompatTextHelper_android_textAppearance = StyleableResources.AppCompatTextHelper_android_textAppearance;
    /**
     * With 21 entries, this is one of the larger groups. It shares android_textAppearance with
     * AppCompatTextHelper. The unprefixed fontFamily, fontVariationSettings, textAllCaps and
     * textLocale suffixes also appear in the TextAppearance group, each copied from its own
     * source.
     */
    public static final int[] AppCompatTextView = StyleableResources.AppCompatTextView;
    public static final int AppCompatTextView_android_textAppearance = StyleableResources.AppCompatTextView_android_textAppearance;
    public static final int AppCompatTextView_autoSizeMaxTextSize = StyleableResources.AppCompatTextView_autoSizeMaxTextSize;
    public static final int AppCompatTextView_autoSizeMinTextSize = StyleableResources.AppCompatTextView_autoSizeMinTextSize;
    public static final int AppCompatTextView_autoSizePresetSizes = StyleableResources.AppCompatTextView_autoSizePresetSizes;
    public static final int AppCompatTextView_autoSizeStepGranularity = StyleableResources.AppCompatTextView_autoSizeStepGranularity;
    public static final int AppCompatTextView_autoSizeTextType = StyleableResources.AppCompatTextView_autoSizeTextType;
    /**
     * Five of the six drawable side entries carry the Compat suffix; drawableTint and
     * drawableTintMode do not. Searching for "Compat" alone therefore misses two of the group's
     * drawable entries.
     */
    public static final int AppCompatTextView_drawableBottomCompat = StyleableResources.AppCompatTextView_drawableBottomCompat;
    public static final int AppCompatTextView_drawableEndCompat = StyleableResources.AppCompatTextView_drawableEndCompat;
    public static final int AppCompatTextView_drawableLeftCompat = StyleableResources.AppCompatTextView_drawableLeftCompat;
    public static final int AppCompatTextView_drawableRightCompat = StyleableResources.AppCompatTextView_drawableRightCompat;
    public static final int AppCompatTextView_drawableStartCompat = StyleableResources.AppCompatTextView_drawableStartCompat;
    public static final int AppCompatTextView_drawableTint = StyleableResources.AppCompatTextView_drawableTint;
    public static final int AppCompatTextView_drawableTintMode = StyleableResources.AppCompatTextView_drawableTintMode;
    public static final int AppCompatTextView_drawableTopCompat = StyleableResources.AppCompatTextView_drawableTopCompat;
    public static final int AppCompatTextView_firstBaselineToTopHeight = StyleableResources.AppCompatTextView_firstBaselineToTopHeight;
    public static final int AppCompatTextView_fontFamily = StyleableResources.AppCompatTextView_fontFamily;
    public static final int AppCompatTextView_fontVariationSettings = StyleableResources.AppCompatTextView_fontVariationSettings;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = StyleableResources.AppCompatTextView_lastBaselineToBottomHeight;
    public static final int AppCompatTextView_lineHeight = StyleableResources.AppCompatTextView_lineHeight;
    public static final int AppCompatTextView_textAllCaps = StyleableResources.AppCompatTextView_textAllCaps;
    public static final int AppCompatTextView_textLocale = StyleableResources.AppCompatTextView_textLocale;
    /**
     * With 125 entries, this is the largest group in the class. Only two of its entries carry the
     * android_ prefix: windowAnimationStyle and windowIsFloating. Suffixes such as colorAccent,
     * colorPrimary, colorPrimaryDark, colorBackgroundFloating and editTextStyle also appear under
     * MaterialComponentsTheme. Those are separate fields in a separate group, so a position from
     * this group must not be used with that group's array.
     */
    public static final int[] AppCompatTheme = StyleableResources.AppCompatTheme;
    public static final int AppCompatTheme_actionBarDivider = StyleableResources.AppCompatTheme_actionBarDivider;
    public static final int AppCompatTheme_actionBarItemBackground = StyleableResources.AppCompatTheme_actionBarItemBackground;
    public static final int AppCompatTheme_actionBarPopupTheme = StyleableResources.AppCompatTheme_actionBarPopupTheme;
    public static final int AppCompatTheme_actionBarSize = StyleableResources.AppCompatTheme_actionBarSize;
    public static final int AppCompatTheme_actionBarSplitStyle = StyleableResources.AppCompatTheme_actionBarSplitStyle;
    public static final int AppCompatTheme_actionBarStyle = StyleableResources.AppCompatTheme_actionBarStyle;
    public static final int AppCompatTheme_actionBarTabBarStyle = StyleableResources.AppCompatTheme_actionBarTabBarStyle;
    public static final int AppCompatTheme_actionBarTabStyle = StyleableResources.AppCompatTheme_actionBarTabStyle;
    public static final int AppCompatTheme_actionBarTabTextStyle = StyleableResources.AppCompatTheme_actionBarTabTextStyle;
    public static final int AppCompatTheme_actionBarTheme = StyleableResources.AppCompatTheme_actionBarTheme;
    public static final int AppCompatTheme_actionBarWidgetTheme = StyleableResources.AppCompatTheme_actionBarWidgetTheme;
    public static final int AppCompatTheme_actionButtonStyle = StyleableResources.AppCompatTheme_actionButtonStyle;
    public static final int AppCompatTheme_actionDropDownStyle = StyleableResources.AppCompatTheme_actionDropDownStyle;
    public static final int AppCompatTheme_actionMenuTextAppearance = StyleableResources.AppCompatTheme_actionMenuTextAppearance;
    public static final int AppCompatTheme_actionMenuTextColor = StyleableResources.AppCompatTheme_actionMenuTextColor;
    public static final int AppCompatTheme_actionModeBackground = StyleableResources.AppCompatTheme_actionModeBackground;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = StyleableResources.AppCompatTheme_actionModeCloseButtonStyle;
    public static final int AppCompatTheme_actionModeCloseDrawable = StyleableResources.AppCompatTheme_actionModeCloseDrawable;
    public static final int AppCompatTheme_actionModeCopyDrawable = StyleableResources.AppCompatTheme_actionModeCopyDrawable;
    public static final int AppCompatTheme_actionModeCutDrawable = StyleableResources.AppCompatTheme_actionModeCutDrawable;
    public static final int AppCompatTheme_actionModeFindDrawable = StyleableResources.AppCompatTheme_actionModeFindDrawable;
    public static final int AppCompatTheme_actionModePasteDrawable = StyleableResources.AppCompatTheme_actionModePasteDrawable;
    public static final int AppCompatTheme_actionModePopupWindowStyle = StyleableResources.AppCompatTheme_actionModePopupWindowStyle;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = StyleableResources.AppCompatTheme_actionModeSelectAllDrawable;
    public static final int AppCompatTheme_actionModeShareDrawable = StyleableResources.AppCompatTheme_actionModeShareDrawable;
    public static final int AppCompatTheme_actionModeSplitBackground = StyleableResources.AppCompatTheme_actionModeSplitBackground;
    public static final int AppCompatTheme_actionModeStyle = StyleableResources.AppCompatTheme_actionModeStyle;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = StyleableResources.AppCompatTheme_actionModeWebSearchDrawable;
    public static final int AppCompatTheme_actionOverflowButtonStyle = StyleableResources.AppCompatTheme_actionOverflowButtonStyle;
    public static final int AppCompatTheme_actionOverflowMenuStyle = StyleableResources.AppCompatTheme_actionOverflowMenuStyle;
    public static final int AppCompatTheme_activityChooserViewStyle = StyleableResources.AppCompatTheme_activityChooserViewStyle;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = StyleableResources.AppCompatTheme_alertDialogButtonGroupStyle;
    public static final int AppCompatTheme_alertDialogCenterButtons = StyleableResources.AppCompatTheme_alertDialogCenterButtons;
    public static final int AppCompatTheme_alertDialogStyle = StyleableResources.AppCompatTheme_alertDialogStyle;
    public static final int AppCompatTheme_alertDialogTheme = StyleableResources.AppCompatTheme_alertDialogTheme;
    /**
     * The android_ entries sort here, after alertDialogTheme and before autoCompleteTextViewStyle.
     * This follows from the ASCII order of "al", "an" and "au", not from any grouping by prefix.
     */
    public static final int AppCompatTheme_android_windowAnimationStyle = StyleableResources.AppCompatTheme_android_windowAnimationStyle;
    public static final int AppCompatTheme_android_windowIsFloating = StyleableResources.AppCompatTheme_android_windowIsFloating;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = StyleableResources.AppCompatTheme_autoCompleteTextViewStyle;
    public static final int AppCompatTheme_borderlessButtonStyle = StyleableResources.AppCompatTheme_borderlessButtonStyle;
    public static final int AppCompatTheme_buttonBarButtonStyle = StyleableResources.AppCompatTheme_buttonBarButtonStyle;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = StyleableResources.AppCompatTheme_buttonBarNegativeButtonStyle;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = StyleableResources.AppCompatTheme_buttonBarNeutralButtonStyle;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = StyleableResources.AppCompatTheme_buttonBarPositiveButtonStyle;
    public static final int AppCompatTheme_buttonBarStyle = StyleableResources.AppCompatTheme_buttonBarStyle;
    public static final int AppCompatTheme_buttonStyle = StyleableResources.AppCompatTheme_buttonStyle;
    public static final int AppCompatTheme_buttonStyleSmall = StyleableResources.AppCompatTheme_buttonStyleSmall;
    public static final int AppCompatTheme_checkboxStyle = StyleableResources.AppCompatTheme_checkboxStyle;
    public static final int AppCompatTheme_checkedTextViewStyle = StyleableResources.AppCompatTheme_checkedTextViewStyle;
    public static final int AppCompatTheme_colorAccent = StyleableResources.AppCompatTheme_colorAccent;
    public static final int AppCompatTheme_colorBackgroundFloating = StyleableResources.AppCompatTheme_colorBackgroundFloating;
    public static final int AppCompatTheme_colorButtonNormal = StyleableResources.AppCompatTheme_colorButtonNormal;
    public static final int AppCompatTheme_colorControlActivated = StyleableResources.AppCompatTheme_colorControlActivated;
    public static final int AppCompatTheme_colorControlHighlight = StyleableResources.AppCompatTheme_colorControlHighlight;
    public static final int AppCompatTheme_colorControlNormal = StyleableResources.AppCompatTheme_colorControlNormal;
    public static final int AppCompatTheme_colorError = StyleableResources.AppCompatTheme_colorError;
    public static final int AppCompatTheme_colorPrimary = StyleableResources.AppCompatTheme_colorPrimary;
    public static final int AppCompatTheme_colorPrimaryDark = StyleableResources.AppCompatTheme_colorPrimaryDark;
    public static final int AppCompatTheme_colorSwitchThumbNormal = StyleableResources.AppCompatTheme_colorSwitchThumbNormal;
    public static final int AppCompatTheme_controlBackground = StyleableResources.AppCompatTheme_controlBackground;
    public static final int AppCompatTheme_dialogCornerRadius = StyleableResources.AppCompatTheme_dialogCornerRadius;
    public static final int AppCompatTheme_dialogPreferredPadding = StyleableResources.AppCompatTheme_dialogPreferredPadding;
    public static final int AppCompatTheme_dialogTheme = StyleableResources.AppCompatTheme_dialogTheme;
    public static final int AppCompatTheme_dividerHorizontal = StyleableResources.AppCompatTheme_dividerHorizontal;
    public static final int AppCompatTheme_dividerVertical = StyleableResources.AppCompatTheme_dividerVertical;
    /**
     * dropDownListViewStyle and dropdownListPreferredItemHeight differ only in the case of one
     * letter. In ASCII an upper-case D comes before a lower-case d, so this entry is listed first.
     * The two are distinct fields.
     */
    public static final int AppCompatTheme_dropDownListViewStyle = StyleableResources.AppCompatTheme_dropDownListViewStyle;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = StyleableResources.AppCompatTheme_dropdownListPreferredItemHeight;
    public static final int AppCompatTheme_editTextBackground = StyleableResources.AppCompatTheme_editTextBackground;
    public static final int AppCompatTheme_editTextColor = StyleableResources.AppCompatTheme_editTextColor;
    public static final int AppCompatTheme_editTextStyle = StyleableResources.AppCompatTheme_editTextStyle;
    public static final int AppCompatTheme_homeAsUpIndicator = StyleableResources.AppCompatTheme_homeAsUpIndicator;
    public static final int AppCompatTheme_imageButtonStyle = StyleableResources.AppCompatTheme_imageButtonStyle;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = StyleableResources.AppCompatTheme_listChoiceBackgroundIndicator;
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = StyleableResources.AppCompatTheme_listChoiceIndicatorMultipleAnimated;
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = StyleableResources.AppCompatTheme_listChoiceIndicatorSingleAnimated;
    public static final int AppCompatTheme_listDividerAlertDialog = StyleableResources.AppCompatTheme_listDividerAlertDialog;
    public static final int AppCompatTheme_listMenuViewStyle = StyleableResources.AppCompatTheme_listMenuViewStyle;
    public static final int AppCompatTheme_listPopupWindowStyle = StyleableResources.AppCompatTheme_listPopupWindowStyle;
    public static final int AppCompatTheme_listPreferredItemHeight = StyleableResources.AppCompatTheme_listPreferredItemHeight;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = StyleableResources.AppCompatTheme_listPreferredItemHeightLarge;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = StyleableResources.AppCompatTheme_listPreferredItemHeightSmall;
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = StyleableResources.AppCompatTheme_listPreferredItemPaddingEnd;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = StyleableResources.AppCompatTheme_listPreferredItemPaddingLeft;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = StyleableResources.AppCompatTheme_listPreferredItemPaddingRight;
    public static final int AppCompatTheme_listPreferredItemPaddingStart = StyleableResources.AppCompatTheme_listPreferredItemPaddingStart;
    public static final int AppCompatTheme_panelBackground = StyleableResources.AppCompatTheme_panelBackground;
    public static final int AppCompatTheme_panelMenuListTheme = StyleableResources.AppCompatTheme_panelMenuListTheme;
    public static final int AppCompatTheme_panelMenuListWidth = StyleableResources.AppCompatTheme_panelMenuListWidth;
    public static final int AppCompatTheme_popupMenuStyle = StyleableResources.AppCompatTheme_popupMenuStyle;
    public static final int AppCompatTheme_popupWindowStyle = StyleableResources.AppCompatTheme_popupWindowStyle;
    public static final int AppCompatTheme_radioButtonStyle = StyleableResources.AppCompatTheme_radioButtonStyle;
    public static final int AppCompatTheme_ratingBarStyle = StyleableResources.AppCompatTheme_ratingBarStyle;
    public static final int AppCompatTheme_ratingBarStyleIndicator = StyleableResources.AppCompatTheme_ratingBarStyleIndicator;
    public static final int AppCompatTheme_ratingBarStyleSmall = StyleableResources.AppCompatTheme_ratingBarStyleSmall;
    public static final int AppCompatTheme_searchViewStyle = StyleableResources.AppCompatTheme_searchViewStyle;
    public static final int AppCompatTheme_seekBarStyle = StyleableResources.AppCompatTheme_seekBarStyle;
    public static final int AppCompatTheme_selectableItemBackground = StyleableResources.AppCompatTheme_selectableItemBackground;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = StyleableResources.AppCompatTheme_selectableItemBackgroundBorderless;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = StyleableResources.AppCompatTheme_spinnerDropDownItemStyle;
    public static final int AppCompatTheme_spinnerStyle = StyleableResources.AppCompatTheme_spinnerStyle;
    public static final int AppCompatTheme_switchStyle = StyleableResources.AppCompatTheme_switchStyle;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = StyleableResources.AppCompatTheme_textAppearanceLargePopupMenu;
    public static final int AppCompatTheme_textAppearanceListItem = StyleableResources.AppCompatTheme_textAppearanceListItem;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = StyleableResources.AppCompatTheme_textAppearanceListItemSecondary;
    public static final int AppCompatTheme_textAppearanceListItemSmall = StyleableResources.AppCompatTheme_textAppearanceListItemSmall;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = StyleableResources.AppCompatTheme_textAppearancePopupMenuHeader;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = StyleableResources.AppCompatTheme_textAppearanceSearchResultSubtitle;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = StyleableResources.AppCompatTheme_textAppearanceSearchResultTitle;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = StyleableResources.AppCompatTheme_textAppearanceSmallPopupMenu;
    public static final int AppCompatTheme_textColorAlertDialogListItem = StyleableResources.AppCompatTheme_textColorAlertDialogListItem;
    public static final int AppCompatTheme_textColorSearchUrl = StyleableResources.AppCompatTheme_textColorSearchUrl;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = StyleableResources.AppCompatTheme_toolbarNavigationButtonStyle;
    public static final int AppCompatTheme_toolbarStyle = StyleableResources.AppCompatTheme_toolbarStyle;
    public static final int AppCompatTheme_tooltipForegroundColor = StyleableResources.AppCompatTheme_tooltipForegroundColor;
    public static final int AppCompatTheme_tooltipFrameBackground = StyleableResources.AppCompatTheme_tooltipFrameBackground;
    public static final int AppCompatTheme_viewInflaterClass = StyleableResources.AppCompatTheme_viewInflaterClass;
    public static final int AppCompatTheme_windowActionBar = StyleableResources.AppCompatTheme_windowActionBar;
    public static final int AppCompatTheme_windowActionBarOverlay = StyleableResources.AppCompatTheme_windowActionBarOverlay;
    public static final int AppCompatTheme_windowActionModeOverlay = StyleableResources.AppCompatTheme_windowActionModeOverlay;
    public static final int AppCompatTheme_windowFixedHeightMajor = StyleableResources.AppCompatTheme_windowFixedHeightMajor;
    public static final int AppCompatTheme_windowFixedHeightMinor = StyleableResources.AppCompatTheme_windowFixedHeightMinor;
    public static final int AppCompatTheme_windowFixedWidthMajor = StyleableResources.AppCompatTheme_windowFixedWidthMajor;
    public static final int AppCompatTheme_windowFixedWidthMinor = StyleableResources.AppCompatTheme_windowFixedWidthMinor;
    public static final int AppCompatTheme_windowMinWidthMajor = StyleableResources.AppCompatTheme_windowMinWidthMajor;
    public static final int AppCompatTheme_windowMinWidthMinor = StyleableResources.AppCompatTheme_windowMinWidthMinor;
    public static final int AppCompatTheme_windowNoTitle = StyleableResources.AppCompatTheme_windowNoTitle;
    /**
     * Six entries follow. backgroundTint also appears under FloatingActionButton, MaterialButton
     * and ViewBackgroundHelper; each copy belongs to its own group.
     */
    public static final int[] BottomAppBar = StyleableResources.BottomAppBar;
    public static final int BottomAppBar_backgroundTint = StyleableResources.BottomAppBar_backgroundTint;
    public static final int BottomAppBar_fabAlignmentMode = StyleableResources.BottomAppBar_fabAlignmentMode;
    public static final int BottomAppBar_fabCradleMargin = StyleableResources.BottomAppBar_fabCradleMargin;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = StyleableResources.BottomAppBar_fabCradleRoundedCornerRadius;
    public static final int BottomAppBar_fabCradleVerticalOffset = StyleableResources.BottomAppBar_fabCradleVerticalOffset;
    public static final int BottomAppBar_hideOnScroll = StyleableResources.BottomAppBar_hideOnScroll;
    /**
     * Ten entries follow. itemBackground, itemIconTint, itemTextColor and menu also appear under
     * NavigationView, and menu appears again under Toolbar. All of these are separate fields.
     */
    public static final int[] BottomNavigationView = StyleableResources.BottomNavigationView;
    public static final int BottomNavigationView_elevation = StyleableResources.BottomNavigationView_elevation;
    public static final int BottomNavigationView_itemBackground = StyleableResources.BottomNavigationView_itemBackground;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = StyleableResources.BottomNavigationView_itemHorizontalTranslationEnabled;
    public static final int BottomNavigationView_itemIconSize = StyleableResources.BottomNavigationView_itemIconSize;
    public static final int BottomNavigationView_itemIconTint = StyleableResources.BottomNavigationView_itemIconTint;
    public static final int BottomNavigationView_itemTextAppearanceActive = StyleableResources.BottomNavigationView_itemTextAppearanceActive;
    public static final int BottomNavigationView_itemTextAppearanceInactive = StyleableResources.BottomNavigationView_itemTextAppearanceInactive;
    public static final int BottomNavigationView_itemTextColor = StyleableResources.BottomNavigationView_itemTextColor;
    public static final int BottomNavigationView_labelVisibilityMode = StyleableResources.BottomNavigationView_labelVisibilityMode;
    public static final int BottomNavigationView_menu = StyleableResources.BottomNavigationView_menu;
    /**
     * Four entries follow, each starting with behavior_. Because the group name ends in _Layout,
     * each full entry name has an underscore inside the group part and another inside the
     * attribute part.
     */
    public static final int[] BottomSheetBehavior_Layout = StyleableResources.BottomSheetBehavior_Layout;
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = StyleableResources.BottomSheetBehavior_Layout_behavior_fitToContents;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = StyleableResources.BottomSheetBehavior_Layout_behavior_hideable;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = StyleableResources.BottomSheetBehavior_Layout_behavior_peekHeight;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = StyleableResources.BottomSheetBehavior_Layout_behavior_skipCollapsed;
    /**
     * A single entry follows, allowStacking. No other group here uses that suffix.
     */
    public static final int[] ButtonBarLayout = StyleableResources.ButtonBarLayout;
    public static final int ButtonBarLayout_allowStacking = StyleableResources.ButtonBarLayout_allowStacking;
    /**
     * Thirteen entries follow: android_minHeight, android_minWidth, six card entries, then
     * contentPadding and its four sides. contentPadding and the side entries are five separate
     * fields, each with its own value.
     */
    public static final int[] CardView = StyleableResources.CardView;
    public static final int CardView_android_minHeight = StyleableResources.CardView_android_minHeight;
    public static final int CardView_android_minWidth = StyleableResources.CardView_android_minWidth;
    public static final int CardView_cardBackgroundColor = StyleableResources.CardView_cardBackgroundColor;
    public static final int CardView_cardCornerRadius = StyleableResources.CardView_cardCornerRadius;
    public static final int CardView_cardElevation = StyleableResources.CardView_cardElevation;
    public static final int CardView_cardMaxElevation = StyleableResources.CardView_cardMaxElevation;
    public static final int CardView_cardPreventCornerOverlap = StyleableResources.CardView_cardPreventCornerOverlap;
    public static final int CardView_cardUseCompatPadding = StyleableResources.CardView_cardUseCompatPadding;
    public static final int CardView_contentPadding = StyleableResources.CardView_contentPadding;
    public static final int CardView_contentPaddingBottom = StyleableResources.CardView_contentPaddingBottom;
    public static final int CardView_contentPaddingLeft = StyleableResources.CardView_contentPaddingLeft;
    public static final int CardView_contentPaddingRight = StyleableResources.CardView_contentPaddingRight;
    public static final int CardView_contentPaddingTop = StyleableResources.CardView_contentPaddingTop;
    /**
     * With 34 entries, this is the largest group after the theme and constraint groups. Five of
     * them are android_-prefixed. Several suffixes come as Enabled and Visible pairs: checkedIcon,
     * chipIcon and closeIcon. Each name in a pair is its own field.
     */
    public static final int[] Chip = StyleableResources.Chip;
    public static final int Chip_android_checkable = StyleableResources.Chip_android_checkable;
    public static final int Chip_android_ellipsize = StyleableResources.Chip_android_ellipsize;
    public static final int Chip_android_maxWidth = StyleableResources.Chip_android_maxWidth;
    public static final int Chip_android_text = StyleableResources.Chip_android_text;
    public static final int Chip_android_textAppearance = StyleableResources.Chip_android_textAppearance;
    public static final int Chip_checkedIcon = StyleableResources.Chip_checkedIcon;
    /**
     * checkedIconEnabled and checkedIconVisible are two fields with two source fields. Code that
     * reads one of them does not get the other.
     */
    public static final int Chip_checkedIconEnabled = StyleableResources.Chip_checkedIconEnabled;
    public static final int Chip_checkedIconVisible = StyleableResources.Chip_checkedIconVisible;
    public static final int Chip_chipBackgroundColor = StyleableResources.Chip_chipBackgroundColor;
    public static final int Chip_chipCornerRadius = StyleableResources.Chip_chipCornerRadius;
    public static final int Chip_chipEndPadding = StyleableResources.Chip_chipEndPadding;
    public static final int Chip_chipIcon = StyleableResources.Chip_chipIcon;
    public static final int Chip_chipIconEnabled = StyleableResources.Chip_chipIconEnabled;
    public static final int Chip_chipIconSize = StyleableResources.Chip_chipIconSize;
    public static final int Chip_chipIconTint = StyleableResources.Chip_chipIconTint;
    public static final int Chip_chipIconVisible = StyleableResources.Chip_chipIconVisible;
    public static final int Chip_chipMinHeight = StyleableResources.Chip_chipMinHeight;
    public static final int Chip_chipStartPadding = StyleableResources.Chip_chipStartPadding;
    public static final int Chip_chipStrokeColor = StyleableResources.Chip_chipStrokeColor;
    public static final int Chip_chipStrokeWidth = StyleableResources.Chip_chipStrokeWidth;
    public static final int Chip_closeIcon = StyleableResources.Chip_closeIcon;
    public static final int Chip_closeIconEnabled = StyleableResources.Chip_closeIconEnabled;
    public static final int Chip_closeIconEndPadding = StyleableResources.Chip_closeIconEndPadding;
    public static final int Chip_closeIconSize = StyleableResources.Chip_closeIconSize;
    public static final int Chip_closeIconStartPadding = StyleableResources.Chip_closeIconStartPadding;
    public static final int Chip_closeIconTint = StyleableResources.Chip_closeIconTint;
    public static final int Chip_closeIconVisible = StyleableResources.Chip_closeIconVisible;
    public static final int Chip_hideMotionSpec = StyleableResources.Chip_hideMotionSpec;
    public static final int Chip_iconEndPadding = StyleableResources.Chip_iconEndPadding;
    public static final int Chip_iconStartPadding = StyleableResources.Chip_iconStartPadding;
    public static final int Chip_rippleColor = StyleableResources.Chip_rippleColor;
    public static final int Chip_showMotionSpec = StyleableResources.Chip_showMotionSpec;
    public static final int Chip_textEndPadding = StyleableResources.Chip_textEndPadding;
    public static final int Chip_textStartPadding = StyleableResources.Chip_textStartPadding;
    /**
     * Six entries follow. chipSpacing, chipSpacingHorizontal and chipSpacingVertical are three
     * separate fields, so the general one does not take the place of either direction.
     */
    public static final int[] ChipGroup = StyleableResources.ChipGroup;
    public static final int ChipGroup_checkedChip = StyleableResources.ChipGroup_checkedChip;
    public static final int ChipGroup_chipSpacing = StyleableResources.ChipGroup_chipSpacing;
    public static final int ChipGroup_chipSpacingHorizontal = StyleableResources.ChipGroup_chipSpacingHorizontal;
    public static final int ChipGroup_chipSpacingVertical = StyleableResources.ChipGroup_chipSpacingVertical;
    public static final int ChipGroup_singleLine = StyleableResources.ChipGroup_singleLine;
    public static final int ChipGroup_singleSelection = StyleableResources.ChipGroup_singleSelection;
    /**
     * Sixteen entries follow. expandedTitleMargin and its four side entries are separate fields,
     * listed together because they share a stem. The child group CollapsingToolbarLayout_Layout
     * follows this one.
     */
    public static final int[] CollapsingToolbarLayout = StyleableResources.CollapsingToolbarLayout;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = StyleableResources.CollapsingToolbarLayout_collapsedTitleGravity;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = StyleableResources.CollapsingToolbarLayout_collapsedTitleTextAppearance;
    public static final int CollapsingToolbarLayout_contentScrim = StyleableResources.CollapsingToolbarLayout_contentScrim;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = StyleableResources.CollapsingToolbarLayout_expandedTitleGravity;
    /**
     * expandedTitleMargin sorts before its Bottom, End, Start and Top variants because it is a
     * prefix of each of them.
     */
    public static final int CollapsingToolbarLayout_expandedTitleMargin = StyleableResources.CollapsingToolbarLayout_expandedTitleMargin;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginBottom;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginEnd;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginStart;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = StyleableResources.CollapsingToolbarLayout_expandedTitleMarginTop;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = StyleableResources.CollapsingToolbarLayout_expandedTitleTextAppearance;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = StyleableResources.CollapsingToolbarLayout_scrimAnimationDuration;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = StyleableResources.CollapsingToolbarLayout_scrimVisibleHeightTrigger;
    public static final int CollapsingToolbarLayout_statusBarScrim = StyleableResources.CollapsingToolbarLayout_statusBarScrim;
    public static final int CollapsingToolbarLayout_title = StyleableResources.CollapsingToolbarLayout_title;
    public static final int CollapsingToolbarLayout_titleEnabled = StyleableResources.CollapsingToolbarLayout_titleEnabled;
    public static final int CollapsingToolbarLayout_toolbarId = StyleableResources.CollapsingToolbarLayout_toolbarId;
    /**
     * Two entries follow: layout_collapseMode and layout_collapseParallaxMultiplier. As with every
     * group ending in _Layout, the group name already contains an underscore.
     */
    public static final int[] CollapsingToolbarLayout_Layout = StyleableResources.CollapsingToolbarLayout_Layout;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = StyleableResources.CollapsingToolbarLayout_Layout_layout_collapseMode;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = StyleableResources.CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier;
    /**
     * Three entries follow. Both alpha and android_alpha are present, so dropping the android_
     * prefix would make two entries collide under one suffix.
     */
    public static final int[] ColorStateListItem = StyleableResources.ColorStateListItem;
    /**
     * The unprefixed alpha sorts before android_alpha because "al" comes before "an" in ASCII.
     */
    public static final int ColorStateListItem_alpha = StyleableResources.ColorStateListItem_alpha;
    public static final int ColorStateListItem_android_alpha = StyleableResources.ColorStateListItem_android_alpha;
    public static final int ColorStateListItem_android_color = StyleableResources.ColorStateListItem_android_color;
    /**
     * Four entries follow: android_button, buttonCompat, buttonTint and buttonTintMode.
     */
    public static final int[] CompoundButton = StyleableResources.CompoundButton;
    public static final int CompoundButton_android_button = StyleableResources.CompoundButton_android_button;
    public static final int CompoundButton_buttonCompat = StyleableResources.CompoundButton_buttonCompat;
    public static final int CompoundButton_buttonTint = StyleableResources.CompoundButton_buttonTint;
    public static final int CompoundButton_buttonTintMode = StyleableResources.CompoundButton_buttonTintMode;
    /**
     * With 60 entries, this is the second-largest group. Five entries are android_-prefixed, and
     * most of the rest start with layout_. Most suffixes match ConstraintSet entries, but
     * constraintSet and layout_optimizationLevel exist only here. ConstraintSet, in turn, has many
     * android_ entries that this group lacks, so the two groups cannot share positions.
     */
    public static final int[] ConstraintLayout_Layout = StyleableResources.ConstraintLayout_Layout;
    public static final int ConstraintLayout_Layout_android_maxHeight = StyleableResources.ConstraintLayout_Layout_android_maxHeight;
    public static final int ConstraintLayout_Layout_android_maxWidth = StyleableResources.ConstraintLayout_Layout_android_maxWidth;
    public static final int ConstraintLayout_Layout_android_minHeight = StyleableResources.ConstraintLayout_Layout_android_minHeight;
    public static final int ConstraintLayout_Layout_android_minWidth = StyleableResources.ConstraintLayout_Layout_android_minWidth;
    public static final int ConstraintLayout_Layout_android_orientation = StyleableResources.ConstraintLayout_Layout_android_orientation;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = StyleableResources.ConstraintLayout_Layout_barrierAllowsGoneWidgets;
    public static final int ConstraintLayout_Layout_barrierDirection = StyleableResources.ConstraintLayout_Layout_barrierDirection;
    public static final int ConstraintLayout_Layout_chainUseRtl = StyleableResources.ConstraintLayout_Layout_chainUseRtl;
    public static final int ConstraintLayout_Layout_constraintSet = StyleableResources.ConstraintLayout_Layout_constraintSet;
    /**
     * constraintSet sorts before constraint_referenced_ids because the upper-case S has a lower
     * ASCII code than the underscore.
     */
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = StyleableResources.ConstraintLayout_Layout_constraint_referenced_ids;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = StyleableResources.ConstraintLayout_Layout_layout_constrainedHeight;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = StyleableResources.ConstraintLayout_Layout_layout_constrainedWidth;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintBaseline_creator;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_creator;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_toBottomOf;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = StyleableResources.ConstraintLayout_Layout_layout_constraintBottom_toTopOf;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = StyleableResources.ConstraintLayout_Layout_layout_constraintCircle;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = StyleableResources.ConstraintLayout_Layout_layout_constraintCircleAngle;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = StyleableResources.ConstraintLayout_Layout_layout_constraintCircleRadius;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = StyleableResources.ConstraintLayout_Layout_layout_constraintDimensionRatio;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = StyleableResources.ConstraintLayout_Layout_layout_constraintEnd_toEndOf;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = StyleableResources.ConstraintLayout_Layout_layout_constraintEnd_toStartOf;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_begin;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_end;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintGuide_percent;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_default;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_max;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_min;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintHeight_percent;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_bias;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = StyleableResources.ConstraintLayout_Layout_layout_constraintHorizontal_weight;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_creator;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_toLeftOf;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = StyleableResources.ConstraintLayout_Layout_layout_constraintLeft_toRightOf;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_creator;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_toLeftOf;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = StyleableResources.ConstraintLayout_Layout_layout_constraintRight_toRightOf;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = StyleableResources.ConstraintLayout_Layout_layout_constraintStart_toEndOf;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = StyleableResources.ConstraintLayout_Layout_layout_constraintStart_toStartOf;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_creator;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_toBottomOf;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = StyleableResources.ConstraintLayout_Layout_layout_constraintTop_toTopOf;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_bias;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_chainStyle;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = StyleableResources.ConstraintLayout_Layout_layout_constraintVertical_weight;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_default;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_max;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_min;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = StyleableResources.ConstraintLayout_Layout_layout_constraintWidth_percent;
    /**
     * The editor_absoluteX and editor_absoluteY entries sit between the constraint entries and the
     * goneMargin entries only because of alphabetical order.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = StyleableResources.ConstraintLayout_Layout_layout_editor_absoluteX;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = StyleableResources.ConstraintLayout_Layout_layout_editor_absoluteY;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = StyleableResources.ConstraintLayout_Layout_layout_goneMarginBottom;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = StyleableResources.ConstraintLayout_Layout_layout_goneMarginEnd;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = StyleableResources.ConstraintLayout_Layout_layout_goneMarginLeft;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = StyleableResources.ConstraintLayout_Layout_layout_goneMarginRight;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = StyleableResources.ConstraintLayout_Layout_layout_goneMarginStart;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = StyleableResources.ConstraintLayout_Layout_layout_goneMarginTop;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = StyleableResources.ConstraintLayout_Layout_layout_optimizationLevel;
    /**
     * Two entries follow, content and emptyVisibility. The lower-case p in the group name makes it
     * sort after ConstraintLayout_Layout, whose next letter is an upper-case L.
     */
    public static final int[] ConstraintLayout_placeholder = StyleableResources.ConstraintLayout_placeholder;
    public static final int ConstraintLayout_placeholder_content = StyleableResources.ConstraintLayout_placeholder_content;
    public static final int ConstraintLayout_placeholder_emptyVisibility = StyleableResources.ConstraintLayout_placeholder_emptyVisibility;
    /**
     * With 80 entries, this is the second-largest group in the class. 27 of them are
     * android_-prefixed, covering id, size, margins, transforms and visibility. The unprefixed
     * entries mirror ConstraintLayout_Layout but come from different source fields.
     */
    public static final int[] ConstraintSet = StyleableResources.ConstraintSet;
    public static final int ConstraintSet_android_alpha = StyleableResources.ConstraintSet_android_alpha;
    public static final int ConstraintSet_android_elevation = StyleableResources.ConstraintSet_android_elevation;
    public static final int ConstraintSet_android_id = StyleableResources.ConstraintSet_android_id;
    public static final int ConstraintSet_android_layout_height = StyleableResources.ConstraintSet_android_layout_height;
    public static final int ConstraintSet_android_layout_marginBottom = StyleableResources.ConstraintSet_android_layout_marginBottom;
    public static final int ConstraintSet_android_layout_marginEnd = StyleableResources.ConstraintSet_android_layout_marginEnd;
    public static final int ConstraintSet_android_layout_marginLeft = StyleableResources.ConstraintSet_android_layout_marginLeft;
    public static final int ConstraintSet_android_layout_marginRight = StyleableResources.ConstraintSet_android_layout_marginRight;
    public static final int ConstraintSet_android_layout_marginStart = StyleableResources.ConstraintSet_android_layout_marginStart;
    public static final int ConstraintSet_android_layout_marginTop = StyleableResources.ConstraintSet_android_layout_marginTop;
    public static final int ConstraintSet_android_layout_width = StyleableResources.ConstraintSet_android_layout_width;
    public static final int ConstraintSet_android_maxHeight = StyleableResources.ConstraintSet_android_maxHeight;
    public static final int ConstraintSet_android_maxWidth = StyleableResources.ConstraintSet_android_maxWidth;
    public static final int ConstraintSet_android_minHeight = StyleableResources.ConstraintSet_android_minHeight;
    public static final int ConstraintSet_android_minWidth = StyleableResources.ConstraintSet_android_minWidth;
    public static final int ConstraintSet_android_orientation = StyleableResources.ConstraintSet_android_orientation;
    public static final int ConstraintSet_android_rotation = StyleableResources.ConstraintSet_android_rotation;
    public static final int ConstraintSet_android_rotationX = StyleableResources.ConstraintSet_android_rotationX;
    public static final int ConstraintSet_android_rotationY = StyleableResources.ConstraintSet_android_rotationY;
    public static final int ConstraintSet_android_scaleX = StyleableResources.ConstraintSet_android_scaleX;
    public static final int ConstraintSet_android_scaleY = StyleableResources.ConstraintSet_android_scaleY;
    public static final int ConstraintSet_android_transformPivotX = StyleableResources.ConstraintSet_android_transformPivotX;
    public static final int ConstraintSet_android_transformPivotY = StyleableResources.ConstraintSet_android_transformPivotY;
    public static final int ConstraintSet_android_translationX = StyleableResources.ConstraintSet_android_translationX;
    public static final int ConstraintSet_android_translationY = StyleableResources.ConstraintSet_android_translationY;
    public static final int ConstraintSet_android_translationZ = StyleableResources.ConstraintSet_android_translationZ;
    public static final int ConstraintSet_android_visibility = StyleableResources.ConstraintSet_android_visibility;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = StyleableResources.ConstraintSet_barrierAllowsGoneWidgets;
    public static final int ConstraintSet_barrierDirection = StyleableResources.ConstraintSet_barrierDirection;
    public static final int ConstraintSet_chainUseRtl = StyleableResources.ConstraintSet_chainUseRtl;
    public static final int ConstraintSet_constraint_referenced_ids = StyleableResources.ConstraintSet_constraint_referenced_ids;
    public static final int ConstraintSet_layout_constrainedHeight = StyleableResources.ConstraintSet_layout_constrainedHeight;
    public static final int ConstraintSet_layout_constrainedWidth = StyleableResources.ConstraintSet_layout_constrainedWidth;
    public static final int ConstraintSet_layout_constraintBaseline_creator = StyleableResources.ConstraintSet_layout_constraintBaseline_creator;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = StyleableResources.ConstraintSet_layout_constraintBaseline_toBaselineOf;
    public static final int ConstraintSet_layout_constraintBottom_creator = StyleableResources.ConstraintSet_layout_constraintBottom_creator;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = StyleableResources.ConstraintSet_layout_constraintBottom_toBottomOf;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = StyleableResources.ConstraintSet_layout_constraintBottom_toTopOf;
    public static final int ConstraintSet_layout_constraintCircle = StyleableResources.ConstraintSet_layout_constraintCircle;
    public static final int ConstraintSet_layout_constraintCircleAngle = StyleableResources.ConstraintSet_layout_constraintCircleAngle;
    public static final int ConstraintSet_layout_constraintCircleRadius = StyleableResources.ConstraintSet_layout_constraintCircleRadius;
    public static final int ConstraintSet_layout_constraintDimensionRatio = StyleableResources.ConstraintSet_layout_constraintDimensionRatio;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = StyleableResources.ConstraintSet_layout_constraintEnd_toEndOf;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = StyleableResources.ConstraintSet_layout_constraintEnd_toStartOf;
    public static final int ConstraintSet_layout_constraintGuide_begin = StyleableResources.ConstraintSet_layout_constraintGuide_begin;
    public static final int ConstraintSet_layout_constraintGuide_end = StyleableResources.ConstraintSet_layout_constraintGuide_end;
    public static final int ConstraintSet_layout_constraintGuide_percent = StyleableResources.ConstraintSet_layout_constraintGuide_percent;
    public static final int ConstraintSet_layout_constraintHeight_default = StyleableResources.ConstraintSet_layout_constraintHeight_default;
    public static final int ConstraintSet_layout_constraintHeight_max = StyleableResources.ConstraintSet_layout_constraintHeight_max;
    public static final int ConstraintSet_layout_constraintHeight_min = StyleableResources.ConstraintSet_layout_constraintHeight_min;
    public static final int ConstraintSet_layout_constraintHeight_percent = StyleableResources.ConstraintSet_layout_constraintHeight_percent;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = StyleableResources.ConstraintSet_layout_constraintHorizontal_bias;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = StyleableResources.ConstraintSet_layout_constraintHorizontal_chainStyle;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = StyleableResources.ConstraintSet_layout_constraintHorizontal_weight;
    public static final int ConstraintSet_layout_constraintLeft_creator = StyleableResources.ConstraintSet_layout_constraintLeft_creator;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = StyleableResources.ConstraintSet_layout_constraintLeft_toLeftOf;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = StyleableResources.ConstraintSet_layout_constraintLeft_toRightOf;
    public static final int ConstraintSet_layout_constraintRight_creator = StyleableResources.ConstraintSet_layout_constraintRight_creator;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = StyleableResources.ConstraintSet_layout_constraintRight_toLeftOf;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = StyleableResources.ConstraintSet_layout_constraintRight_toRightOf;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = StyleableResources.ConstraintSet_layout_constraintStart_toEndOf;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = StyleableResources.ConstraintSet_layout_constraintStart_toStartOf;
    public static final int ConstraintSet_layout_constraintTop_creator = StyleableResources.ConstraintSet_layout_constraintTop_creator;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = StyleableResources.ConstraintSet_layout_constraintTop_toBottomOf;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = StyleableResources.ConstraintSet_layout_constraintTop_toTopOf;
    public static final int ConstraintSet_layout_constraintVertical_bias = StyleableResources.ConstraintSet_layout_constraintVertical_bias;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = StyleableResources.ConstraintSet_layout_constraintVertical_chainStyle;
    public static final int ConstraintSet_layout_constraintVertical_weight = StyleableResources.ConstraintSet_layout_constraintVertical_weight;
    public static final int ConstraintSet_layout_constraintWidth_default = StyleableResources.ConstraintSet_layout_constraintWidth_default;
    public static final int ConstraintSet_layout_constraintWidth_max = StyleableResources.ConstraintSet_layout_constraintWidth_max;
    public static final int ConstraintSet_layout_constraintWidth_min = StyleableResources.ConstraintSet_layout_constraintWidth_min;
    public static final int ConstraintSet_layout_constraintWidth_percent = StyleableResources.ConstraintSet_layout_constraintWidth_percent;
    public static final int ConstraintSet_layout_editor_absoluteX = StyleableResources.ConstraintSet_layout_editor_absoluteX;
    public static final int ConstraintSet_layout_editor_absoluteY = StyleableResources.ConstraintSet_layout_editor_absoluteY;
    public static final int ConstraintSet_layout_goneMarginBottom = StyleableResources.ConstraintSet_layout_goneMarginBottom;
    public static final int ConstraintSet_layout_goneMarginEnd = StyleableResources.ConstraintSet_layout_goneMarginEnd;
    public static final int ConstraintSet_layout_goneMarginLeft = StyleableResources.ConstraintSet_layout_goneMarginLeft;
    public static final int ConstraintSet_layout_goneMarginRight = StyleableResources.ConstraintSet_layout_goneMarginRight;
    public static final int ConstraintSet_layout_goneMarginStart = StyleableResources.ConstraintSet_layout_goneMarginStart;
    public static final int ConstraintSet_layout_goneMarginTop = StyleableResources.ConstraintSet_layout_goneMarginTop;
    /**
     * Two entries follow, keylines and statusBarBackground. The child group below has
     * layout_keyline in the singular, which is a different field.
     */
    public static final int[] CoordinatorLayout = StyleableResources.CoordinatorLayout;
    public static final int CoordinatorLayout_keylines = StyleableResources.CoordinatorLayout_keylines;
    public static final int CoordinatorLayout_statusBarBackground = StyleableResources.CoordinatorLayout_statusBarBackground;
    /**
     * Seven entries follow: android_layout_gravity first, then six layout_ entries for anchor,
     * anchorGravity, behavior, dodgeInsetEdges, insetEdge and keyline.
     */
    public static final int[] CoordinatorLayout_Layout = StyleableResources.CoordinatorLayout_Layout;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = StyleableResources.CoordinatorLayout_Layout_android_layout_gravity;
    public static final int CoordinatorLayout_Layout_layout_anchor = StyleableResources.CoordinatorLayout_Layout_layout_anchor;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = StyleableResources.CoordinatorLayout_Layout_layout_anchorGravity;
    public static final int CoordinatorLayout_Layout_layout_behavior = StyleableResources.CoordinatorLayout_Layout_layout_behavior;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = StyleableResources.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = StyleableResources.CoordinatorLayout_Layout_layout_insetEdge;
    public static final int CoordinatorLayout_Layout_layout_keyline = StyleableResources.CoordinatorLayout_Layout_layout_keyline;
    /**
     * Two entries follow, bottomSheetDialogTheme and bottomSheetStyle. MaterialComponentsTheme
     * carries the same two suffixes as separate fields.
     */
    public static final int[] DesignTheme = StyleableResources.DesignTheme;
    public static final int DesignTheme_bottomSheetDialogTheme = StyleableResources.DesignTheme_bottomSheetDialogTheme;
    public static final int DesignTheme_bottomSheetStyle = StyleableResources.DesignTheme_bottomSheetStyle;
    /**
     * Eight entries follow, none prefixed.
     */
    public static final int[] DrawerArrowToggle = StyleableResources.DrawerArrowToggle;
    public static final int DrawerArrowToggle_arrowHeadLength = StyleableResources.DrawerArrowToggle_arrowHeadLength;
    public static final int DrawerArrowToggle_arrowShaftLength = StyleableResources.DrawerArrowToggle_arrowShaftLength;
    public static final int DrawerArrowToggle_barLength = StyleableResources.DrawerArrowToggle_barLength;
    public static final int DrawerArrowToggle_color = StyleableResources.DrawerArrowToggle_color;
    public static final int DrawerArrowToggle_drawableSize = StyleableResources.DrawerArrowToggle_drawableSize;
    public static final int DrawerArrowToggle_gapBetweenBars = StyleableResources.DrawerArrowToggle_gapBetweenBars;
    public static final int DrawerArrowToggle_spinBars = StyleableResources.DrawerArrowToggle_spinBars;
    public static final int DrawerArrowToggle_thickness = StyleableResources.DrawerArrowToggle_thickness;
    /**
     * Thirteen entries follow. hideMotionSpec and showMotionSpec also appear under Chip,
     * rippleColor under Chip and MaterialButton, and elevation under several groups. Each of these
     * is tied to its own group array.
     */
    public static final int[] FloatingActionButton = StyleableResources.FloatingActionButton;
    public static final int FloatingActionButton_backgroundTint = StyleableResources.FloatingActionButton_backgroundTint;
    public static final int FloatingActionButton_backgroundTintMode = StyleableResources.FloatingActionButton_backgroundTintMode;
    public static final int FloatingActionButton_borderWidth = StyleableResources.FloatingActionButton_borderWidth;
    public static final int FloatingActionButton_elevation = StyleableResources.FloatingActionButton_elevation;
    public static final int FloatingActionButton_fabCustomSize = StyleableResources.FloatingActionButton_fabCustomSize;
    public static final int FloatingActionButton_fabSize = StyleableResources.FloatingActionButton_fabSize;
    public static final int FloatingActionButton_hideMotionSpec = StyleableResources.FloatingActionButton_hideMotionSpec;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = StyleableResources.FloatingActionButton_hoveredFocusedTranslationZ;
    public static final int FloatingActionButton_maxImageSize = StyleableResources.FloatingActionButton_maxImageSize;
    public static final int FloatingActionButton_pressedTranslationZ = StyleableResources.FloatingActionButton_pressedTranslationZ;
    public static final int FloatingActionButton_rippleColor = StyleableResources.FloatingActionButton_rippleColor;
    public static final int FloatingActionButton_showMotionSpec = StyleableResources.FloatingActionButton_showMotionSpec;
    public static final int FloatingActionButton_useCompatPadding = StyleableResources.FloatingActionButton_useCompatPadding;
    /**
     * Both the group name and the entry's attribute part contain underscores, so the single
     * entry's full name has four. The group name is everything before _behavior_autoHide.
     */
    public static final int[] FloatingActionButton_Behavior_Layout = StyleableResources.FloatingActionButton_Behavior_Layout;
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = StyleableResources.FloatingActionButton_Behavior_Layout_behavior_autoHide;
    /**
     * Two entries follow, itemSpacing and lineSpacing.
     */
    public static final int[] FlowLayout = StyleableResources.FlowLayout;
    public static final int FlowLayout_itemSpacing = StyleableResources.FlowLayout_itemSpacing;
    public static final int FlowLayout_lineSpacing = StyleableResources.FlowLayout_lineSpacing;
    /**
     * Six entries follow, and all begin with fontProvider. FontFamilyFont sorts directly after
     * this group because its name starts with FontFamily.
     */
    public static final int[] FontFamily = StyleableResources.FontFamily;
    public static final int FontFamily_fontProviderAuthority = StyleableResources.FontFamily_fontProviderAuthority;
    public static final int FontFamily_fontProviderCerts = StyleableResources.FontFamily_fontProviderCerts;
    public static final int FontFamily_fontProviderFetchStrategy = StyleableResources.FontFamily_fontProviderFetchStrategy;
    public static final int FontFamily_fontProviderFetchTimeout = StyleableResources.FontFamily_fontProviderFetchTimeout;
    public static final int FontFamily_fontProviderPackage = StyleableResources.FontFamily_fontProviderPackage;
    public static final int FontFamily_fontProviderQuery = StyleableResources.FontFamily_fontProviderQuery;
    /**
     * Ten entries follow: five android_-prefixed ones, then five unprefixed ones with the same
     * suffixes (font, fontStyle, fontVariationSettings, fontWeight and ttcIndex). Every prefixed
     * and unprefixed pair is two separate fields.
     */
    public static final int[] FontFamilyFont = StyleableResources.FontFamilyFont;
    public static final int FontFamilyFont_android_font = StyleableResources.FontFamilyFont_android_font;
    public static final int FontFamilyFont_android_fontStyle = StyleableResources.FontFamilyFont_android_fontStyle;
    public static final int FontFamilyFont_android_fontVariationSettings = StyleableResources.FontFamilyFont_android_fontVariationSettings;
    public static final int FontFamilyFont_android_fontWeight = StyleableResources.FontFamilyFont_android_fontWeight;
    public static final int FontFamilyFont_android_ttcIndex = StyleableResources.FontFamilyFont_android_ttcIndex;
    /**
     * This unprefixed font entry is separate from FontFamilyFont_android_font above. Reading only
     * one of the pair leaves the other position unread.
     */
    public static final int FontFamilyFont_font = StyleableResources.FontFamilyFont_font;
    public static final int FontFamilyFont_fontStyle = StyleableResources.FontFamilyFont_fontStyle;
    public static final int FontFamilyFont_fontVariationSettings = StyleableResources.FontFamilyFont_fontVariationSettings;
    public static final int FontFamilyFont_fontWeight = StyleableResources.FontFamilyFont_fontWeight;
    public static final int FontFamilyFont_ttcIndex = StyleableResources.FontFamilyFont_ttcIndex;
    /**
     * Three entries follow: android_foreground, android_foregroundGravity and the unprefixed
     * foregroundInsidePadding.
     */
    public static final int[] ForegroundLinearLayout = StyleableResources.ForegroundLinearLayout;
    public static final int ForegroundLinearLayout_android_foreground = StyleableResources.ForegroundLinearLayout_android_foreground;
    public static final int ForegroundLinearLayout_android_foregroundGravity = StyleableResources.ForegroundLinearLayout_android_foregroundGravity;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = StyleableResources.ForegroundLinearLayout_foregroundInsidePadding;
    /**
     * Twelve entries follow, and all are android_-prefixed: three colors, six coordinates,
     * gradientRadius, tileMode and type.
     */
    public static final int[] GradientColor = StyleableResources.GradientColor;
    public static final int GradientColor_android_centerColor = StyleableResources.GradientColor_android_centerColor;
    public static final int GradientColor_android_centerX = StyleableResources.GradientColor_android_centerX;
    public static final int GradientColor_android_centerY = StyleableResources.GradientColor_android_centerY;
    public static final int GradientColor_android_endColor = StyleableResources.GradientColor_android_endColor;
    public static final int GradientColor_android_endX = StyleableResources.GradientColor_android_endX;
    public static final int GradientColor_android_endY = StyleableResources.GradientColor_android_endY;
    public static final int GradientColor_android_gradientRadius = StyleableResources.GradientColor_android_gradientRadius;
    public static final int GradientColor_android_startColor = StyleableResources.GradientColor_android_startColor;
    public static final int GradientColor_android_startX = StyleableResources.GradientColor_android_startX;
    public static final int GradientColor_android_startY = StyleableResources.GradientColor_android_startY;
    public static final int GradientColor_android_tileMode = StyleableResources.GradientColor_android_tileMode;
    public static final int GradientColor_android_type = StyleableResources.GradientColor_android_type;
    /**
     * Two entries follow, android_color and android_offset.
     */
    public static final int[] GradientColorItem = StyleableResources.GradientColorItem;
    public static final int GradientColorItem_android_color = StyleableResources.GradientColorItem_android_color;
    public static final int GradientColorItem_android_offset = StyleableResources.GradientColorItem_android_offset;
    /**
     * A single entry follows, android_orientation. The same suffix appears in
     * ConstraintLayout_Layout, ConstraintSet, LinearLayoutCompat and RecyclerView.
     */
    public static final int[] LinearConstraintLayout = StyleableResources.LinearConstraintLayout;
    public static final int LinearConstraintLayout_android_orientation = StyleableResources.LinearConstraintLayout_android_orientation;
    /**
     * Nine entries follow: five android_-prefixed, then divider, dividerPadding,
     * measureWithLargestChild and showDividers.
     */
    public static final int[] LinearLayoutCompat = StyleableResources.LinearLayoutCompat;
    public static final int LinearLayoutCompat_android_baselineAligned = StyleableResources.LinearLayoutCompat_android_baselineAligned;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = StyleableResources.LinearLayoutCompat_android_baselineAlignedChildIndex;
    public static final int LinearLayoutCompat_android_gravity = StyleableResources.LinearLayoutCompat_android_gravity;
    public static final int LinearLayoutCompat_android_orientation = StyleableResources.LinearLayoutCompat_android_orientation;
    public static final int LinearLayoutCompat_android_weightSum = StyleableResources.LinearLayoutCompat_android_weightSum;
    public static final int LinearLayoutCompat_divider = StyleableResources.LinearLayoutCompat_divider;
    public static final int LinearLayoutCompat_dividerPadding = StyleableResources.LinearLayoutCompat_dividerPadding;
    public static final int LinearLayoutCompat_measureWithLargestChild = StyleableResources.LinearLayoutCompat_measureWithLargestChild;
    public static final int LinearLayoutCompat_showDividers = StyleableResources.LinearLayoutCompat_showDividers;
    /**
     * Four entries follow, all android_layout_: gravity, height, weight and width.
     */
    public static final int[] LinearLayoutCompat_Layout = StyleableResources.LinearLayoutCompat_Layout;
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = StyleableResources.LinearLayoutCompat_Layout_android_layout_gravity;
    public static final int LinearLayoutCompat_Layout_android_layout_height = StyleableResources.LinearLayoutCompat_Layout_android_layout_height;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = StyleableResources.LinearLayoutCompat_Layout_android_layout_weight;
    public static final int LinearLayoutCompat_Layout_android_layout_width = StyleableResources.LinearLayoutCompat_Layout_android_layout_width;
    /**
     * Two entries follow, the horizontal and vertical drop-down offsets.
     */
    public static final int[] ListPopupWindow = StyleableResources.ListPopupWindow;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = StyleableResources.ListPopupWindow_android_dropDownHorizontalOffset;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = StyleableResources.ListPopupWindow_android_dropDownVerticalOffset;
    /**
     * Sixteen entries follow. The four android_inset entries come first, then tint, corner, icon,
     * ripple and stroke entries. strokeColor and strokeWidth also appear under MaterialCardView.
     */
    public static final int[] MaterialButton = StyleableResources.MaterialButton;
    public static final int MaterialButton_android_insetBottom = StyleableResources.MaterialButton_android_insetBottom;
    public static final int MaterialButton_android_insetLeft = StyleableResources.MaterialButton_android_insetLeft;
    public static final int MaterialButton_android_insetRight = StyleableResources.MaterialButton_android_insetRight;
    public static final int MaterialButton_android_insetTop = StyleableResources.MaterialButton_android_insetTop;
    public static final int MaterialButton_backgroundTint = StyleableResources.MaterialButton_backgroundTint;
    public static final int MaterialButton_backgroundTintMode = StyleableResources.MaterialButton_backgroundTintMode;
    public static final int MaterialButton_cornerRadius = StyleableResources.MaterialButton_cornerRadius;
    public static final int MaterialButton_icon = StyleableResources.MaterialButton_icon;
    public static final int MaterialButton_iconGravity = StyleableResources.MaterialButton_iconGravity;
    public static final int MaterialButton_iconPadding = StyleableResources.MaterialButton_iconPadding;
    public static final int MaterialButton_iconSize = StyleableResources.MaterialButton_iconSize;
    public static final int MaterialButton_iconTint = StyleableResources.MaterialButton_iconTint;
    public static final int MaterialButton_iconTintMode = StyleableResources.MaterialButton_iconTintMode;
    public static final int MaterialButton_rippleColor = StyleableResources.MaterialButton_rippleColor;
    public static final int MaterialButton_strokeColor = StyleableResources.MaterialButton_strokeColor;
    public static final int MaterialButton_strokeWidth = StyleableResources.MaterialButton_strokeWidth;
    /**
     * Two entries follow, strokeColor and strokeWidth, copied from sources separate from
     * MaterialButton's.
     */
    public static final int[] MaterialCardView = StyleableResources.MaterialCardView;
    public static final int MaterialCardView_strokeColor = StyleableResources.MaterialCardView_strokeColor;
    public static final int MaterialCardView_strokeWidth = StyleableResources.MaterialCardView_strokeWidth;
    /**
     * Thirty-two entries follow. Thirteen of them start with textAppearance, and the Headline1 to
     * Headline6 entries run in digit order. The first two suffixes also appear in DesignTheme, and
     * several color suffixes appear in AppCompatTheme; all of these are separate fields.
     */
    public static final int[] MaterialComponentsTheme = StyleableResources.MaterialComponentsTheme;
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = StyleableResources.MaterialComponentsTheme_bottomSheetDialogTheme;
    public static final int MaterialComponentsTheme_bottomSheetStyle = StyleableResources.MaterialComponentsTheme_bottomSheetStyle;
    public static final int MaterialComponentsTheme_chipGroupStyle = StyleableResources.MaterialComponentsTheme_chipGroupStyle;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = StyleableResources.MaterialComponentsTheme_chipStandaloneStyle;
    public static final int MaterialComponentsTheme_chipStyle = StyleableResources.MaterialComponentsTheme_chipStyle;
    public static final int MaterialComponentsTheme_colorAccent = StyleableResources.MaterialComponentsTheme_colorAccent;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = StyleableResources.MaterialComponentsTheme_colorBackgroundFloating;
    public static final int MaterialComponentsTheme_colorPrimary = StyleableResources.MaterialComponentsTheme_colorPrimary;
    public static final int MaterialComponentsTheme_colorPrimaryDark = StyleableResources.MaterialComponentsTheme_colorPrimaryDark;
    public static final int MaterialComponentsTheme_colorSecondary = StyleableResources.MaterialComponentsTheme_colorSecondary;
    public static final int MaterialComponentsTheme_editTextStyle = StyleableResources.MaterialComponentsTheme_editTextStyle;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = StyleableResources.MaterialComponentsTheme_floatingActionButtonStyle;
    public static final int MaterialComponentsTheme_materialButtonStyle = StyleableResources.MaterialComponentsTheme_materialButtonStyle;
    public static final int MaterialComponentsTheme_materialCardViewStyle = StyleableResources.MaterialComponentsTheme_materialCardViewStyle;
    public static final int MaterialComponentsTheme_navigationViewStyle = StyleableResources.MaterialComponentsTheme_navigationViewStyle;
    public static final int MaterialComponentsTheme_scrimBackground = StyleableResources.MaterialComponentsTheme_scrimBackground;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = StyleableResources.MaterialComponentsTheme_snackbarButtonStyle;
    public static final int MaterialComponentsTheme_tabStyle = StyleableResources.MaterialComponentsTheme_tabStyle;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = StyleableResources.MaterialComponentsTheme_textAppearanceBody1;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = StyleableResources.MaterialComponentsTheme_textAppearanceBody2;
    public static final int MaterialComponentsTheme_textAppearanceButton = StyleableResources.MaterialComponentsTheme_textAppearanceButton;
    public static final int MaterialComponentsTheme_textAppearanceCaption = StyleableResources.MaterialComponentsTheme_textAppearanceCaption;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline1;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline2;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline3;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline4;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline5;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = StyleableResources.MaterialComponentsTheme_textAppearanceHeadline6;
    public static final int MaterialComponentsTheme_textAppearanceOverline = StyleableResources.MaterialComponentsTheme_textAppearanceOverline;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = StyleableResources.MaterialComponentsTheme_textAppearanceSubtitle1;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = StyleableResources.MaterialComponentsTheme_textAppearanceSubtitle2;
    public static final int MaterialComponentsTheme_textInputStyle = StyleableResources.MaterialComponentsTheme_textInputStyle;
    /**
     * Six entries follow, all android_-prefixed. enabled, id, menuCategory, orderInCategory and
     * visible also appear under MenuItem as separate fields.
     */
    public static final int[] MenuGroup = StyleableResources.MenuGroup;
    public static final int MenuGroup_android_checkableBehavior = StyleableResources.MenuGroup_android_checkableBehavior;
    public static final int MenuGroup_android_enabled = StyleableResources.MenuGroup_android_enabled;
    public static final int MenuGroup_android_id = StyleableResources.MenuGroup_android_id;
    public static final int MenuGroup_android_menuCategory = StyleableResources.MenuGroup_android_menuCategory;
    public static final int MenuGroup_android_orderInCategory = StyleableResources.MenuGroup_android_orderInCategory;
    public static final int MenuGroup_android_visible = StyleableResources.MenuGroup_android_visible;
    /**
     * Twenty-three entries follow: thirteen android_-prefixed and ten unprefixed. Because of ASCII
     * order, alphabeticModifiers comes before android_alphabeticShortcut, while numericModifiers
     * comes after all the android_ entries.
     */
    public static final int[] MenuItem = StyleableResources.MenuItem;
    public static final int MenuItem_actionLayout = StyleableResources.MenuItem_actionLayout;
    public static final int MenuItem_actionProviderClass = StyleableResources.MenuItem_actionProviderClass;
    public static final int MenuItem_actionViewClass = StyleableResources.MenuItem_actionViewClass;
    public static final int MenuItem_alphabeticModifiers = StyleableResources.MenuItem_alphabeticModifiers;
    public static final int MenuItem_android_alphabeticShortcut = StyleableResources.MenuItem_android_alphabeticShortcut;
    public static final int MenuItem_android_checkable = StyleableResources.MenuItem_android_checkable;
    public static final int MenuItem_android_checked = StyleableResources.MenuItem_android_checked;
    public static final int MenuItem_android_enabled = StyleableResources.MenuItem_android_enabled;
    public static final int MenuItem_android_icon = StyleableResources.MenuItem_android_icon;
    public static final int MenuItem_android_id = StyleableResources.MenuItem_android_id;
    public static final int MenuItem_android_menuCategory = StyleableResources.MenuItem_android_menuCategory;
    public static final int MenuItem_android_numericShortcut = StyleableResources.MenuItem_android_numericShortcut;
    public static final int MenuItem_android_onClick = StyleableResources.MenuItem_android_onClick;
    public static final int MenuItem_android_orderInCategory = StyleableResources.MenuItem_android_orderInCategory;
    public static final int MenuItem_android_title = StyleableResources.MenuItem_android_title;
    public static final int MenuItem_android_titleCondensed = StyleableResources.MenuItem_android_titleCondensed;
    public static final int MenuItem_android_visible = StyleableResources.MenuItem_android_visible;
    public static final int MenuItem_contentDescription = StyleableResources.MenuItem_contentDescription;
    public static final int MenuItem_iconTint = StyleableResources.MenuItem_iconTint;
    public static final int MenuItem_iconTintMode = StyleableResources.MenuItem_iconTintMode;
    public static final int MenuItem_numericModifiers = StyleableResources.MenuItem_numericModifiers;
    public static final int MenuItem_showAsAction = StyleableResources.MenuItem_showAsAction;
    public static final int MenuItem_tooltipText = StyleableResources.MenuItem_tooltipText;
    /**
     * Nine entries follow: seven android_-prefixed, then preserveIconSpacing and subMenuArrow.
     */
    public static final int[] MenuView = StyleableResources.MenuView;
    public static final int MenuView_android_headerBackground = StyleableResources.MenuView_android_headerBackground;
    public static final int MenuView_android_horizontalDivider = StyleableResources.MenuView_android_horizontalDivider;
    public static final int MenuView_android_itemBackground = StyleableResources.MenuView_android_itemBackground;
    public static final int MenuView_android_itemIconDisabledAlpha = StyleableResources.MenuView_android_itemIconDisabledAlpha;
    public static final int MenuView_android_itemTextAppearance = StyleableResources.MenuView_android_itemTextAppearance;
    public static final int MenuView_android_verticalDivider = StyleableResources.MenuView_android_verticalDivider;
    public static final int MenuView_android_windowAnimationStyle = StyleableResources.MenuView_android_windowAnimationStyle;
    public static final int MenuView_preserveIconSpacing = StyleableResources.MenuView_preserveIconSpacing;
    public static final int MenuView_subMenuArrow = StyleableResources.MenuView_subMenuArrow;
    /**
     * Twelve entries follow. Three are android_-prefixed: background, fitsSystemWindows and
     * maxWidth.
     */
    public static final int[] NavigationView = StyleableResources.NavigationView;
    public static final int NavigationView_android_background = StyleableResources.NavigationView_android_background;
    public static final int NavigationView_android_fitsSystemWindows = StyleableResources.NavigationView_android_fitsSystemWindows;
    public static final int NavigationView_android_maxWidth = StyleableResources.NavigationView_android_maxWidth;
    public static final int NavigationView_elevation = StyleableResources.NavigationView_elevation;
    public static final int NavigationView_headerLayout = StyleableResources.NavigationView_headerLayout;
    public static final int NavigationView_itemBackground = StyleableResources.NavigationView_itemBackground;
    public static final int NavigationView_itemHorizontalPadding = StyleableResources.NavigationView_itemHorizontalPadding;
    public static final int NavigationView_itemIconPadding = StyleableResources.NavigationView_itemIconPadding;
    public static final int NavigationView_itemIconTint = StyleableResources.NavigationView_itemIconTint;
    public static final int NavigationView_itemTextAppearance = StyleableResources.NavigationView_itemTextAppearance;
    public static final int NavigationView_itemTextColor = StyleableResources.NavigationView_itemTextColor;
    public static final int NavigationView_menu = StyleableResources.NavigationView_menu;
    /**
     * Three entries follow. Each entry name repeats the group name again in lower case with
     * underscores after the group prefix.
     */
    public static final int[] PlaidBanner = StyleableResources.PlaidBanner;
    public static final int PlaidBanner_plaid_banner_color = StyleableResources.PlaidBanner_plaid_banner_color;
    public static final int PlaidBanner_plaid_banner_cta = StyleableResources.PlaidBanner_plaid_banner_cta;
    public static final int PlaidBanner_plaid_banner_description = StyleableResources.PlaidBanner_plaid_banner_description;
    /**
     * Three entries follow, for icon, info and title. As in the group above, the attribute part
     * repeats the group name in lower-case underscore form.
     */
    public static final int[] PlaidListItemAccordion = StyleableResources.PlaidListItemAccordion;
    public static final int PlaidListItemAccordion_plaid_list_item_accordion_icon = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_icon;
    public static final int PlaidListItemAccordion_plaid_list_item_accordion_info = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_info;
    public static final int PlaidListItemAccordion_plaid_list_item_accordion_title = StyleableResources.PlaidListItemAccordion_plaid_list_item_accordion_title;
    /**
     * Four entries follow. Here the attribute part stops at list_item and leaves out the last word
     * of the group name.
     */
    public static final int[] PlaidListItemInstitution = StyleableResources.PlaidListItemInstitution;
    public static final int PlaidListItemInstitution_plaid_list_item_cta = StyleableResources.PlaidListItemInstitution_plaid_list_item_cta;
    public static final int PlaidListItemInstitution_plaid_list_item_icon = StyleableResources.PlaidListItemInstitution_plaid_list_item_icon;
    public static final int PlaidListItemInstitution_plaid_list_item_subtitle = StyleableResources.PlaidListItemInstitution_plaid_list_item_subtitle;
    public static final int PlaidListItemInstitution_plaid_list_item_title = StyleableResources.PlaidListItemInstitution_plaid_list_item_title;
    /**
     * Three entries follow: descriptor, meta and value.
     */
    public static final int[] PlaidListItemSelection = StyleableResources.PlaidListItemSelection;
    public static final int PlaidListItemSelection_plaid_list_item_descriptor = StyleableResources.PlaidListItemSelection_plaid_list_item_descriptor;
    public static final int PlaidListItemSelection_plaid_list_item_meta = StyleableResources.PlaidListItemSelection_plaid_list_item_meta;
    public static final int PlaidListItemSelection_plaid_list_item_value = StyleableResources.PlaidListItemSelection_plaid_list_item_value;
    /**
     * Two entries follow. Unlike the groups above, the second word of the two entry names differs,
     * so they share only their first lower-case word.
     */
    public static final int[] PlaidLoadingView = StyleableResources.PlaidLoadingView;
    public static final int PlaidLoadingView_plaid_loading_text = StyleableResources.PlaidLoadingView_plaid_loading_text;
    public static final int PlaidLoadingView_plaid_progress_color = StyleableResources.PlaidLoadingView_plaid_progress_color;
    /**
     * Three entries follow: android_popupAnimationStyle, android_popupBackground and
     * overlapAnchor. Spinner carries its own android_popupBackground entry.
     */
    public static final int[] PopupWindow = StyleableResources.PopupWindow;
    public static final int PopupWindow_android_popupAnimationStyle = StyleableResources.PopupWindow_android_popupAnimationStyle;
    public static final int PopupWindow_android_popupBackground = StyleableResources.PopupWindow_android_popupBackground;
    public static final int PopupWindow_overlapAnchor = StyleableResources.PopupWindow_overlapAnchor;
    /**
     * A single entry follows, state_above_anchor, in the same state_ form used by
     * AppBarLayoutStates.
     */
    public static final int[] PopupWindowBackgroundState = StyleableResources.PopupWindowBackgroundState;
    public static final int PopupWindowBackgroundState_state_above_anchor = StyleableResources.PopupWindowBackgroundState_state_above_anchor;
    /**
     * Two entries follow, paddingBottomNoButtons and paddingTopNoTitle. The group name differs
     * from RecyclerView by one letter and sorts before it because the upper-case L comes before
     * the lower-case r in ASCII.
     */
    public static final int[] RecycleListView = StyleableResources.RecycleListView;
    public static final int RecycleListView_paddingBottomNoButtons = StyleableResources.RecycleListView_paddingBottomNoButtons;
    public static final int RecycleListView_paddingTopNoTitle = StyleableResources.RecycleListView_paddingTopNoTitle;
    /**
     * Eleven entries follow: two android_-prefixed, four fastScroll drawables with
     * fastScrollEnabled, then layoutManager, reverseLayout, spanCount and stackFromEnd.
     */
    public static final int[] RecyclerView = StyleableResources.RecyclerView;
    public static final int RecyclerView_android_descendantFocusability = StyleableResources.RecyclerView_android_descendantFocusability;
    public static final int RecyclerView_android_orientation = StyleableResources.RecyclerView_android_orientation;
    public static final int RecyclerView_fastScrollEnabled = StyleableResources.RecyclerView_fastScrollEnabled;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = StyleableResources.RecyclerView_fastScrollHorizontalThumbDrawable;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = StyleableResources.RecyclerView_fastScrollHorizontalTrackDrawable;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = StyleableResources.RecyclerView_fastScrollVerticalThumbDrawable;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = StyleableResources.RecyclerView_fastScrollVerticalTrackDrawable;
    public static final int RecyclerView_layoutManager = StyleableResources.RecyclerView_layoutManager;
    public static final int RecyclerView_reverseLayout = StyleableResources.RecyclerView_reverseLayout;
    public static final int RecyclerView_spanCount = StyleableResources.RecyclerView_spanCount;
    public static final int RecyclerView_stackFromEnd = StyleableResources.RecyclerView_stackFromEnd;
    /**
     * A single entry follows, insetForeground.
     */
    public static final int[] ScrimInsetsFrameLayout = StyleableResources.ScrimInsetsFrameLayout;
    public static final int ScrimInsetsFrameLayout_insetForeground = StyleableResources.ScrimInsetsFrameLayout_insetForeground;
    /**
     * A single entry follows, behavior_overlapTop. As with BottomSheetBehavior_Layout, the group
     * name ends in _Layout.
     */
    public static final int[] ScrollingViewBehavior_Layout = StyleableResources.ScrollingViewBehavior_Layout;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = StyleableResources.ScrollingViewBehavior_Layout_behavior_overlapTop;
    /**
     * Seventeen entries follow, four of them android_-prefixed. The layout entry here is
     * unprefixed, while AlertDialog, TabItem and ViewStubCompat use android_layout; these are
     * different suffixes.
     */
    public static final int[] SearchView = StyleableResources.SearchView;
    public static final int SearchView_android_focusable = StyleableResources.SearchView_android_focusable;
    public static final int SearchView_android_imeOptions = StyleableResources.SearchView_android_imeOptions;
    public static final int SearchView_android_inputType = StyleableResources.SearchView_android_inputType;
    public static final int SearchView_android_maxWidth = StyleableResources.SearchView_android_maxWidth;
    public static final int SearchView_closeIcon = StyleableResources.SearchView_closeIcon;
    public static final int SearchView_commitIcon = StyleableResources.SearchView_commitIcon;
    public static final int SearchView_defaultQueryHint = StyleableResources.SearchView_defaultQueryHint;
    public static final int SearchView_goIcon = StyleableResources.SearchView_goIcon;
    public static final int SearchView_iconifiedByDefault = StyleableResources.SearchView_iconifiedByDefault;
    public static final int SearchView_layout = StyleableResources.SearchView_layout;
    public static final int SearchView_queryBackground = StyleableResources.SearchView_queryBackground;
    public static final int SearchView_queryHint = StyleableResources.SearchView_queryHint;
    public static final int SearchView_searchHintIcon = StyleableResources.SearchView_searchHintIcon;
    public static final int SearchView_searchIcon = StyleableResources.SearchView_searchIcon;
    public static final int SearchView_submitBackground = StyleableResources.SearchView_submitBackground;
    public static final int SearchView_suggestionRowLayout = StyleableResources.SearchView_suggestionRowLayout;
    public static final int SearchView_voiceIcon = StyleableResources.SearchView_voiceIcon;
    /**
     * Two entries follow, snackbarButtonStyle and snackbarStyle. MaterialComponentsTheme has its
     * own snackbarButtonStyle entry.
     */
    public static final int[] Snackbar = StyleableResources.Snackbar;
    public static final int Snackbar_snackbarButtonStyle = StyleableResources.Snackbar_snackbarButtonStyle;
    public static final int Snackbar_snackbarStyle = StyleableResources.Snackbar_snackbarStyle;
    /**
     * Three entries follow: android_maxWidth, elevation and maxActionInlineWidth.
     */
    public static final int[] SnackbarLayout = StyleableResources.SnackbarLayout;
    public static final int SnackbarLayout_android_maxWidth = StyleableResources.SnackbarLayout_android_maxWidth;
    public static final int SnackbarLayout_elevation = StyleableResources.SnackbarLayout_elevation;
    public static final int SnackbarLayout_maxActionInlineWidth = StyleableResources.SnackbarLayout_maxActionInlineWidth;
    /**
     * Five entries follow: four android_-prefixed ones and popupTheme. The popupTheme suffix also
     * appears under ActionBar and Toolbar.
     */
    public static final int[] Spinner = StyleableResources.Spinner;
    public static final int Spinner_android_dropDownWidth = StyleableResources.Spinner_android_dropDownWidth;
    public static final int Spinner_android_entries = StyleableResources.Spinner_android_entries;
    public static final int Spinner_android_popupBackground = StyleableResources.Spinner_android_popupBackground;
    public static final int Spinner_android_prompt = StyleableResources.Spinner_android_prompt;
    public static final int Spinner_popupTheme = StyleableResources.Spinner_popupTheme;
    /**
     * Six entries follow, all android_-prefixed, with the same six suffixes as
     * AnimatedStateListDrawableCompat.
     */
    public static final int[] StateListDrawable = StyleableResources.StateListDrawable;
    public static final int StateListDrawable_android_constantSize = StyleableResources.StateListDrawable_android_constantSize;
    public static final int StateListDrawable_android_dither = StyleableResources.StateListDrawable_android_dither;
    public static final int StateListDrawable_android_enterFadeDuration = StyleableResources.StateListDrawable_android_enterFadeDuration;
    public static final int StateListDrawable_android_exitFadeDuration = StyleableResources.StateListDrawable_android_exitFadeDuration;
    public static final int StateListDrawable_android_variablePadding = StyleableResources.StateListDrawable_android_variablePadding;
    public static final int StateListDrawable_android_visible = StyleableResources.StateListDrawable_android_visible;
    /**
     * A single entry follows, android_drawable. Unlike AnimatedStateListDrawableItem, this group
     * has no id entry.
     */
    public static final int[] StateListDrawableItem = StyleableResources.StateListDrawableItem;
    public static final int StateListDrawableItem_android_drawable = StyleableResources.StateListDrawableItem_android_drawable;
    /**
     * Fourteen entries follow: three android_-prefixed ones, then switch, thumb, track and text
     * entries. The thumb and track entries each come with Tint and TintMode partners.
     */
    public static final int[] SwitchCompat = StyleableResources.SwitchCompat;
    public static final int SwitchCompat_android_textOff = StyleableResources.SwitchCompat_android_textOff;
    public static final int SwitchCompat_android_textOn = StyleableResources.SwitchCompat_android_textOn;
    public static final int SwitchCompat_android_thumb = StyleableResources.SwitchCompat_android_thumb;
    public static final int SwitchCompat_showText = StyleableResources.SwitchCompat_showText;
    public static final int SwitchCompat_splitTrack = StyleableResources.SwitchCompat_splitTrack;
    public static final int SwitchCompat_switchMinWidth = StyleableResources.SwitchCompat_switchMinWidth;
    public static final int SwitchCompat_switchPadding = StyleableResources.SwitchCompat_switchPadding;
    public static final int SwitchCompat_switchTextAppearance = StyleableResources.SwitchCompat_switchTextAppearance;
    public static final int SwitchCompat_thumbTextPadding = StyleableResources.SwitchCompat_thumbTextPadding;
    public static final int SwitchCompat_thumbTint = StyleableResources.SwitchCompat_thumbTint;
    public static final int SwitchCompat_thumbTintMode = StyleableResources.SwitchCompat_thumbTintMode;
    public static final int SwitchCompat_track = StyleableResources.SwitchCompat_track;
    public static final int SwitchCompat_trackTint = StyleableResources.SwitchCompat_trackTint;
    public static final int SwitchCompat_trackTintMode = StyleableResources.SwitchCompat_trackTintMode;
    /**
     * Three entries follow, all android_-prefixed: icon, layout and text.
     */
    public static final int[] TabItem = StyleableResources.TabItem;
    public static final int TabItem_android_icon = StyleableResources.TabItem_android_icon;
    public static final int TabItem_android_layout = StyleableResources.TabItem_android_layout;
    public static final int TabItem_android_text = StyleableResources.TabItem_android_text;
    /**
     * Twenty-five entries follow, all starting with tab. tabPadding and its four side entries are
     * separate fields, in the same way as the padding families in CardView and Toolbar.
     */
    public static final int[] TabLayout = StyleableResources.TabLayout;
    public static final int TabLayout_tabBackground = StyleableResources.TabLayout_tabBackground;
    public static final int TabLayout_tabContentStart = StyleableResources.TabLayout_tabContentStart;
    public static final int TabLayout_tabGravity = StyleableResources.TabLayout_tabGravity;
    public static final int TabLayout_tabIconTint = StyleableResources.TabLayout_tabIconTint;
    public static final int TabLayout_tabIconTintMode = StyleableResources.TabLayout_tabIconTintMode;
    public static final int TabLayout_tabIndicator = StyleableResources.TabLayout_tabIndicator;
    public static final int TabLayout_tabIndicatorAnimationDuration = StyleableResources.TabLayout_tabIndicatorAnimationDuration;
    public static final int TabLayout_tabIndicatorColor = StyleableResources.TabLayout_tabIndicatorColor;
    public static final int TabLayout_tabIndicatorFullWidth = StyleableResources.TabLayout_tabIndicatorFullWidth;
    public static final int TabLayout_tabIndicatorGravity = StyleableResources.TabLayout_tabIndicatorGravity;
    public static final int TabLayout_tabIndicatorHeight = StyleableResources.TabLayout_tabIndicatorHeight;
    public static final int TabLayout_tabInlineLabel = StyleableResources.TabLayout_tabInlineLabel;
    public static final int TabLayout_tabMaxWidth = StyleableResources.TabLayout_tabMaxWidth;
    public static final int TabLayout_tabMinWidth = StyleableResources.TabLayout_tabMinWidth;
    public static final int TabLayout_tabMode = StyleableResources.TabLayout_tabMode;
    public static final int TabLayout_tabPadding = StyleableResources.TabLayout_tabPadding;
    public static final int TabLayout_tabPaddingBottom = StyleableResources.TabLayout_tabPaddingBottom;
    public static final int TabLayout_tabPaddingEnd = StyleableResources.TabLayout_tabPaddingEnd;
    public static final int TabLayout_tabPaddingStart = StyleableResources.TabLayout_tabPaddingStart;
    public static final int TabLayout_tabPaddingTop = StyleableResources.TabLayout_tabPaddingTop;
    public static final int TabLayout_tabRippleColor = StyleableResources.TabLayout_tabRippleColor;
    public static final int TabLayout_tabSelectedTextColor = StyleableResources.TabLayout_tabSelectedTextColor;
    public static final int TabLayout_tabTextAppearance = StyleableResources.TabLayout_tabTextAppearance;
    public static final int TabLayout_tabTextColor = StyleableResources.TabLayout_tabTextColor;
    public static final int TabLayout_tabUnboundedRipple = StyleableResources.TabLayout_tabUnboundedRipple;
    /**
     * Sixteen entries follow: twelve android_-prefixed, then fontFamily, fontVariationSettings,
     * textAllCaps and textLocale. The last four also appear under AppCompatTextView, each copied
     * from its own source.
     */
    public static final int[] TextAppearance = StyleableResources.TextAppearance;
    public static final int TextAppearance_android_fontFamily = StyleableResources.TextAppearance_android_fontFamily;
    public static final int TextAppearance_android_shadowColor = StyleableResources.TextAppearance_android_shadowColor;
    public static final int TextAppearance_android_shadowDx = StyleableResources.TextAppearance_android_shadowDx;
    public static final int TextAppearance_android_shadowDy = StyleableResources.TextAppearance_android_shadowDy;
    public static final int TextAppearance_android_shadowRadius = StyleableResources.TextAppearance_android_shadowRadius;
    public static final int TextAppearance_android_textColor = StyleableResources.TextAppearance_android_textColor;
    public static final int TextAppearance_android_textColorHint = StyleableResources.TextAppearance_android_textColorHint;
    public static final int TextAppearance_android_textColorLink = StyleableResources.TextAppearance_android_textColorLink;
    public static final int TextAppearance_android_textFontWeight = StyleableResources.TextAppearance_android_textFontWeight;
    public static final int TextAppearance_android_textSize = StyleableResources.TextAppearance_android_textSize;
    public static final int TextAppearance_android_textStyle = StyleableResources.TextAppearance_android_textStyle;
    public static final int TextAppearance_android_typeface = StyleableResources.TextAppearance_android_typeface;
    /**
     * This unprefixed fontFamily entry and TextAppearance_android_fontFamily are two fields, so
     * reading only one of them leaves the other position unread.
     */
    public static final int TextAppearance_fontFamily = StyleableResources.TextAppearance_fontFamily;
    public static final int TextAppearance_fontVariationSettings = StyleableResources.TextAppearance_fontVariationSettings;
    public static final int TextAppearance_textAllCaps = StyleableResources.TextAppearance_textAllCaps;
    public static final int TextAppearance_textLocale = StyleableResources.TextAppearance_textLocale;
    /**
     * Twenty-eight entries follow. Two are android_-prefixed: hint and textColorHint. The four
     * boxCornerRadius entries sort by corner name, BottomEnd, BottomStart, TopEnd and then
     * TopStart, rather than going round the box.
     */
    public static final int[] TextInputLayout = StyleableResources.TextInputLayout;
    public static final int TextInputLayout_android_hint = StyleableResources.TextInputLayout_android_hint;
    public static final int TextInputLayout_android_textColorHint = StyleableResources.TextInputLayout_android_textColorHint;
    public static final int TextInputLayout_boxBackgroundColor = StyleableResources.TextInputLayout_boxBackgroundColor;
    public static final int TextInputLayout_boxBackgroundMode = StyleableResources.TextInputLayout_boxBackgroundMode;
    public static final int TextInputLayout_boxCollapsedPaddingTop = StyleableResources.TextInputLayout_boxCollapsedPaddingTop;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = StyleableResources.TextInputLayout_boxCornerRadiusBottomEnd;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = StyleableResources.TextInputLayout_boxCornerRadiusBottomStart;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = StyleableResources.TextInputLayout_boxCornerRadiusTopEnd;
    public static final int TextInputLayout_boxCornerRadiusTopStart = StyleableResources.TextInputLayout_boxCornerRadiusTopStart;
    public static final int TextInputLayout_boxStrokeColor = StyleableResources.TextInputLayout_boxStrokeColor;
    public static final int TextInputLayout_boxStrokeWidth = StyleableResources.TextInputLayout_boxStrokeWidth;
    public static final int TextInputLayout_counterEnabled = StyleableResources.TextInputLayout_counterEnabled;
    public static final int TextInputLayout_counterMaxLength = StyleableResources.TextInputLayout_counterMaxLength;
    public static final int TextInputLayout_counterOverflowTextAppearance = StyleableResources.TextInputLayout_counterOverflowTextAppearance;
    public static final int TextInputLayout_counterTextAppearance = StyleableResources.TextInputLayout_counterTextAppearance;
    public static final int TextInputLayout_errorEnabled = StyleableResources.TextInputLayout_errorEnabled;
    public static final int TextInputLayout_errorTextAppearance = StyleableResources.TextInputLayout_errorTextAppearance;
    public static final int TextInputLayout_helperText = StyleableResources.TextInputLayout_helperText;
    public static final int TextInputLayout_helperTextEnabled = StyleableResources.TextInputLayout_helperTextEnabled;
    public static final int TextInputLayout_helperTextTextAppearance = StyleableResources.TextInputLayout_helperTextTextAppearance;
    public static final int TextInputLayout_hintAnimationEnabled = StyleableResources.TextInputLayout_hintAnimationEnabled;
    public static final int TextInputLayout_hintEnabled = StyleableResources.TextInputLayout_hintEnabled;
    public static final int TextInputLayout_hintTextAppearance = StyleableResources.TextInputLayout_hintTextAppearance;
    public static final int TextInputLayout_passwordToggleContentDescription = StyleableResources.TextInputLayout_passwordToggleContentDescription;
    public static final int TextInputLayout_passwordToggleDrawable = StyleableResources.TextInputLayout_passwordToggleDrawable;
    public static final int TextInputLayout_passwordToggleEnabled = StyleableResources.TextInputLayout_passwordToggleEnabled;
    public static final int TextInputLayout_passwordToggleTint = StyleableResources.TextInputLayout_passwordToggleTint;
    public static final int TextInputLayout_passwordToggleTintMode = StyleableResources.TextInputLayout_passwordToggleTintMode;
    /**
     * Three entries follow: android_textAppearance, enforceMaterialTheme and
     * enforceTextAppearance.
     */
    public static final int[] ThemeEnforcement = StyleableResources.ThemeEnforcement;
    public static final int ThemeEnforcement_android_textAppearance = StyleableResources.ThemeEnforcement_android_textAppearance;
    public static final int ThemeEnforcement_enforceMaterialTheme = StyleableResources.ThemeEnforcement_enforceMaterialTheme;
    public static final int ThemeEnforcement_enforceTextAppearance = StyleableResources.ThemeEnforcement_enforceTextAppearance;
    /**
     * Thirty entries follow, two of them android_-prefixed. titleMargin, its four side entries and
     * titleMargins are six separate fields.
     */
    public static final int[] Toolbar = StyleableResources.Toolbar;
    public static final int Toolbar_android_gravity = StyleableResources.Toolbar_android_gravity;
    public static final int Toolbar_android_minHeight = StyleableResources.Toolbar_android_minHeight;
    public static final int Toolbar_buttonGravity = StyleableResources.Toolbar_buttonGravity;
    public static final int Toolbar_collapseContentDescription = StyleableResources.Toolbar_collapseContentDescription;
    public static final int Toolbar_collapseIcon = StyleableResources.Toolbar_collapseIcon;
    public static final int Toolbar_contentInsetEnd = StyleableResources.Toolbar_contentInsetEnd;
    public static final int Toolbar_contentInsetEndWithActions = StyleableResources.Toolbar_contentInsetEndWithActions;
    public static final int Toolbar_contentInsetLeft = StyleableResources.Toolbar_contentInsetLeft;
    public static final int Toolbar_contentInsetRight = StyleableResources.Toolbar_contentInsetRight;
    public static final int Toolbar_contentInsetStart = StyleableResources.Toolbar_contentInsetStart;
    public static final int Toolbar_contentInsetStartWithNavigation = StyleableResources.Toolbar_contentInsetStartWithNavigation;
    public static final int Toolbar_logo = StyleableResources.Toolbar_logo;
    public static final int Toolbar_logoDescription = StyleableResources.Toolbar_logoDescription;
    public static final int Toolbar_maxButtonHeight = StyleableResources.Toolbar_maxButtonHeight;
    public static final int Toolbar_menu = StyleableResources.Toolbar_menu;
    public static final int Toolbar_navigationContentDescription = StyleableResources.Toolbar_navigationContentDescription;
    public static final int Toolbar_navigationIcon = StyleableResources.Toolbar_navigationIcon;
    public static final int Toolbar_popupTheme = StyleableResources.Toolbar_popupTheme;
    public static final int Toolbar_subtitle = StyleableResources.Toolbar_subtitle;
    public static final int Toolbar_subtitleTextAppearance = StyleableResources.Toolbar_subtitleTextAppearance;
    public static final int Toolbar_subtitleTextColor = StyleableResources.Toolbar_subtitleTextColor;
    public static final int Toolbar_title = StyleableResources.Toolbar_title;
    public static final int Toolbar_titleMargin = StyleableResources.Toolbar_titleMargin;
    public static final int Toolbar_titleMarginBottom = StyleableResources.Toolbar_titleMarginBottom;
    public static final int Toolbar_titleMarginEnd = StyleableResources.Toolbar_titleMarginEnd;
    public static final int Toolbar_titleMarginStart = StyleableResources.Toolbar_titleMarginStart;
    public static final int Toolbar_titleMarginTop = StyleableResources.Toolbar_titleMarginTop;
    /**
     * titleMargins sorts after titleMarginTop because the upper-case T comes before the lower-case
     * s in ASCII. It is a distinct field from titleMargin.
     */
    public static final int Toolbar_titleMargins = StyleableResources.Toolbar_titleMargins;
    public static final int Toolbar_titleTextAppearance = StyleableResources.Toolbar_titleTextAppearance;
    public static final int Toolbar_titleTextColor = StyleableResources.Toolbar_titleTextColor;
    /**
     * Five entries follow. android_theme and theme are both present, and so are paddingEnd and
     * paddingStart. android_focusable also appears under SearchView.
     */
    public static final int[] View = StyleableResources.View;
    public static final int View_android_focusable = StyleableResources.View_android_focusable;
    /**
     * android_theme and View_theme are two fields with two sources. A reader that needs both
     * positions must take each one separately.
     */
    public static final int View_android_theme = StyleableResources.View_android_theme;
    public static final int View_paddingEnd = StyleableResources.View_paddingEnd;
    public static final int View_paddingStart = StyleableResources.View_paddingStart;
    public static final int View_theme = StyleableResources.View_theme;
    /**
     * Three entries follow: android_background, backgroundTint and backgroundTintMode.
     */
    public static final int[] ViewBackgroundHelper = StyleableResources.ViewBackgroundHelper;
    public static final int ViewBackgroundHelper_android_background = StyleableResources.ViewBackgroundHelper_android_background;
    public static final int ViewBackgroundHelper_backgroundTint = StyleableResources.ViewBackgroundHelper_backgroundTint;
    public static final int ViewBackgroundHelper_backgroundTintMode = StyleableResources.ViewBackgroundHelper_backgroundTintMode;
    /**
     * Three entries follow, all android_-prefixed: id, inflatedId and layout.
     */
    public static final int[] ViewStubCompat = StyleableResources.ViewStubCompat;
    public static final int ViewStubCompat_android_id = StyleableResources.ViewStubCompat_android_id;
    public static final int ViewStubCompat_android_inflatedId = StyleableResources.ViewStubCompat_android_inflatedId;
    public static final int ViewStubCompat_android_layout = StyleableResources.ViewStubCompat_android_layout;
    /**
     * The only group whose name starts with a lower-case letter, which is why it sorts after every
     * upper-case group. It has one entry, plaid_input_hint.
     */
    public static final int[] plaid_input = StyleableResources.plaid_input;
    public static final int plaid_input_hint = StyleableResources.plaid_input_hint;
}
