/*
 * Maps resource names to fixed integer identifiers, with one nested class for each resource kind:
 * attributes, booleans, colors, dimensions, drawables, view ids, integers and strings. Every field
 * is a public static final int initialised from a literal, so each is a compile-time constant.
 * Java copies such constants into every class compiled against them, and they may be used where
 * only constants are allowed, such as annotation arguments and switch case labels. Within a nested
 * class the values rise by one per entry from that class's first value, and the classes' first
 * values are spaced by multiples of 65536. There are no methods and no mutable state.
 */
package com.proj.change;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * A namespace of constants only: callers refer to fields as R2.color.white or R2.id.title and
 * never need an instance. Because each constant is inlined into the classes that use it, changing
 * a value here has no effect on already compiled callers until they are rebuilt, so this class and
 * its users must be compiled together.
 */
public final class R2 {
    public static final class attr {
        /**
         * First attribute and the base value of this class; the bool class starts 65536 higher, at
         * 2130903040.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 2130837504;
        @AttrRes
        public static final int actionBarDivider = 2130837505;
        @AttrRes
        public static final int actionBarItemBackground = 2130837506;
        @AttrRes
        public static final int actionBarPopupTheme = 2130837507;
        @AttrRes
        public static final int actionBarSize = 2130837508;
        @AttrRes
        public static final int actionBarSplitStyle = 2130837509;
        @AttrRes
        public static final int actionBarStyle = 2130837510;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130837511;
        @AttrRes
        public static final int actionBarTabStyle = 2130837512;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130837513;
        @AttrRes
        public static final int actionBarTheme = 2130837514;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130837515;
        @AttrRes
        public static final int actionButtonStyle = 2130837516;
        @AttrRes
        public static final int actionDropDownStyle = 2130837517;
        @AttrRes
        public static final int actionLayout = 2130837518;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130837519;
        @AttrRes
        public static final int actionMenuTextColor = 2130837520;
        /**
         * The actionMode entries from here through actionModeWebSearchDrawable form one contiguous
         * run, 2130837521 to 2130837533, thirteen values, because their names share a prefix and
         * sort together.
         */
        @AttrRes
        public static final int actionModeBackground = 2130837521;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130837522;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130837523;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130837524;
        @AttrRes
        public static final int actionModeCutDrawable = 2130837525;
        @AttrRes
        public static final int actionModeFindDrawable = 2130837526;
        @AttrRes
        public static final int actionModePasteDrawable = 2130837527;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130837528;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130837529;
        @AttrRes
        public static final int actionModeShareDrawable = 2130837530;
        @AttrRes
        public static final int actionModeSplitBackground = 2130837531;
        @AttrRes
        public static final int actionModeStyle = 2130837532;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130837533;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130837534;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130837535;
        @AttrRes
        public static final int actionProviderClass = 2130837536;
        @AttrRes
        public static final int actionViewClass = 2130837537;
        @AttrRes
        public static final int activityChooserViewStyle = 2130837538;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130837539;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130837540;
        @AttrRes
        public static final int alertDialogStyle = 2130837541;
        @AttrRes
        public static final int alertDialogTheme = 2130837542;
        @AttrRes
        public static final int allowStacking = 2130837543;
        @AttrRes
        public static final int alpha = 2130837544;
        @AttrRes
        public static final int arrowHeadLength = 2130837545;
        @AttrRes
        public static final int arrowShaftLength = 2130837546;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130837547;
        @AttrRes
        public static final int background = 2130837548;
        @AttrRes
        public static final int backgroundSplit = 2130837549;
        @AttrRes
        public static final int backgroundStacked = 2130837550;
        @AttrRes
        public static final int backgroundTint = 2130837551;
        @AttrRes
        public static final int backgroundTintMode = 2130837552;
        @AttrRes
        public static final int barLength = 2130837553;
        @AttrRes
        public static final int behavior_hideable = 2130837554;
        @AttrRes
        public static final int behavior_overlapTop = 2130837555;
        @AttrRes
        public static final int behavior_peekHeight = 2130837556;
        @AttrRes
        public static final int borderWidth = 2130837557;
        @AttrRes
        public static final int borderlessButtonStyle = 2130837558;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130837559;
        @AttrRes
        public static final int bottomSheetStyle = 2130837560;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130837561;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130837562;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130837563;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130837564;
        @AttrRes
        public static final int buttonBarStyle = 2130837565;
        @AttrRes
        public static final int buttonGravity = 2130837566;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130837567;
        @AttrRes
        public static final int buttonStyle = 2130837568;
        @AttrRes
        public static final int buttonStyleSmall = 2130837569;
        @AttrRes
        public static final int buttonTint = 2130837570;
        @AttrRes
        public static final int buttonTintMode = 2130837571;
        @AttrRes
        public static final int checkboxStyle = 2130837572;
        @AttrRes
        public static final int checkedTextViewStyle = 2130837573;
        /**
         * The four civ_ attributes sit together at 2130837574 to 2130837577 because of their
         * shared prefix.
         */
        @AttrRes
        public static final int civ_border_color = 2130837574;
        @AttrRes
        public static final int civ_border_overlay = 2130837575;
        @AttrRes
        public static final int civ_border_width = 2130837576;
        @AttrRes
        public static final int civ_fill_color = 2130837577;
        @AttrRes
        public static final int closeIcon = 2130837578;
        @AttrRes
        public static final int closeItemLayout = 2130837579;
        @AttrRes
        public static final int collapseContentDescription = 2130837580;
        @AttrRes
        public static final int collapseIcon = 2130837581;
        @AttrRes
        public static final int collapsedTitleGravity = 2130837582;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 2130837583;
        /**
         * An attribute id named color; it is unrelated to the nested class R2.color, whose entries
         * all lie in 2130968576 to 2130968815, well above this value of 2130837584.
         */
        @AttrRes
        public static final int color = 2130837584;
        @AttrRes
        public static final int colorAccent = 2130837585;
        @AttrRes
        public static final int colorBackgroundFloating = 2130837586;
        @AttrRes
        public static final int colorButtonNormal = 2130837587;
        @AttrRes
        public static final int colorControlActivated = 2130837588;
        @AttrRes
        public static final int colorControlHighlight = 2130837589;
        @AttrRes
        public static final int colorControlNormal = 2130837590;
        /**
         * Shares its name with R2.color.colorPrimary (2130968630) but identifies an attribute, not
         * a color resource, so the two are not interchangeable.
         */
        @AttrRes
        public static final int colorPrimary = 2130837591;
        /**
         * Shares its name with R2.color.colorPrimaryDark (2130968631); the attribute and the color
         * resource carry different values.
         */
        @AttrRes
        public static final int colorPrimaryDark = 2130837592;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130837593;
        @AttrRes
        public static final int commitIcon = 2130837594;
        @AttrRes
        public static final int constraintSet = 2130837595;
        @AttrRes
        public static final int contentInsetEnd = 2130837596;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130837597;
        @AttrRes
        public static final int contentInsetLeft = 2130837598;
        @AttrRes
        public static final int contentInsetRight = 2130837599;
        @AttrRes
        public static final int contentInsetStart = 2130837600;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130837601;
        @AttrRes
        public static final int contentScrim = 2130837602;
        @AttrRes
        public static final int controlBackground = 2130837603;
        @AttrRes
        public static final int counterEnabled = 2130837604;
        @AttrRes
        public static final int counterMaxLength = 2130837605;
        @AttrRes
        public static final int counterOverflowTextAppearance = 2130837606;
        @AttrRes
        public static final int counterTextAppearance = 2130837607;
        @AttrRes
        public static final int customNavigationLayout = 2130837608;
        @AttrRes
        public static final int cvt_solid = 2130837609;
        @AttrRes
        public static final int defaultQueryHint = 2130837610;
        @AttrRes
        public static final int dialogPreferredPadding = 2130837611;
        @AttrRes
        public static final int dialogTheme = 2130837612;
        @AttrRes
        public static final int displayOptions = 2130837613;
        @AttrRes
        public static final int divider = 2130837614;
        @AttrRes
        public static final int dividerHorizontal = 2130837615;
        @AttrRes
        public static final int dividerPadding = 2130837616;
        @AttrRes
        public static final int dividerVertical = 2130837617;
        @AttrRes
        public static final int drawableSize = 2130837618;
        @AttrRes
        public static final int drawerArrowStyle = 2130837619;
        @AttrRes
        public static final int dropDownListViewStyle = 2130837620;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130837621;
        @AttrRes
        public static final int edge_flag = 2130837622;
        @AttrRes
        public static final int edge_size = 2130837623;
        @AttrRes
        public static final int editTextBackground = 2130837624;
        @AttrRes
        public static final int editTextColor = 2130837625;
        @AttrRes
        public static final int editTextStyle = 2130837626;
        @AttrRes
        public static final int elevation = 2130837627;
        @AttrRes
        public static final int errorEnabled = 2130837628;
        @AttrRes
        public static final int errorTextAppearance = 2130837629;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130837630;
        @AttrRes
        public static final int expanded = 2130837631;
        @AttrRes
        public static final int expandedTitleGravity = 2130837632;
        @AttrRes
        public static final int expandedTitleMargin = 2130837633;
        @AttrRes
        public static final int expandedTitleMarginBottom = 2130837634;
        @AttrRes
        public static final int expandedTitleMarginEnd = 2130837635;
        @AttrRes
        public static final int expandedTitleMarginStart = 2130837636;
        @AttrRes
        public static final int expandedTitleMarginTop = 2130837637;
        @AttrRes
        public static final int expandedTitleTextAppearance = 2130837638;
        @AttrRes
        public static final int fabSize = 2130837639;
        @AttrRes
        public static final int foregroundInsidePadding = 2130837640;
        @AttrRes
        public static final int freezesAnimation = 2130837641;
        @AttrRes
        public static final int gapBetweenBars = 2130837642;
        @AttrRes
        public static final int gifSource = 2130837643;
        @AttrRes
        public static final int goIcon = 2130837644;
        @AttrRes
        public static final int headerLayout = 2130837645;
        /**
         * Shares its name with R2.string.height (2131492923); this value, 2130837646, is an
         * attribute id, and the nested class a field is read from decides which resource is meant.
         */
        @AttrRes
        public static final int height = 2130837646;
        @AttrRes
        public static final int hideOnContentScroll = 2130837647;
        @AttrRes
        public static final int hintAnimationEnabled = 2130837648;
        @AttrRes
        public static final int hintEnabled = 2130837649;
        @AttrRes
        public static final int hintTextAppearance = 2130837650;
        @AttrRes
        public static final int homeAsUpIndicator = 2130837651;
        @AttrRes
        public static final int homeLayout = 2130837652;
        /**
         * Shares its name with R2.id.icon (2131165437); this attribute value, 2130837653, cannot
         * be used to look up a view.
         */
        @AttrRes
        public static final int icon = 2130837653;
        @AttrRes
        public static final int iconifiedByDefault = 2130837654;
        @AttrRes
        public static final int imageButtonStyle = 2130837655;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130837656;
        @AttrRes
        public static final int indicator = 2130837657;
        @AttrRes
        public static final int indicator_color = 2130837658;
        @AttrRes
        public static final int initialActivityCount = 2130837659;
        @AttrRes
        public static final int insetForeground = 2130837660;
        @AttrRes
        public static final int isEnable = 2130837661;
        @AttrRes
        public static final int isLightTheme = 2130837662;
        @AttrRes
        public static final int isOpaque = 2130837663;
        @AttrRes
        public static final int itemBackground = 2130837664;
        @AttrRes
        public static final int itemIconTint = 2130837665;
        @AttrRes
        public static final int itemNumber = 2130837666;
        @AttrRes
        public static final int itemPadding = 2130837667;
        @AttrRes
        public static final int itemTextAppearance = 2130837668;
        @AttrRes
        public static final int itemTextColor = 2130837669;
        @AttrRes
        public static final int keylines = 2130837670;
        /**
         * Shares its name with R2.id.layout (2131165476); the attribute value here is 2130837671.
         */
        @AttrRes
        public static final int layout = 2130837671;
        @AttrRes
        public static final int layoutManager = 2130837672;
        @AttrRes
        public static final int layout_anchor = 2130837673;
        @AttrRes
        public static final int layout_anchorGravity = 2130837674;
        @AttrRes
        public static final int layout_behavior = 2130837675;
        @AttrRes
        public static final int layout_collapseMode = 2130837676;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130837677;
        /**
         * The layout_constraint entries from here through layout_constraintWidth_min form a
         * contiguous run of 34 values, 2130837678 to 2130837711, since their common prefix keeps
         * them adjacent in name order.
         */
        @AttrRes
        public static final int layout_constraintBaseline_creator = 2130837678;
        @AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130837679;
        @AttrRes
        public static final int layout_constraintBottom_creator = 2130837680;
        @AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130837681;
        @AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130837682;
        @AttrRes
        public static final int layout_constraintDimensionRatio = 2130837683;
        @AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130837684;
        @AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130837685;
        @AttrRes
        public static final int layout_constraintGuide_begin = 2130837686;
        @AttrRes
        public static final int layout_constraintGuide_end = 2130837687;
        @AttrRes
        public static final int layout_constraintGuide_percent = 2130837688;
        @AttrRes
        public static final int layout_constraintHeight_default = 2130837689;
        @AttrRes
        public static final int layout_constraintHeight_max = 2130837690;
        @AttrRes
        public static final int layout_constraintHeight_min = 2130837691;
        @AttrRes
        public static final int layout_constraintHorizontal_bias = 2130837692;
        @AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130837693;
        @AttrRes
        public static final int layout_constraintHorizontal_weight = 2130837694;
        @AttrRes
        public static final int layout_constraintLeft_creator = 2130837695;
        @AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130837696;
        @AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130837697;
        @AttrRes
        public static final int layout_constraintRight_creator = 2130837698;
        @AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130837699;
        @AttrRes
        public static final int layout_constraintRight_toRightOf = 2130837700;
        @AttrRes
        public static final int layout_constraintStart_toEndOf = 2130837701;
        @AttrRes
        public static final int layout_constraintStart_toStartOf = 2130837702;
        @AttrRes
        public static final int layout_constraintTop_creator = 2130837703;
        @AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130837704;
        @AttrRes
        public static final int layout_constraintTop_toTopOf = 2130837705;
        @AttrRes
        public static final int layout_constraintVertical_bias = 2130837706;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130837707;
        @AttrRes
        public static final int layout_constraintVertical_weight = 2130837708;
        @AttrRes
        public static final int layout_constraintWidth_default = 2130837709;
        @AttrRes
        public static final int layout_constraintWidth_max = 2130837710;
        @AttrRes
        public static final int layout_constraintWidth_min = 2130837711;
        @AttrRes
        public static final int layout_editor_absoluteX = 2130837712;
        @AttrRes
        public static final int layout_editor_absoluteY = 2130837713;
        @AttrRes
        public static final int layout_goneMarginBottom = 2130837714;
        @AttrRes
        public static final int layout_goneMarginEnd = 2130837715;
        @AttrRes
        public static final int layout_goneMarginLeft = 2130837716;
        @AttrRes
        public static final int layout_goneMarginRight = 2130837717;
        @AttrRes
        public static final int layout_goneMarginStart = 2130837718;
        @AttrRes
        public static final int layout_goneMarginTop = 2130837719;
        @AttrRes
        public static final int layout_keyline = 2130837720;
        @AttrRes
        public static final int layout_optimizationLevel = 2130837721;
        @AttrRes
        public static final int layout_scrollFlags = 2130837722;
        @AttrRes
        public static final int layout_scrollInterpolator = 2130837723;
        @AttrRes
        public static final int lineColor = 2130837724;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130837725;
        @AttrRes
        public static final int listDividerAlertDialog = 2130837726;
        @AttrRes
        public static final int listItemLayout = 2130837727;
        /**
         * Shares its name with R2.id.listLayout (2131165492); this attribute value is 2130837728.
         */
        @AttrRes
        public static final int listLayout = 2130837728;
        @AttrRes
        public static final int listMenuViewStyle = 2130837729;
        @AttrRes
        public static final int listPopupWindowStyle = 2130837730;
        @AttrRes
        public static final int listPreferredItemHeight = 2130837731;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130837732;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130837733;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130837734;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130837735;
        @AttrRes
        public static final int logo = 2130837736;
        @AttrRes
        public static final int logoDescription = 2130837737;
        @AttrRes
        public static final int maskHight = 2130837738;
        @AttrRes
        public static final int maxActionInlineWidth = 2130837739;
        @AttrRes
        public static final int maxButtonHeight = 2130837740;
        @AttrRes
        public static final int measureWithLargestChild = 2130837741;
        @AttrRes
        public static final int menu = 2130837742;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130837743;
        @AttrRes
        public static final int navigationContentDescription = 2130837744;
        @AttrRes
        public static final int navigationIcon = 2130837745;
        @AttrRes
        public static final int navigationMode = 2130837746;
        @AttrRes
        public static final int noEmpty = 2130837747;
        @AttrRes
        public static final int normalTextColor = 2130837748;
        @AttrRes
        public static final int normalTextSize = 2130837749;
        @AttrRes
        public static final int overlapAnchor = 2130837750;
        @AttrRes
        public static final int paddingBottomNoButtons = 2130837751;
        @AttrRes
        public static final int paddingEnd = 2130837752;
        @AttrRes
        public static final int paddingStart = 2130837753;
        @AttrRes
        public static final int paddingTopNoTitle = 2130837754;
        @AttrRes
        public static final int panelBackground = 2130837755;
        @AttrRes
        public static final int panelMenuListTheme = 2130837756;
        @AttrRes
        public static final int panelMenuListWidth = 2130837757;
        @AttrRes
        public static final int popupMenuStyle = 2130837758;
        @AttrRes
        public static final int popupTheme = 2130837759;
        @AttrRes
        public static final int popupWindowStyle = 2130837760;
        @AttrRes
        public static final int preserveIconSpacing = 2130837761;
        @AttrRes
        public static final int pressedTranslationZ = 2130837762;
        @AttrRes
        public static final int progressBarPadding = 2130837763;
        @AttrRes
        public static final int progressBarStyle = 2130837764;
        @AttrRes
        public static final int queryBackground = 2130837765;
        @AttrRes
        public static final int queryHint = 2130837766;
        @AttrRes
        public static final int radioButtonStyle = 2130837767;
        @AttrRes
        public static final int ratingBarStyle = 2130837768;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130837769;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130837770;
        @AttrRes
        public static final int reverseLayout = 2130837771;
        @AttrRes
        public static final int rippleColor = 2130837772;
        /**
         * The twelve riv_ attributes run contiguously from 2130837773 to riv_tile_mode_y at
         * 2130837784.
         */
        @AttrRes
        public static final int riv_border_color = 2130837773;
        @AttrRes
        public static final int riv_border_width = 2130837774;
        @AttrRes
        public static final int riv_corner_radius = 2130837775;
        @AttrRes
        public static final int riv_corner_radius_bottom_left = 2130837776;
        @AttrRes
        public static final int riv_corner_radius_bottom_right = 2130837777;
        @AttrRes
        public static final int riv_corner_radius_top_left = 2130837778;
        @AttrRes
        public static final int riv_corner_radius_top_right = 2130837779;
        @AttrRes
        public static final int riv_mutate_background = 2130837780;
        @AttrRes
        public static final int riv_oval = 2130837781;
        @AttrRes
        public static final int riv_tile_mode = 2130837782;
        @AttrRes
        public static final int riv_tile_mode_x = 2130837783;
        @AttrRes
        public static final int riv_tile_mode_y = 2130837784;
        @AttrRes
        public static final int searchHintIcon = 2130837785;
        @AttrRes
        public static final int searchIcon = 2130837786;
        @AttrRes
        public static final int searchViewStyle = 2130837787;
        @AttrRes
        public static final int seekBarStyle = 2130837788;
        /**
         * Spelled selecred, and it sorts by that spelling: it lands just before
         * selectableItemBackground because r comes before t.
         */
        @AttrRes
        public static final int selecredTextColor = 2130837789;
        @AttrRes
        public static final int selecredTextSize = 2130837790;
        @AttrRes
        public static final int selectableItemBackground = 2130837791;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130837792;
        /**
         * The three shadow attributes share names with R2.drawable.shadow_bottom, shadow_left and
         * shadow_right (2131099816 to 2131099818); the attribute values here are 2130837793 to
         * 2130837795.
         */
        @AttrRes
        public static final int shadow_bottom = 2130837793;
        @AttrRes
        public static final int shadow_left = 2130837794;
        @AttrRes
        public static final int shadow_right = 2130837795;
        @AttrRes
        public static final int showAsAction = 2130837796;
        @AttrRes
        public static final int showDividers = 2130837797;
        @AttrRes
        public static final int showText = 2130837798;
        /**
         * Shares its name with R2.id.showTitle (2131165678); this attribute value is 2130837799.
         */
        @AttrRes
        public static final int showTitle = 2130837799;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130837800;
        @AttrRes
        public static final int spanCount = 2130837801;
        @AttrRes
        public static final int spinBars = 2130837802;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130837803;
        @AttrRes
        public static final int spinnerStyle = 2130837804;
        @AttrRes
        public static final int splitTrack = 2130837805;
        @AttrRes
        public static final int srcCompat = 2130837806;
        @AttrRes
        public static final int stackFromEnd = 2130837807;
        @AttrRes
        public static final int state_above_anchor = 2130837808;
        @AttrRes
        public static final int statusBarBackground = 2130837809;
        @AttrRes
        public static final int statusBarScrim = 2130837810;
        @AttrRes
        public static final int subMenuArrow = 2130837811;
        @AttrRes
        public static final int submitBackground = 2130837812;
        @AttrRes
        public static final int subtitle = 2130837813;
        @AttrRes
        public static final int subtitleTextAppearance = 2130837814;
        @AttrRes
        public static final int subtitleTextColor = 2130837815;
        @AttrRes
        public static final int subtitleTextStyle = 2130837816;
        @AttrRes
        public static final int suggestionRowLayout = 2130837817;
        @AttrRes
        public static final int switchMinWidth = 2130837818;
        @AttrRes
        public static final int switchPadding = 2130837819;
        @AttrRes
        public static final int switchStyle = 2130837820;
        @AttrRes
        public static final int switchTextAppearance = 2130837821;
        @AttrRes
        public static final int tabBackground = 2130837822;
        @AttrRes
        public static final int tabContentStart = 2130837823;
        @AttrRes
        public static final int tabGravity = 2130837824;
        @AttrRes
        public static final int tabIndicatorColor = 2130837825;
        @AttrRes
        public static final int tabIndicatorHeight = 2130837826;
        @AttrRes
        public static final int tabMaxWidth = 2130837827;
        @AttrRes
        public static final int tabMinWidth = 2130837828;
        /**
         * Shares its name with R2.id.tabMode (2131165702); this attribute value is 2130837829.
         */
        @AttrRes
        public static final int tabMode = 2130837829;
        @AttrRes
        public static final int tabPadding = 2130837830;
        @AttrRes
        public static final int tabPaddingBottom = 2130837831;
        @AttrRes
        public static final int tabPaddingEnd = 2130837832;
        @AttrRes
        public static final int tabPaddingStart = 2130837833;
        @AttrRes
        public static final int tabPaddingTop = 2130837834;
        @AttrRes
        public static final int tabSelectedTextColor = 2130837835;
        @AttrRes
        public static final int tabTextAppearance = 2130837836;
        @AttrRes
        public static final int tabTextColor = 2130837837;
        @AttrRes
        public static final int textAllCaps = 2130837838;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130837839;
        @AttrRes
        public static final int textAppearanceListItem = 2130837840;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130837841;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130837842;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130837843;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130837844;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130837845;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130837846;
        @AttrRes
        public static final int textColorError = 2130837847;
        @AttrRes
        public static final int textColorSearchUrl = 2130837848;
        @AttrRes
        public static final int theme = 2130837849;
        @AttrRes
        public static final int thickness = 2130837850;
        @AttrRes
        public static final int thumbTextPadding = 2130837851;
        @AttrRes
        public static final int thumbTint = 2130837852;
        @AttrRes
        public static final int thumbTintMode = 2130837853;
        @AttrRes
        public static final int tickMark = 2130837854;
        @AttrRes
        public static final int tickMarkTint = 2130837855;
        @AttrRes
        public static final int tickMarkTintMode = 2130837856;
        /**
         * Shares its name with R2.id.title (2131165735); this attribute value is 2130837857.
         */
        @AttrRes
        public static final int title = 2130837857;
        @AttrRes
        public static final int titleEnabled = 2130837858;
        @AttrRes
        public static final int titleMargin = 2130837859;
        @AttrRes
        public static final int titleMarginBottom = 2130837860;
        @AttrRes
        public static final int titleMarginEnd = 2130837861;
        @AttrRes
        public static final int titleMarginStart = 2130837862;
        @AttrRes
        public static final int titleMarginTop = 2130837863;
        @AttrRes
        public static final int titleMargins = 2130837864;
        @AttrRes
        public static final int titleTextAppearance = 2130837865;
        @AttrRes
        public static final int titleTextColor = 2130837866;
        @AttrRes
        public static final int titleTextStyle = 2130837867;
        @AttrRes
        public static final int toolbarId = 2130837868;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130837869;
        @AttrRes
        public static final int toolbarStyle = 2130837870;
        @AttrRes
        public static final int track = 2130837871;
        @AttrRes
        public static final int trackTint = 2130837872;
        @AttrRes
        public static final int trackTintMode = 2130837873;
        @AttrRes
        public static final int unitHight = 2130837874;
        @AttrRes
        public static final int useCompatPadding = 2130837875;
        @AttrRes
        public static final int voiceIcon = 2130837876;
        @AttrRes
        public static final int windowActionBar = 2130837877;
        @AttrRes
        public static final int windowActionBarOverlay = 2130837878;
        @AttrRes
        public static final int windowActionModeOverlay = 2130837879;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130837880;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130837881;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130837882;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130837883;
        @AttrRes
        public static final int windowMinWidthMajor = 2130837884;
        @AttrRes
        public static final int windowMinWidthMinor = 2130837885;
        /**
         * Last attribute: 2130837886 is the base plus 382, so the class holds 383 entries.
         */
        @AttrRes
        public static final int windowNoTitle = 2130837886;
    }

    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2130903040;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2130903041;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2130903042;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2130903043;
        /**
         * Last boolean: the base plus 4, the fifth entry.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130903044;
    }

    public static final class color {
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2130968576;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2130968577;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2130968578;
        @ColorRes
        public static final int abc_btn_colored_text_material = 2130968579;
        @ColorRes
        public static final int abc_color_highlight_material = 2130968580;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2130968581;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2130968582;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2130968583;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2130968584;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2130968585;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2130968586;
        @ColorRes
        public static final int abc_primary_text_material_light = 2130968587;
        @ColorRes
        public static final int abc_search_url_text = 2130968588;
        @ColorRes
        public static final int abc_search_url_text_normal = 2130968589;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2130968590;
        @ColorRes
        public static final int abc_search_url_text_selected = 2130968591;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2130968592;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2130968593;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2130968594;
        @ColorRes
        public static final int abc_tint_default = 2130968595;
        @ColorRes
        public static final int abc_tint_edittext = 2130968596;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2130968597;
        @ColorRes
        public static final int abc_tint_spinner = 2130968598;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2130968599;
        @ColorRes
        public static final int abc_tint_switch_track = 2130968600;
        @ColorRes
        public static final int accent_material_dark = 2130968601;
        @ColorRes
        public static final int accent_material_light = 2130968602;
        @ColorRes
        public static final int action_bart_rans_black = 2130968603;
        @ColorRes
        public static final int al_gray = 2130968604;
        @ColorRes
        public static final int al_white = 2130968605;
        @ColorRes
        public static final int alpha_gray = 2130968606;
        @ColorRes
        public static final int background_floating_material_dark = 2130968607;
        @ColorRes
        public static final int background_floating_material_light = 2130968608;
        @ColorRes
        public static final int background_green = 2130968609;
        @ColorRes
        public static final int background_material_dark = 2130968610;
        @ColorRes
        public static final int background_material_light = 2130968611;
        @ColorRes
        public static final int beautiful = 2130968612;
        @ColorRes
        public static final int bg_fastone = 2130968613;
        @ColorRes
        public static final int bg_gray_color = 2130968614;
        @ColorRes
        public static final int bg_label_choose_color = 2130968615;
        /**
         * black's position is 40 (2130968616 minus the base); the black_25_percent,
         * black_50_percent and black_67_percent entries follow it directly because they share its
         * prefix.
         */
        @ColorRes
        public static final int black = 2130968616;
        @ColorRes
        public static final int black_25_percent = 2130968617;
        @ColorRes
        public static final int black_50_percent = 2130968618;
        @ColorRes
        public static final int black_67_percent = 2130968619;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2130968620;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2130968621;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2130968622;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2130968623;
        @ColorRes
        public static final int bright_foreground_material_dark = 2130968624;
        @ColorRes
        public static final int bright_foreground_material_light = 2130968625;
        @ColorRes
        public static final int button_material_dark = 2130968626;
        @ColorRes
        public static final int button_material_light = 2130968627;
        @ColorRes
        public static final int code_blue = 2130968628;
        /**
         * Counterpart of R2.attr.colorAccent: same name, but a color resource id with a different
         * value.
         */
        @ColorRes
        public static final int colorAccent = 2130968629;
        @ColorRes
        public static final int colorPrimary = 2130968630;
        @ColorRes
        public static final int colorPrimaryDark = 2130968631;
        @ColorRes
        public static final int color_audience = 2130968632;
        @ColorRes
        public static final int color_audience_h = 2130968633;
        @ColorRes
        public static final int color_audience_line = 2130968634;
        @ColorRes
        public static final int color_host = 2130968635;
        @ColorRes
        public static final int color_host_h = 2130968636;
        @ColorRes
        public static final int color_host_line = 2130968637;
        @ColorRes
        public static final int color_teacher = 2130968638;
        @ColorRes
        public static final int color_teacher_h = 2130968639;
        @ColorRes
        public static final int color_teacher_line = 2130968640;
        @ColorRes
        public static final int dark_gray = 2130968641;
        @ColorRes
        public static final int dark_green = 2130968642;
        @ColorRes
        public static final int delicious = 2130968643;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2130968644;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2130968645;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2130968646;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2130968647;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2130968648;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2130968649;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2130968650;
        @ColorRes
        public static final int design_snackbar_background_color = 2130968651;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2130968652;
        @ColorRes
        public static final int design_textinput_error_color_light = 2130968653;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2130968654;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2130968655;
        @ColorRes
        public static final int dim_foreground_material_dark = 2130968656;
        @ColorRes
        public static final int dim_foreground_material_light = 2130968657;
        @ColorRes
        public static final int dingdan_bg = 2130968658;
        @ColorRes
        public static final int dingdan_down_bg = 2130968659;
        @ColorRes
        public static final int dingdan_yanse = 2130968660;
        @ColorRes
        public static final int foreground_material_dark = 2130968661;
        @ColorRes
        public static final int foreground_material_light = 2130968662;
        @ColorRes
        public static final int get_coupon_red = 2130968663;
        @ColorRes
        public static final int get_coupon_red2 = 2130968664;
        @ColorRes
        public static final int global_bg = 2130968665;
        @ColorRes
        public static final int happiness = 2130968666;
        @ColorRes
        public static final int healthy = 2130968667;
        @ColorRes
        public static final int highlighted_text_material_dark = 2130968668;
        @ColorRes
        public static final int highlighted_text_material_light = 2130968669;
        @ColorRes
        public static final int home_search_color = 2130968670;
        @ColorRes
        public static final int home_type_banner_bg = 2130968671;
        @ColorRes
        public static final int home_type_frg_bg = 2130968672;
        @ColorRes
        public static final int homepage_name_coloe = 2130968673;
        @ColorRes
        public static final int img_num_gray = 2130968674;
        @ColorRes
        public static final int info_color = 2130968675;
        @ColorRes
        public static final int input_cash_pwd_bg = 2130968676;
        @ColorRes
        public static final int jd_bg_red = 2130968677;
        @ColorRes
        public static final int light_black = 2130968678;
        @ColorRes
        public static final int light_blue = 2130968679;
        @ColorRes
        public static final int light_gray = 2130968680;
        @ColorRes
        public static final int light_green = 2130968681;
        @ColorRes
        public static final int light_red = 2130968682;
        @ColorRes
        public static final int line_banben_color = 2130968683;
        @ColorRes
        public static final int line_color = 2130968684;
        @ColorRes
        public static final int line_color_dingdan = 2130968685;
        @ColorRes
        public static final int line_color_fast = 2130968686;
        @ColorRes
        public static final int line_lvl_254_222_210 = 2130968687;
        @ColorRes
        public static final int line_lvl_254_2544_241 = 2130968688;
        @ColorRes
        public static final int little_gray = 2130968689;
        @ColorRes
        public static final int main_bg = 2130968690;
        @ColorRes
        public static final int main_blue = 2130968691;
        @ColorRes
        public static final int main_green = 2130968692;
        @ColorRes
        public static final int main_red = 2130968693;
        @ColorRes
        public static final int material_blue_grey_800 = 2130968694;
        @ColorRes
        public static final int material_blue_grey_900 = 2130968695;
        @ColorRes
        public static final int material_blue_grey_950 = 2130968696;
        @ColorRes
        public static final int material_deep_teal_200 = 2130968697;
        @ColorRes
        public static final int material_deep_teal_500 = 2130968698;
        @ColorRes
        public static final int material_grey_100 = 2130968699;
        @ColorRes
        public static final int material_grey_300 = 2130968700;
        @ColorRes
        public static final int material_grey_50 = 2130968701;
        @ColorRes
        public static final int material_grey_600 = 2130968702;
        @ColorRes
        public static final int material_grey_800 = 2130968703;
        @ColorRes
        public static final int material_grey_850 = 2130968704;
        @ColorRes
        public static final int material_grey_900 = 2130968705;
        @ColorRes
        public static final int moment_bg = 2130968706;
        @ColorRes
        public static final int no_vip = 2130968707;
        @ColorRes
        public static final int notification_action_color_filter = 2130968708;
        @ColorRes
        public static final int notification_icon_bg_color = 2130968709;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2130968710;
        @ColorRes
        public static final int primary_dark_material_dark = 2130968711;
        @ColorRes
        public static final int primary_dark_material_light = 2130968712;
        @ColorRes
        public static final int primary_material_dark = 2130968713;
        @ColorRes
        public static final int primary_material_light = 2130968714;
        @ColorRes
        public static final int primary_text_default_material_dark = 2130968715;
        @ColorRes
        public static final int primary_text_default_material_light = 2130968716;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2130968717;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2130968718;
        @ColorRes
        public static final int ripple_material_dark = 2130968719;
        @ColorRes
        public static final int ripple_material_light = 2130968720;
        @ColorRes
        public static final int seacher_edit = 2130968721;
        @ColorRes
        public static final int secondary_bg = 2130968722;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2130968723;
        @ColorRes
        public static final int secondary_text_default_material_light = 2130968724;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2130968725;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2130968726;
        @ColorRes
        public static final int select_video_img = 2130968727;
        @ColorRes
        public static final int select_video_img2 = 2130968728;
        @ColorRes
        public static final int send_color = 2130968729;
        @ColorRes
        public static final int shallow_diyong = 2130968730;
        @ColorRes
        public static final int shou_cang_yellow = 2130968731;
        @ColorRes
        public static final int shou_cang_yellow2 = 2130968732;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2130968733;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2130968734;
        @ColorRes
        public static final int switch_thumb_material_dark = 2130968735;
        @ColorRes
        public static final int switch_thumb_material_light = 2130968736;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2130968737;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2130968738;
        @ColorRes
        public static final int tab_normal = 2130968739;
        @ColorRes
        public static final int tab_select = 2130968740;
        @ColorRes
        public static final int take_diyong = 2130968741;
        @ColorRes
        public static final int take_res = 2130968742;
        @ColorRes
        public static final int text_size2 = 2130968743;
        @ColorRes
        public static final int text_size3 = 2130968744;
        @ColorRes
        public static final int top_bg = 2130968745;
        @ColorRes
        public static final int trans_black = 2130968746;
        @ColorRes
        public static final int translucent = 2130968747;
        @ColorRes
        public static final int translucent_gray = 2130968748;
        @ColorRes
        public static final int translucent_white_gray = 2130968749;
        /**
         * The txt_lvl names sort as text, not as numbers. txt_lvl_101 (2130968751) follows
         * txt_lvl_1 (2130968750) directly, and txt_lvl_2 (2130968759) only comes after
         * txt_lvl_179.
         */
        @ColorRes
        public static final int txt_lvl_1 = 2130968750;
        @ColorRes
        public static final int txt_lvl_101 = 2130968751;
        @ColorRes
        public static final int txt_lvl_102 = 2130968752;
        @ColorRes
        public static final int txt_lvl_128 = 2130968753;
        @ColorRes
        public static final int txt_lvl_142 = 2130968754;
        @ColorRes
        public static final int txt_lvl_153 = 2130968755;
        @ColorRes
        public static final int txt_lvl_159 = 2130968756;
        @ColorRes
        public static final int txt_lvl_175 = 2130968757;
        @ColorRes
        public static final int txt_lvl_179 = 2130968758;
        @ColorRes
        public static final int txt_lvl_2 = 2130968759;
        @ColorRes
        public static final int txt_lvl_204 = 2130968760;
        @ColorRes
        public static final int txt_lvl_230 = 2130968761;
        @ColorRes
        public static final int txt_lvl_233_51_49 = 2130968762;
        @ColorRes
        public static final int txt_lvl_235_237_234 = 2130968763;
        @ColorRes
        public static final int txt_lvl_235_241_244 = 2130968764;
        @ColorRes
        public static final int txt_lvl_239 = 2130968765;
        @ColorRes
        public static final int txt_lvl_245 = 2130968766;
        @ColorRes
        public static final int txt_lvl_245_248_250 = 2130968767;
        @ColorRes
        public static final int txt_lvl_247_184_81 = 2130968768;
        @ColorRes
        public static final int txt_lvl_249_190_62 = 2130968769;
        @ColorRes
        public static final int txt_lvl_251 = 2130968770;
        @ColorRes
        public static final int txt_lvl_251_163_77 = 2130968771;
        @ColorRes
        public static final int txt_lvl_251_218_218 = 2130968772;
        @ColorRes
        public static final int txt_lvl_252 = 2130968773;
        @ColorRes
        public static final int txt_lvl_255_204_154 = 2130968774;
        @ColorRes
        public static final int txt_lvl_255_42_42 = 2130968775;
        @ColorRes
        public static final int txt_lvl_255_70_70 = 2130968776;
        @ColorRes
        public static final int txt_lvl_255_83_99 = 2130968777;
        @ColorRes
        public static final int txt_lvl_255_91_91 = 2130968778;
        @ColorRes
        public static final int txt_lvl_29 = 2130968779;
        @ColorRes
        public static final int txt_lvl_3 = 2130968780;
        @ColorRes
        public static final int txt_lvl_4 = 2130968781;
        @ColorRes
        public static final int txt_lvl_47 = 2130968782;
        @ColorRes
        public static final int txt_lvl_5 = 2130968783;
        @ColorRes
        public static final int txt_lvl_51 = 2130968784;
        @ColorRes
        public static final int txt_lvl_6 = 2130968785;
        @ColorRes
        public static final int txt_lvl_63 = 2130968786;
        @ColorRes
        public static final int txt_lvl_71 = 2130968787;
        @ColorRes
        public static final int txt_lvl_72_144_116 = 2130968788;
        @ColorRes
        public static final int txt_lvl_75_174_101 = 2130968789;
        @ColorRes
        public static final int txt_lvl_77 = 2130968790;
        @ColorRes
        public static final int txt_lvl_79 = 2130968791;
        @ColorRes
        public static final int txt_lvl_80 = 2130968792;
        @ColorRes
        public static final int txt_lvl_94_97_116 = 2130968793;
        @ColorRes
        public static final int txt_lvl_97_97_116 = 2130968794;
        @ColorRes
        public static final int txt_lvl_98 = 2130968795;
        @ColorRes
        public static final int txt_lvl_cash_color = 2130968796;
        @ColorRes
        public static final int txt_lvl_coupon_color = 2130968797;
        @ColorRes
        public static final int txt_lvl_price_color = 2130968798;
        @ColorRes
        public static final int type_tab_color = 2130968799;
        @ColorRes
        public static final int unselect_video_img = 2130968800;
        @ColorRes
        public static final int version_color = 2130968801;
        @ColorRes
        public static final int voice_btn_h = 2130968802;
        @ColorRes
        public static final int voice_btn_n = 2130968803;
        @ColorRes
        public static final int voice_btn_stroke = 2130968804;
        /**
         * Position 229 in this class: 2130968805 minus the base 2130968576.
         */
        @ColorRes
        public static final int white = 2130968805;
        @ColorRes
        public static final int white_btn_select = 2130968806;
        @ColorRes
        public static final int white_lvl_1 = 2130968807;
        @ColorRes
        public static final int white_lvl_2 = 2130968808;
        @ColorRes
        public static final int white_lvl_3 = 2130968809;
        @ColorRes
        public static final int white_lvl_4 = 2130968810;
        @ColorRes
        public static final int yijian = 2130968811;
        @ColorRes
        public static final int zf_qudeing = 2130968812;
        @ColorRes
        public static final int zf_ziti = 2130968813;
        @ColorRes
        public static final int zf_ziti2 = 2130968814;
        /**
         * Last color: the base plus 239, giving 240 entries.
         */
        @ColorRes
        public static final int zf_ziti3 = 2130968815;
    }

    public static final class dimen {
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131034112;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131034113;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131034114;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131034115;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131034116;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131034117;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131034118;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131034119;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131034120;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131034121;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131034122;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131034123;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131034124;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131034125;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131034126;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131034127;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131034128;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131034129;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131034130;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131034131;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131034132;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131034133;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131034134;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131034135;
        @DimenRes
        public static final int abc_control_corner_material = 2131034136;
        @DimenRes
        public static final int abc_control_inset_material = 2131034137;
        @DimenRes
        public static final int abc_control_padding_material = 2131034138;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131034139;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131034140;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131034141;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131034142;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 2131034143;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 2131034144;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131034145;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131034146;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131034147;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131034148;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 2131034149;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131034150;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131034151;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131034152;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131034153;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131034154;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131034155;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131034156;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131034157;
        @DimenRes
        public static final int abc_floating_window_z = 2131034158;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131034159;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131034160;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131034161;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131034162;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131034163;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131034164;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131034165;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131034166;
        @DimenRes
        public static final int abc_switch_padding = 2131034167;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131034168;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131034169;
        @DimenRes
        public static final int abc_text_size_button_material = 2131034170;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131034171;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131034172;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131034173;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131034174;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131034175;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131034176;
        @DimenRes
        public static final int abc_text_size_large_material = 2131034177;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131034178;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131034179;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131034180;
        @DimenRes
        public static final int abc_text_size_small_material = 2131034181;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131034182;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131034183;
        @DimenRes
        public static final int abc_text_size_title_material = 2131034184;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131034185;
        @DimenRes
        public static final int activity_horizontal_margin = 2131034186;
        @DimenRes
        public static final int activity_vertical_margin = 2131034187;
        /**
         * The design_ dimensions run contiguously from 2131034188 to design_tab_text_size_2line at
         * 2131034216, 29 entries.
         */
        @DimenRes
        public static final int design_appbar_elevation = 2131034188;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 2131034189;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 2131034190;
        @DimenRes
        public static final int design_fab_border_width = 2131034191;
        @DimenRes
        public static final int design_fab_elevation = 2131034192;
        @DimenRes
        public static final int design_fab_image_size = 2131034193;
        @DimenRes
        public static final int design_fab_size_mini = 2131034194;
        @DimenRes
        public static final int design_fab_size_normal = 2131034195;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 2131034196;
        @DimenRes
        public static final int design_navigation_elevation = 2131034197;
        @DimenRes
        public static final int design_navigation_icon_padding = 2131034198;
        @DimenRes
        public static final int design_navigation_icon_size = 2131034199;
        @DimenRes
        public static final int design_navigation_max_width = 2131034200;
        @DimenRes
        public static final int design_navigation_padding_bottom = 2131034201;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 2131034202;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 2131034203;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 2131034204;
        @DimenRes
        public static final int design_snackbar_elevation = 2131034205;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 2131034206;
        @DimenRes
        public static final int design_snackbar_max_width = 2131034207;
        @DimenRes
        public static final int design_snackbar_min_width = 2131034208;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 2131034209;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 2131034210;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 2131034211;
        @DimenRes
        public static final int design_snackbar_text_size = 2131034212;
        @DimenRes
        public static final int design_tab_max_width = 2131034213;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 2131034214;
        @DimenRes
        public static final int design_tab_text_size = 2131034215;
        @DimenRes
        public static final int design_tab_text_size_2line = 2131034216;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131034217;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131034218;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131034219;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131034220;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131034221;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131034222;
        @DimenRes
        public static final int hint_alpha_material_light = 2131034223;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131034224;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131034225;
        @DimenRes
        public static final int home_top_type_width = 2131034226;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034227;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034228;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131034229;
        @DimenRes
        public static final int jc_start_button_w_h_fullscreen = 2131034230;
        @DimenRes
        public static final int jc_start_button_w_h_normal = 2131034231;
        /**
         * The fifteen notification_ dimensions occupy 2131034232 to 2131034246.
         */
        @DimenRes
        public static final int notification_action_icon_size = 2131034232;
        @DimenRes
        public static final int notification_action_text_size = 2131034233;
        @DimenRes
        public static final int notification_big_circle_margin = 2131034234;
        @DimenRes
        public static final int notification_content_margin_start = 2131034235;
        @DimenRes
        public static final int notification_large_icon_height = 2131034236;
        @DimenRes
        public static final int notification_large_icon_width = 2131034237;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131034238;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131034239;
        @DimenRes
        public static final int notification_right_icon_size = 2131034240;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131034241;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131034242;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131034243;
        @DimenRes
        public static final int notification_subtext_size = 2131034244;
        @DimenRes
        public static final int notification_top_pad = 2131034245;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131034246;
        @DimenRes
        public static final int tab_bottom_h = 2131034247;
        @DimenRes
        public static final int taoqianggou_top_type_width = 2131034248;
        @DimenRes
        public static final int textandiconmargin = 2131034249;
        @DimenRes
        public static final int title_h = 2131034250;
        /**
         * txt_size_1 through txt_size_6 also exist in R2.integer with other values (2131230726 to
         * 2131230731). R2.dimen.txt_size_3 (2131034253) and R2.integer.txt_size_3 (2131230728)
         * therefore name different resources and cannot stand in for each other.
         */
        @DimenRes
        public static final int txt_size_1 = 2131034251;
        @DimenRes
        public static final int txt_size_2 = 2131034252;
        @DimenRes
        public static final int txt_size_3 = 2131034253;
        @DimenRes
        public static final int txt_size_4 = 2131034254;
        @DimenRes
        public static final int txt_size_5 = 2131034255;
        @DimenRes
        public static final int txt_size_6 = 2131034256;
        /**
         * Last dimension: the base plus 145, giving 146 entries.
         */
        @DimenRes
        public static final int txt_title = 2131034257;
    }

    public static final class drawable {
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131099648;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131099649;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131099650;
        @DrawableRes
        public static final int abc_btn_check_material = 2131099651;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131099652;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131099653;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131099654;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131099655;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131099656;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131099657;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131099658;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131099659;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131099660;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131099661;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131099662;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131099663;
        @DrawableRes
        public static final int abc_control_background_material = 2131099664;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131099665;
        @DrawableRes
        public static final int abc_edit_text_material = 2131099666;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131099667;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131099668;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131099669;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131099670;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131099671;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131099672;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131099673;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131099674;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131099675;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131099676;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131099677;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131099678;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131099679;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131099680;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131099681;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131099682;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131099683;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131099684;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131099685;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131099686;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131099687;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131099688;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131099689;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131099690;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131099691;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131099692;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131099693;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131099694;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131099695;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131099696;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131099697;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131099698;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131099699;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131099700;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131099701;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131099702;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131099703;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131099704;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131099705;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131099706;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131099707;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131099708;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131099709;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131099710;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131099711;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131099712;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131099713;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131099714;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131099715;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131099716;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131099717;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131099718;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131099719;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131099720;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131099721;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131099722;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131099723;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131099724;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131099725;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131099726;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131099727;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131099728;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131099729;
        @DrawableRes
        public static final int abc_vector_test = 2131099730;
        @DrawableRes
        public static final int bg_head_white = 2131099731;
        @DrawableRes
        public static final int bg_lable = 2131099732;
        @DrawableRes
        public static final int bg_lable_choose = 2131099733;
        @DrawableRes
        public static final int clears = 2131099734;
        @DrawableRes
        public static final int design_fab_background = 2131099735;
        @DrawableRes
        public static final int design_snackbar_background = 2131099736;
        @DrawableRes
        public static final int hd = 2131099737;
        @DrawableRes
        public static final int ic_goods_head_img_bg = 2131099738;
        @DrawableRes
        public static final int ic_loading_rotate = 2131099739;
        @DrawableRes
        public static final int ic_pulltorefresh_arrow = 2131099740;
        @DrawableRes
        public static final int ic_share_logo = 2131099741;
        @DrawableRes
        public static final int indicator_h = 2131099742;
        @DrawableRes
        public static final int indicator_n = 2131099743;
        @DrawableRes
        public static final int indicator_point = 2131099744;
        /**
         * The jc_ drawables form a contiguous run of 35 values, 2131099745 to
         * jc_volume_progress_bg at 2131099779.
         */
        @DrawableRes
        public static final int jc_add_volume = 2131099745;
        @DrawableRes
        public static final int jc_back_normal = 2131099746;
        @DrawableRes
        public static final int jc_back_pressed = 2131099747;
        @DrawableRes
        public static final int jc_back_tiny_normal = 2131099748;
        @DrawableRes
        public static final int jc_back_tiny_pressed = 2131099749;
        @DrawableRes
        public static final int jc_backward_icon = 2131099750;
        @DrawableRes
        public static final int jc_bottom_bg = 2131099751;
        @DrawableRes
        public static final int jc_bottom_progress = 2131099752;
        @DrawableRes
        public static final int jc_bottom_seek_progress = 2131099753;
        @DrawableRes
        public static final int jc_bottom_seek_thumb = 2131099754;
        @DrawableRes
        public static final int jc_brightness_video = 2131099755;
        @DrawableRes
        public static final int jc_click_back_selector = 2131099756;
        @DrawableRes
        public static final int jc_click_back_tiny_selector = 2131099757;
        @DrawableRes
        public static final int jc_click_error_selector = 2131099758;
        @DrawableRes
        public static final int jc_click_pause_selector = 2131099759;
        @DrawableRes
        public static final int jc_click_play_selector = 2131099760;
        @DrawableRes
        public static final int jc_close_volume = 2131099761;
        @DrawableRes
        public static final int jc_dialog_progress = 2131099762;
        @DrawableRes
        public static final int jc_dialog_progress_bg = 2131099763;
        @DrawableRes
        public static final int jc_enlarge = 2131099764;
        @DrawableRes
        public static final int jc_error_normal = 2131099765;
        @DrawableRes
        public static final int jc_error_pressed = 2131099766;
        @DrawableRes
        public static final int jc_forward_icon = 2131099767;
        @DrawableRes
        public static final int jc_loading = 2131099768;
        @DrawableRes
        public static final int jc_loading_bg = 2131099769;
        @DrawableRes
        public static final int jc_pause_normal = 2131099770;
        @DrawableRes
        public static final int jc_pause_pressed = 2131099771;
        @DrawableRes
        public static final int jc_play_normal = 2131099772;
        @DrawableRes
        public static final int jc_play_pressed = 2131099773;
        @DrawableRes
        public static final int jc_seek_thumb_normal = 2131099774;
        @DrawableRes
        public static final int jc_seek_thumb_pressed = 2131099775;
        @DrawableRes
        public static final int jc_shrink = 2131099776;
        @DrawableRes
        public static final int jc_title_bg = 2131099777;
        @DrawableRes
        public static final int jc_volume_icon = 2131099778;
        @DrawableRes
        public static final int jc_volume_progress_bg = 2131099779;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_back = 2131099780;
        @DrawableRes
        public static final int jpush_ic_richpush_actionbar_divider = 2131099781;
        @DrawableRes
        public static final int jpush_richpush_btn_selector = 2131099782;
        @DrawableRes
        public static final int jpush_richpush_progressbar = 2131099783;
        /**
         * The name loading exists three times: here as a drawable (2131099784), in R2.id
         * (2131165502) and in R2.string (2131492944). The twelve frames loading_01 to loading_12
         * follow at 2131099785 to 2131099796, because an underscore sorts after the end of the
         * shorter name.
         */
        @DrawableRes
        public static final int loading = 2131099784;
        @DrawableRes
        public static final int loading_01 = 2131099785;
        @DrawableRes
        public static final int loading_02 = 2131099786;
        @DrawableRes
        public static final int loading_03 = 2131099787;
        @DrawableRes
        public static final int loading_04 = 2131099788;
        @DrawableRes
        public static final int loading_05 = 2131099789;
        @DrawableRes
        public static final int loading_06 = 2131099790;
        @DrawableRes
        public static final int loading_07 = 2131099791;
        @DrawableRes
        public static final int loading_08 = 2131099792;
        @DrawableRes
        public static final int loading_09 = 2131099793;
        @DrawableRes
        public static final int loading_10 = 2131099794;
        @DrawableRes
        public static final int loading_11 = 2131099795;
        @DrawableRes
        public static final int loading_12 = 2131099796;
        @DrawableRes
        public static final int notification_action_background = 2131099797;
        @DrawableRes
        public static final int notification_bg = 2131099798;
        @DrawableRes
        public static final int notification_bg_low = 2131099799;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131099800;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131099801;
        @DrawableRes
        public static final int notification_bg_normal = 2131099802;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131099803;
        @DrawableRes
        public static final int notification_icon_background = 2131099804;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131099805;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131099806;
        @DrawableRes
        public static final int notification_tile_bg = 2131099807;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131099808;
        @DrawableRes
        public static final int progressbar = 2131099809;
        @DrawableRes
        public static final int progressloading = 2131099810;
        @DrawableRes
        public static final int red_btn = 2131099811;
        @DrawableRes
        public static final int retry_btn_default = 2131099812;
        @DrawableRes
        public static final int retry_btn_press = 2131099813;
        @DrawableRes
        public static final int retry_btn_selector = 2131099814;
        @DrawableRes
        public static final int safe = 2131099815;
        /**
         * The drawable counterparts of the shadow attributes in R2.attr: same three names, values
         * 2131099816 to 2131099818 instead of 2130837793 to 2130837795.
         */
        @DrawableRes
        public static final int shadow_bottom = 2131099816;
        @DrawableRes
        public static final int shadow_left = 2131099817;
        @DrawableRes
        public static final int shadow_right = 2131099818;
        @DrawableRes
        public static final int shape_dlg_frame = 2131099819;
        @DrawableRes
        public static final int shape_dlg_ver = 2131099820;
        @DrawableRes
        public static final int shape_dotted_line_coupon = 2131099821;
        @DrawableRes
        public static final int shape_globe_line_frame = 2131099822;
        @DrawableRes
        public static final int shape_home_search_bg = 2131099823;
        @DrawableRes
        public static final int shape_login_btn = 2131099824;
        @DrawableRes
        public static final int shape_logout_btn = 2131099825;
        @DrawableRes
        public static final int shape_logout_normal = 2131099826;
        @DrawableRes
        public static final int shape_logout_pressed = 2131099827;
        @DrawableRes
        public static final int shape_msg_cell = 2131099828;
        /**
         * The shape_round_ drawables span 42 contiguous values, from 2131099829 to
         * shape_round_white_bg_5 at 2131099870.
         */
        @DrawableRes
        public static final int shape_round_bottom_white_10 = 2131099829;
        @DrawableRes
        public static final int shape_round_commission_bg_10 = 2131099830;
        @DrawableRes
        public static final int shape_round_copy_bg_5 = 2131099831;
        @DrawableRes
        public static final int shape_round_coupon_bg_line_red = 2131099832;
        @DrawableRes
        public static final int shape_round_coupon_bg_red = 2131099833;
        @DrawableRes
        public static final int shape_round_draw_cash_line_red = 2131099834;
        @DrawableRes
        public static final int shape_round_edit_bg = 2131099835;
        @DrawableRes
        public static final int shape_round_goods_type_choosed_bg = 2131099836;
        @DrawableRes
        public static final int shape_round_home_type_red_100dp = 2131099837;
        @DrawableRes
        public static final int shape_round_img_num_gray_100 = 2131099838;
        @DrawableRes
        public static final int shape_round_input_bg = 2131099839;
        @DrawableRes
        public static final int shape_round_input_cash_pwd = 2131099840;
        @DrawableRes
        public static final int shape_round_jd_ziying_5 = 2131099841;
        @DrawableRes
        public static final int shape_round_jump_bg = 2131099842;
        @DrawableRes
        public static final int shape_round_light_blue = 2131099843;
        @DrawableRes
        public static final int shape_round_light_gray = 2131099844;
        @DrawableRes
        public static final int shape_round_light_green = 2131099845;
        @DrawableRes
        public static final int shape_round_light_red = 2131099846;
        @DrawableRes
        public static final int shape_round_light_red_version = 2131099847;
        @DrawableRes
        public static final int shape_round_line_5 = 2131099848;
        @DrawableRes
        public static final int shape_round_list_store_name_bg = 2131099849;
        @DrawableRes
        public static final int shape_round_loading_bg = 2131099850;
        @DrawableRes
        public static final int shape_round_main_blue = 2131099851;
        @DrawableRes
        public static final int shape_round_main_green = 2131099852;
        @DrawableRes
        public static final int shape_round_main_red = 2131099853;
        @DrawableRes
        public static final int shape_round_message_bg = 2131099854;
        @DrawableRes
        public static final int shape_round_order_type_red = 2131099855;
        @DrawableRes
        public static final int shape_round_price_red_5 = 2131099856;
        @DrawableRes
        public static final int shape_round_pull_new_white_bg = 2131099857;
        @DrawableRes
        public static final int shape_round_red_point = 2131099858;
        @DrawableRes
        public static final int shape_round_release_100dp = 2131099859;
        @DrawableRes
        public static final int shape_round_release_red_100dp = 2131099860;
        @DrawableRes
        public static final int shape_round_select_video_img_bg_10 = 2131099861;
        @DrawableRes
        public static final int shape_round_send_bg = 2131099862;
        @DrawableRes
        public static final int shape_round_shopping_red_100dp = 2131099863;
        @DrawableRes
        public static final int shape_round_shoucang_yellow_100dp = 2131099864;
        @DrawableRes
        public static final int shape_round_shoucanged_yellow_100dp = 2131099865;
        @DrawableRes
        public static final int shape_round_sure_gray = 2131099866;
        @DrawableRes
        public static final int shape_round_time_bg_5 = 2131099867;
        @DrawableRes
        public static final int shape_round_top_white_10 = 2131099868;
        @DrawableRes
        public static final int shape_round_unselect_video_img_bg_10 = 2131099869;
        @DrawableRes
        public static final int shape_round_white_bg_5 = 2131099870;
        @DrawableRes
        public static final int shape_white_line5 = 2131099871;
        @DrawableRes
        public static final int stub_image = 2131099872;
        @DrawableRes
        public static final int stub_image6 = 2131099873;
        @DrawableRes
        public static final int txt_main_tab = 2131099874;
        @DrawableRes
        public static final int weibosdk_common_shadow_top = 2131099875;
        /**
         * Last drawable: the base plus 228, giving 229 entries.
         */
        @DrawableRes
        public static final int weibosdk_empty_failed = 2131099876;
    }

    public static final class id {
        @IdRes
        public static final int BallBeat = 2131165184;
        @IdRes
        public static final int BallClipRotate = 2131165185;
        @IdRes
        public static final int BallClipRotateMultiple = 2131165186;
        @IdRes
        public static final int BallClipRotatePulse = 2131165187;
        @IdRes
        public static final int BallGridBeat = 2131165188;
        @IdRes
        public static final int BallGridPulse = 2131165189;
        @IdRes
        public static final int BallPulse = 2131165190;
        @IdRes
        public static final int BallPulseRise = 2131165191;
        @IdRes
        public static final int BallPulseSync = 2131165192;
        @IdRes
        public static final int BallRotate = 2131165193;
        @IdRes
        public static final int BallScale = 2131165194;
        @IdRes
        public static final int BallScaleMultiple = 2131165195;
        @IdRes
        public static final int BallScaleRipple = 2131165196;
        @IdRes
        public static final int BallScaleRippleMultiple = 2131165197;
        @IdRes
        public static final int BallSpinFadeLoader = 2131165198;
        @IdRes
        public static final int BallTrianglePath = 2131165199;
        @IdRes
        public static final int BallZigZag = 2131165200;
        @IdRes
        public static final int BallZigZagDeflect = 2131165201;
        @IdRes
        public static final int CubeTransition = 2131165202;
        @IdRes
        public static final int LineScale = 2131165203;
        @IdRes
        public static final int LineScaleParty = 2131165204;
        @IdRes
        public static final int LineScalePulseOut = 2131165205;
        @IdRes
        public static final int LineScalePulseOutRapid = 2131165206;
        @IdRes
        public static final int LineSpinFadeLoader = 2131165207;
        @IdRes
        public static final int Pacman = 2131165208;
        @IdRes
        public static final int SemiCircleSpin = 2131165209;
        @IdRes
        public static final int SquareSpin = 2131165210;
        @IdRes
        public static final int TriangleSkewSpin = 2131165211;
        /**
         * First lowercase id: position 28, directly after the 28 capitalised entries.
         */
        @IdRes
        public static final int aboutUsLayout = 2131165212;
        @IdRes
        public static final int actPriceTv1 = 2131165213;
        @IdRes
        public static final int actPriceTv2 = 2131165214;
        @IdRes
        public static final int act_content = 2131165215;
        @IdRes
        public static final int act_display_image_comment = 2131165216;
        @IdRes
        public static final int act_display_image_index = 2131165217;
        @IdRes
        public static final int act_display_image_viewPager = 2131165218;
        @IdRes
        public static final int act_navi = 2131165219;
        @IdRes
        public static final int act_whole = 2131165220;
        @IdRes
        public static final int action0 = 2131165221;
        @IdRes
        public static final int action_bar = 2131165222;
        @IdRes
        public static final int action_bar_activity_content = 2131165223;
        @IdRes
        public static final int action_bar_container = 2131165224;
        @IdRes
        public static final int action_bar_root = 2131165225;
        @IdRes
        public static final int action_bar_spinner = 2131165226;
        @IdRes
        public static final int action_bar_subtitle = 2131165227;
        @IdRes
        public static final int action_bar_title = 2131165228;
        @IdRes
        public static final int action_container = 2131165229;
        @IdRes
        public static final int action_context_bar = 2131165230;
        @IdRes
        public static final int action_divider = 2131165231;
        @IdRes
        public static final int action_image = 2131165232;
        @IdRes
        public static final int action_menu_divider = 2131165233;
        @IdRes
        public static final int action_menu_presenter = 2131165234;
        @IdRes
        public static final int action_mode_bar = 2131165235;
        @IdRes
        public static final int action_mode_bar_stub = 2131165236;
        @IdRes
        public static final int action_mode_close_button = 2131165237;
        @IdRes
        public static final int action_text = 2131165238;
        /**
         * Sorts after action_text because an underscore has a lower character code than a
         * lowercase letter.
         */
        @IdRes
        public static final int actionbarLayoutId = 2131165239;
        @IdRes
        public static final int actions = 2131165240;
        @IdRes
        public static final int activity_chooser_view_content = 2131165241;
        @IdRes
        public static final int add = 2131165242;
        @IdRes
        public static final int alertTitle = 2131165243;
        @IdRes
        public static final int all = 2131165244;
        @IdRes
        public static final int allLayout = 2131165245;
        @IdRes
        public static final int allLineTv = 2131165246;
        @IdRes
        public static final int allTv = 2131165247;
        @IdRes
        public static final int always = 2131165248;
        @IdRes
        public static final int avatarImg = 2131165249;
        @IdRes
        public static final int avatarLayout = 2131165250;
        @IdRes
        public static final int back = 2131165251;
        @IdRes
        public static final int backImg = 2131165252;
        @IdRes
        public static final int back_tiny = 2131165253;
        @IdRes
        public static final int banner = 2131165254;
        @IdRes
        public static final int baoyouLayout = 2131165255;
        @IdRes
        public static final int basic = 2131165256;
        @IdRes
        public static final int beginning = 2131165257;
        @IdRes
        public static final int bgImg = 2131165258;
        @IdRes
        public static final int bindZhiFuBaoTv = 2131165259;
        @IdRes
        public static final int bottom = 2131165260;
        @IdRes
        public static final int bottom_progress = 2131165261;
        @IdRes
        public static final int bottom_seek_progress = 2131165262;
        @IdRes
        public static final int brightness_progressbar = 2131165263;
        @IdRes
        public static final int btn_cancel = 2131165264;
        @IdRes
        public static final int btn_confirm = 2131165265;
        @IdRes
        public static final int btn_login = 2131165266;
        @IdRes
        public static final int buttonPanel = 2131165267;
        @IdRes
        public static final int cacheSizeTv = 2131165268;
        @IdRes
        public static final int callUsLayout = 2131165269;
        @IdRes
        public static final int cameraTv = 2131165270;
        @IdRes
        public static final int canCashLayout = 2131165271;
        @IdRes
        public static final int canCashTv = 2131165272;
        @IdRes
        public static final int canDrawAmountTv = 2131165273;
        @IdRes
        public static final int canToCashTv = 2131165274;
        @IdRes
        public static final int cancelTv = 2131165275;
        @IdRes
        public static final int cancel_action = 2131165276;
        @IdRes
        public static final int captchaEt = 2131165277;
        @IdRes
        public static final int captchaLayout = 2131165278;
        @IdRes
        public static final int captchaLine = 2131165279;
        @IdRes
        public static final int cashEt = 2131165280;
        @IdRes
        public static final int cashPwdLayout = 2131165281;
        @IdRes
        public static final int cashTv = 2131165282;
        @IdRes
        public static final int cell_avatar = 2131165283;
        @IdRes
        public static final int cell_birthday = 2131165284;
        @IdRes
        public static final int cell_height = 2131165285;
        @IdRes
        public static final int cell_sex = 2131165286;
        @IdRes
        public static final int cell_username = 2131165287;
        @IdRes
        public static final int center = 2131165288;
        @IdRes
        public static final int center_horizontal = 2131165289;
        @IdRes
        public static final int center_vertical = 2131165290;
        @IdRes
        public static final int chains = 2131165291;
        @IdRes
        public static final int changeImg = 2131165292;
        @IdRes
        public static final int changeLoginTypeTv = 2131165293;
        @IdRes
        public static final int chat_unread = 2131165294;
        @IdRes
        public static final int checkbox = 2131165295;
        @IdRes
        public static final int chooseImageGridView = 2131165296;
        @IdRes
        public static final int chooseNumTv = 2131165297;
        @IdRes
        public static final int chronometer = 2131165298;
        @IdRes
        public static final int city = 2131165299;
        @IdRes
        public static final int city_picker = 2131165300;
        @IdRes
        public static final int clamp = 2131165301;
        @IdRes
        public static final int clipSquareIV = 2131165302;
        @IdRes
        public static final int clip_horizontal = 2131165303;
        @IdRes
        public static final int clip_vertical = 2131165304;
        @IdRes
        public static final int closeImg = 2131165305;
        @IdRes
        public static final int codeEt = 2131165306;
        @IdRes
        public static final int codeImg = 2131165307;
        @IdRes
        public static final int codeImgLayout = 2131165308;
        @IdRes
        public static final int collapseActionView = 2131165309;
        @IdRes
        public static final int collectionLayout = 2131165310;
        @IdRes
        public static final int commentLayout = 2131165311;
        @IdRes
        public static final int commentNumTv = 2131165312;
        @IdRes
        public static final int commentsLayout = 2131165313;
        /**
         * commissionTv1, commissionTv2 and commissiontV sort in this order because uppercase T has
         * a lower code than lowercase t, even though the names differ only in case.
         */
        @IdRes
        public static final int commissionTv1 = 2131165314;
        @IdRes
        public static final int commissionTv2 = 2131165315;
        @IdRes
        public static final int commissiontV = 2131165316;
        @IdRes
        public static final int contentEt = 2131165317;
        @IdRes
        public static final int contentPanel = 2131165318;
        @IdRes
        public static final int contentTv = 2131165319;
        @IdRes
        public static final int copyTaokoulingTv = 2131165320;
        @IdRes
        public static final int copyTv = 2131165321;
        @IdRes
        public static final int couponLayout = 2131165322;
        @IdRes
        public static final int couponNumTv = 2131165323;
        @IdRes
        public static final int couponPriceTv = 2131165324;
        @IdRes
        public static final int couponPriceTv1 = 2131165325;
        @IdRes
        public static final int couponPriceTv2 = 2131165326;
        @IdRes
        public static final int couponTimeTv = 2131165327;
        @IdRes
        public static final int couponTv = 2131165328;
        @IdRes
        public static final int couponTv1 = 2131165329;
        @IdRes
        public static final int couponTv2 = 2131165330;
        @IdRes
        public static final int current = 2131165331;
        @IdRes
        public static final int currentDayTv = 2131165332;
        @IdRes
        public static final int currentMonthTv = 2131165333;
        @IdRes
        public static final int custom = 2131165334;
        @IdRes
        public static final int customPanel = 2131165335;
        @IdRes
        public static final int date_picker = 2131165336;
        @IdRes
        public static final int decor_content_parent = 2131165337;
        @IdRes
        public static final int default_activity_button = 2131165338;
        @IdRes
        public static final int del = 2131165339;
        @IdRes
        public static final int delImg = 2131165340;
        @IdRes
        public static final int deleteHistoryTv = 2131165341;
        @IdRes
        public static final int deleteImg = 2131165342;
        @IdRes
        public static final int deletePwdTv = 2131165343;
        @IdRes
        public static final int desTv1 = 2131165344;
        @IdRes
        public static final int desTv2 = 2131165345;
        @IdRes
        public static final int desTv3 = 2131165346;
        @IdRes
        public static final int desTv4 = 2131165347;
        @IdRes
        public static final int desTv5 = 2131165348;
        @IdRes
        public static final int design_bottom_sheet = 2131165349;
        @IdRes
        public static final int design_menu_item_action_area = 2131165350;
        @IdRes
        public static final int design_menu_item_action_area_stub = 2131165351;
        @IdRes
        public static final int design_menu_item_text = 2131165352;
        @IdRes
        public static final int design_navigation_view = 2131165353;
        @IdRes
        public static final int detailsImg = 2131165354;
        @IdRes
        public static final int detailsLayout = 2131165355;
        @IdRes
        public static final int detailsNameTv = 2131165356;
        @IdRes
        public static final int detailsNameTvTv = 2131165357;
        @IdRes
        public static final int disableHome = 2131165358;
        @IdRes
        public static final int dlg_desc = 2131165359;
        @IdRes
        public static final int dlg_frame = 2131165360;
        @IdRes
        public static final int dlg_title = 2131165361;
        @IdRes
        public static final int dlg_whole = 2131165362;
        @IdRes
        public static final int dlgbtn_confirm = 2131165363;
        @IdRes
        public static final int dlgbtn_left = 2131165364;
        @IdRes
        public static final int dlgbtn_right = 2131165365;
        @IdRes
        public static final int doneBtn = 2131165366;
        @IdRes
        public static final int dottedLineTv = 2131165367;
        @IdRes
        public static final int doubleLayout = 2131165368;
        @IdRes
        public static final int doubleLayout2 = 2131165369;
        @IdRes
        public static final int drawCashTv = 2131165370;
        @IdRes
        public static final int duration_image_tip = 2131165371;
        @IdRes
        public static final int duration_progressbar = 2131165372;
        @IdRes
        public static final int editPwdTv = 2131165373;
        @IdRes
        public static final int edit_name = 2131165374;
        @IdRes
        public static final int edit_query = 2131165375;
        @IdRes
        public static final int editorInviteCodeTv = 2131165376;
        @IdRes
        public static final int editorPwd = 2131165377;
        @IdRes
        public static final int editor_captcha = 2131165378;
        @IdRes
        public static final int editor_phone = 2131165379;
        @IdRes
        public static final int end = 2131165380;
        @IdRes
        public static final int end_padder = 2131165381;
        @IdRes
        public static final int enterAlways = 2131165382;
        @IdRes
        public static final int enterAlwaysCollapsed = 2131165383;
        @IdRes
        public static final int eventImg = 2131165384;
        @IdRes
        public static final int eventImg1 = 2131165385;
        @IdRes
        public static final int eventImg2 = 2131165386;
        @IdRes
        public static final int exitUntilCollapsed = 2131165387;
        @IdRes
        public static final int expand_activities_button = 2131165388;
        @IdRes
        public static final int expanded_menu = 2131165389;
        @IdRes
        public static final int fansListLayout = 2131165390;
        @IdRes
        public static final int fastLayout = 2131165391;
        @IdRes
        public static final int fastLineTv = 2131165392;
        @IdRes
        public static final int fastToTopImg = 2131165393;
        @IdRes
        public static final int fastTv = 2131165394;
        @IdRes
        public static final int feelbackLayout = 2131165395;
        /**
         * Shares its name with R2.string.fetch_captcha (2131492921); this value, 2131165396,
         * identifies a view, not text.
         */
        @IdRes
        public static final int fetch_captcha = 2131165396;
        @IdRes
        public static final int fill = 2131165397;
        @IdRes
        public static final int fill_horizontal = 2131165398;
        @IdRes
        public static final int fill_vertical = 2131165399;
        @IdRes
        public static final int fixed = 2131165400;
        @IdRes
        public static final int foot_image = 2131165401;
        @IdRes
        public static final int foot_text = 2131165402;
        @IdRes
        public static final int forgotPwdTv = 2131165403;
        @IdRes
        public static final int frg_version_image = 2131165404;
        @IdRes
        public static final int frg_version_info = 2131165405;
        @IdRes
        public static final int frg_version_relative_layout = 2131165406;
        @IdRes
        public static final int fugouLayout = 2131165407;
        @IdRes
        public static final int fullWebView = 2131165408;
        @IdRes
        public static final int fullscreen = 2131165409;
        @IdRes
        public static final int gaoyongLayout = 2131165410;
        @IdRes
        public static final int getCouponTv = 2131165411;
        @IdRes
        public static final int gifImg = 2131165412;
        @IdRes
        public static final int goodsImg = 2131165413;
        @IdRes
        public static final int goodsImg1 = 2131165414;
        @IdRes
        public static final int goodsImg2 = 2131165415;
        @IdRes
        public static final int goodsImgLayout = 2131165416;
        @IdRes
        public static final int goodsListLayout = 2131165417;
        @IdRes
        public static final int goodsListView = 2131165418;
        @IdRes
        public static final int goodsName = 2131165419;
        @IdRes
        public static final int goodsNameTv = 2131165420;
        @IdRes
        public static final int goodsNameTv1 = 2131165421;
        @IdRes
        public static final int goodsNameTv2 = 2131165422;
        @IdRes
        public static final int haoquanLayout = 2131165423;
        @IdRes
        public static final int headImg = 2131165424;
        @IdRes
        public static final int head_arrowImageView = 2131165425;
        @IdRes
        public static final int head_contentLayout = 2131165426;
        @IdRes
        public static final int head_lastUpdatedTextView = 2131165427;
        @IdRes
        public static final int head_progressBar = 2131165428;
        @IdRes
        public static final int head_tipsTextView = 2131165429;
        @IdRes
        public static final int header_refresh_time_container = 2131165430;
        @IdRes
        public static final int historyTv = 2131165431;
        @IdRes
        public static final int home = 2131165432;
        @IdRes
        public static final int homeAsUp = 2131165433;
        @IdRes
        public static final int horizontalScrollView = 2131165434;
        @IdRes
        public static final int hotLableLayout = 2131165435;
        @IdRes
        public static final int hotTv = 2131165436;
        /**
         * View id counterpart of R2.attr.icon; the values differ, 2131165437 here against
         * 2130837653.
         */
        @IdRes
        public static final int icon = 2131165437;
        @IdRes
        public static final int icon_group = 2131165438;
        @IdRes
        public static final int ifRoom = 2131165439;
        @IdRes
        public static final int image = 2131165440;
        @IdRes
        public static final int image1 = 2131165441;
        @IdRes
        public static final int image2 = 2131165442;
        @IdRes
        public static final int image3 = 2131165443;
        @IdRes
        public static final int image4 = 2131165444;
        @IdRes
        public static final int imageDetailsLayout = 2131165445;
        @IdRes
        public static final int imageDetailsTv = 2131165446;
        @IdRes
        public static final int imageLayout = 2131165447;
        @IdRes
        public static final int imageTv = 2131165448;
        @IdRes
        public static final int image_grid = 2131165449;
        @IdRes
        public static final int img = 2131165450;
        @IdRes
        public static final int img1 = 2131165451;
        @IdRes
        public static final int img2 = 2131165452;
        @IdRes
        public static final int img3 = 2131165453;
        @IdRes
        public static final int imgImg = 2131165454;
        @IdRes
        public static final int imgLayout = 2131165455;
        @IdRes
        public static final int imgNumTv = 2131165456;
        @IdRes
        public static final int imgRichpushBtnBack = 2131165457;
        @IdRes
        public static final int imgTv = 2131165458;
        @IdRes
        public static final int imgView = 2131165459;
        @IdRes
        public static final int img_avatar = 2131165460;
        @IdRes
        public static final int img_top_left = 2131165461;
        @IdRes
        public static final int img_top_right = 2131165462;
        @IdRes
        public static final int info = 2131165463;
        @IdRes
        public static final int infoLayout1 = 2131165464;
        @IdRes
        public static final int infoLayout2 = 2131165465;
        @IdRes
        public static final int inviteCodeTv = 2131165466;
        @IdRes
        public static final int isselected = 2131165467;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131165468;
        @IdRes
        public static final int jdLayout = 2131165469;
        @IdRes
        public static final int jdLine = 2131165470;
        @IdRes
        public static final int jdTv = 2131165471;
        @IdRes
        public static final int jumpTv = 2131165472;
        @IdRes
        public static final int lableLayout = 2131165473;
        @IdRes
        public static final int last_refresh_time = 2131165474;
        @IdRes
        public static final int laxinLayout = 2131165475;
        /**
         * View id counterpart of R2.attr.layout: 2131165476 here against 2130837671.
         */
        @IdRes
        public static final int layout = 2131165476;
        @IdRes
        public static final int layout1 = 2131165477;
        @IdRes
        public static final int layout2 = 2131165478;
        @IdRes
        public static final int layout3 = 2131165479;
        @IdRes
        public static final int layout_bottom = 2131165480;
        @IdRes
        public static final int layout_server_phone = 2131165481;
        @IdRes
        public static final int layout_top = 2131165482;
        @IdRes
        public static final int left = 2131165483;
        @IdRes
        public static final int line1 = 2131165484;
        @IdRes
        public static final int line3 = 2131165485;
        @IdRes
        public static final int lineLayout = 2131165486;
        @IdRes
        public static final int lineLayout2 = 2131165487;
        @IdRes
        public static final int lineLayout3 = 2131165488;
        @IdRes
        public static final int lineLayout4 = 2131165489;
        @IdRes
        public static final int lineTv = 2131165490;
        @IdRes
        public static final int lineTv2 = 2131165491;
        /**
         * View id counterpart of R2.attr.listLayout: 2131165492 here against 2130837728.
         */
        @IdRes
        public static final int listLayout = 2131165492;
        @IdRes
        public static final int listMode = 2131165493;
        @IdRes
        public static final int listView = 2131165494;
        @IdRes
        public static final int list_item = 2131165495;
        @IdRes
        public static final int listview_foot_more = 2131165496;
        @IdRes
        public static final int listview_foot_progress = 2131165497;
        @IdRes
        public static final int listview_header_arrow = 2131165498;
        @IdRes
        public static final int listview_header_content = 2131165499;
        @IdRes
        public static final int listview_header_progressbar = 2131165500;
        @IdRes
        public static final int listview_header_text = 2131165501;
        /**
         * The view id among the three loading entries; the drawable and string versions hold other
         * values.
         */
        @IdRes
        public static final int loading = 2131165502;
        @IdRes
        public static final int loadlayout = 2131165503;
        @IdRes
        public static final int loginTv = 2131165504;
        @IdRes
        public static final int login_fetch_captcha = 2131165505;
        @IdRes
        public static final int login_protocol = 2131165506;
        @IdRes
        public static final int logoutTv = 2131165507;
        @IdRes
        public static final int main_srl = 2131165508;
        @IdRes
        public static final int main_title = 2131165509;
        @IdRes
        public static final int media_actions = 2131165510;
        @IdRes
        public static final int messageImg = 2131165511;
        @IdRes
        public static final int messageLayout = 2131165512;
        @IdRes
        public static final int messageTv = 2131165513;
        @IdRes
        public static final int middle = 2131165514;
        @IdRes
        public static final int mini = 2131165515;
        @IdRes
        public static final int mirror = 2131165516;
        @IdRes
        public static final int moneyTv1 = 2131165517;
        @IdRes
        public static final int moneyTv2 = 2131165518;
        @IdRes
        public static final int monthCashTv = 2131165519;
        @IdRes
        public static final int monthLayout = 2131165520;
        @IdRes
        public static final int monthNumTv1 = 2131165521;
        @IdRes
        public static final int monthNumTv2 = 2131165522;
        @IdRes
        public static final int msgContentTv = 2131165523;
        @IdRes
        public static final int multiply = 2131165524;
        @IdRes
        public static final int nameEt = 2131165525;
        @IdRes
        public static final int nameLayout = 2131165526;
        @IdRes
        public static final int nameTv = 2131165527;
        @IdRes
        public static final int nameTv1 = 2131165528;
        @IdRes
        public static final int nameTv2 = 2131165529;
        @IdRes
        public static final int nameTv3 = 2131165530;
        @IdRes
        public static final int nameTv4 = 2131165531;
        @IdRes
        public static final int nameTv5 = 2131165532;
        @IdRes
        public static final int navi_left = 2131165533;
        @IdRes
        public static final int navi_left2 = 2131165534;
        @IdRes
        public static final int navi_left_txt = 2131165535;
        @IdRes
        public static final int navi_right_txt = 2131165536;
        @IdRes
        public static final int navi_title = 2131165537;
        @IdRes
        public static final int navigation_header_container = 2131165538;
        @IdRes
        public static final int never = 2131165539;
        @IdRes
        public static final int newPwdEt1 = 2131165540;
        @IdRes
        public static final int newPwdEt2 = 2131165541;
        @IdRes
        public static final int nickNameLayout = 2131165542;
        @IdRes
        public static final int nickNameTv = 2131165543;
        @IdRes
        public static final int noStoreView1 = 2131165544;
        @IdRes
        public static final int noStoreView2 = 2131165545;
        @IdRes
        public static final int noStoreView3 = 2131165546;
        @IdRes
        public static final int none = 2131165547;
        @IdRes
        public static final int normal = 2131165548;
        @IdRes
        public static final int notification_background = 2131165549;
        @IdRes
        public static final int notification_main_column = 2131165550;
        @IdRes
        public static final int notification_main_column_container = 2131165551;
        @IdRes
        public static final int numLayout = 2131165552;
        @IdRes
        public static final int numLayout1 = 2131165553;
        @IdRes
        public static final int numLayout2 = 2131165554;
        @IdRes
        public static final int numLayout3 = 2131165555;
        @IdRes
        public static final int numLayout4 = 2131165556;
        /**
         * numTv, then numTv0 to numTv9, fill eleven consecutive values from 2131165557 to
         * 2131165567, with the shorter name first.
         */
        @IdRes
        public static final int numTv = 2131165557;
        @IdRes
        public static final int numTv0 = 2131165558;
        @IdRes
        public static final int numTv1 = 2131165559;
        @IdRes
        public static final int numTv2 = 2131165560;
        @IdRes
        public static final int numTv3 = 2131165561;
        @IdRes
        public static final int numTv4 = 2131165562;
        @IdRes
        public static final int numTv5 = 2131165563;
        @IdRes
        public static final int numTv6 = 2131165564;
        @IdRes
        public static final int numTv7 = 2131165565;
        @IdRes
        public static final int numTv8 = 2131165566;
        @IdRes
        public static final int numTv9 = 2131165567;
        @IdRes
        public static final int oldPwdEt = 2131165568;
        @IdRes
        public static final int origPriceTv1 = 2131165569;
        @IdRes
        public static final int origPriceTv2 = 2131165570;
        @IdRes
        public static final int otherPriceTv = 2131165571;
        @IdRes
        public static final int packed = 2131165572;
        @IdRes
        public static final int pager = 2131165573;
        @IdRes
        public static final int pagerLayout = 2131165574;
        @IdRes
        public static final int parallax = 2131165575;
        @IdRes
        public static final int parent = 2131165576;
        @IdRes
        public static final int parentPanel = 2131165577;
        @IdRes
        public static final int pddLayout = 2131165578;
        @IdRes
        public static final int pddLine = 2131165579;
        @IdRes
        public static final int pddTv = 2131165580;
        @IdRes
        public static final int phoneEt = 2131165581;
        @IdRes
        public static final int phoneImg = 2131165582;
        @IdRes
        public static final int phoneLayout = 2131165583;
        @IdRes
        public static final int phoneNumTv = 2131165584;
        @IdRes
        public static final int phoneTv = 2131165585;
        @IdRes
        public static final int pic_pager = 2131165586;
        @IdRes
        public static final int pin = 2131165587;
        @IdRes
        public static final int popLayoutId = 2131165588;
        @IdRes
        public static final int praiseImg = 2131165589;
        @IdRes
        public static final int praiseLayout = 2131165590;
        @IdRes
        public static final int praiseNumTv = 2131165591;
        @IdRes
        public static final int priceImg = 2131165592;
        @IdRes
        public static final int priceLayout = 2131165593;
        @IdRes
        public static final int priceStrTv = 2131165594;
        @IdRes
        public static final int priceTv = 2131165595;
        @IdRes
        public static final int priceTv1 = 2131165596;
        @IdRes
        public static final int priceTv2 = 2131165597;
        @IdRes
        public static final int priceTypeTv = 2131165598;
        @IdRes
        public static final int progress_circular = 2131165599;
        @IdRes
        public static final int progress_horizontal = 2131165600;
        @IdRes
        public static final int province = 2131165601;
        @IdRes
        public static final int pushPrograssBar = 2131165602;
        @IdRes
        public static final int pwdLayout = 2131165603;
        @IdRes
        public static final int pwdLine = 2131165604;
        /**
         * pwdTv1 to pwdTv6 occupy six consecutive values, 2131165605 to 2131165610.
         */
        @IdRes
        public static final int pwdTv1 = 2131165605;
        @IdRes
        public static final int pwdTv2 = 2131165606;
        @IdRes
        public static final int pwdTv3 = 2131165607;
        @IdRes
        public static final int pwdTv4 = 2131165608;
        @IdRes
        public static final int pwdTv5 = 2131165609;
        @IdRes
        public static final int pwdTv6 = 2131165610;
        @IdRes
        public static final int radio = 2131165611;
        @IdRes
        public static final int radioGroup = 2131165612;
        @IdRes
        public static final int realtabcontent = 2131165613;
        @IdRes
        public static final int recruitAmountTv = 2131165614;
        @IdRes
        public static final int recyclerView = 2131165615;
        @IdRes
        public static final int redPointTv = 2131165616;
        @IdRes
        public static final int refresh_status_textview = 2131165617;
        @IdRes
        public static final int registeredTv = 2131165618;
        @IdRes
        public static final int repeat = 2131165619;
        @IdRes
        public static final int repeatAmountTv = 2131165620;
        @IdRes
        public static final int resultImg = 2131165621;
        @IdRes
        public static final int resultTv = 2131165622;
        @IdRes
        public static final int revenueCashLayout = 2131165623;
        @IdRes
        public static final int revenuePriceTv = 2131165624;
        @IdRes
        public static final int right = 2131165625;
        @IdRes
        public static final int rightAvatarImg = 2131165626;
        @IdRes
        public static final int rightImg = 2131165627;
        @IdRes
        public static final int rightMessageTv = 2131165628;
        @IdRes
        public static final int rightNameTv = 2131165629;
        @IdRes
        public static final int right_icon = 2131165630;
        @IdRes
        public static final int right_side = 2131165631;
        @IdRes
        public static final int rlRichpushTitleBar = 2131165632;
        @IdRes
        public static final int saveImg = 2131165633;
        @IdRes
        public static final int screen = 2131165634;
        @IdRes
        public static final int scroll = 2131165635;
        @IdRes
        public static final int scrollIndicatorDown = 2131165636;
        @IdRes
        public static final int scrollIndicatorUp = 2131165637;
        @IdRes
        public static final int scrollView = 2131165638;
        @IdRes
        public static final int scrollable = 2131165639;
        @IdRes
        public static final int scroller_group = 2131165640;
        @IdRes
        public static final int searchEt = 2131165641;
        @IdRes
        public static final int searchLayout = 2131165642;
        @IdRes
        public static final int searchTv = 2131165643;
        @IdRes
        public static final int search_badge = 2131165644;
        @IdRes
        public static final int search_bar = 2131165645;
        @IdRes
        public static final int search_button = 2131165646;
        @IdRes
        public static final int search_close_btn = 2131165647;
        @IdRes
        public static final int search_edit_frame = 2131165648;
        @IdRes
        public static final int search_go_btn = 2131165649;
        @IdRes
        public static final int search_mag_icon = 2131165650;
        @IdRes
        public static final int search_plate = 2131165651;
        @IdRes
        public static final int search_src_text = 2131165652;
        @IdRes
        public static final int search_voice_btn = 2131165653;
        @IdRes
        public static final int secondLayout = 2131165654;
        @IdRes
        public static final int secondLineTv = 2131165655;
        @IdRes
        public static final int secondTv = 2131165656;
        @IdRes
        public static final int selectGoodsLayout = 2131165657;
        @IdRes
        public static final int select_dialog_listview = 2131165658;
        @IdRes
        public static final int sendTv = 2131165659;
        @IdRes
        public static final int server_phone = 2131165660;
        @IdRes
        public static final int setImg = 2131165661;
        @IdRes
        public static final int shareLayout = 2131165662;
        @IdRes
        public static final int sharePengyouquanImg = 2131165663;
        @IdRes
        public static final int shareQQImg = 2131165664;
        @IdRes
        public static final int shareTaoKongLingImg = 2131165665;
        @IdRes
        public static final int shareWechatImg = 2131165666;
        @IdRes
        public static final int shareweiboImg = 2131165667;
        @IdRes
        public static final int sheet_title = 2131165668;
        @IdRes
        public static final int shopCatLayout = 2131165669;
        @IdRes
        public static final int shopImg = 2131165670;
        @IdRes
        public static final int shopImg2 = 2131165671;
        @IdRes
        public static final int shopNameTv = 2131165672;
        @IdRes
        public static final int shortcut = 2131165673;
        @IdRes
        public static final int shouCangTv = 2131165674;
        @IdRes
        public static final int showAllTv = 2131165675;
        @IdRes
        public static final int showCustom = 2131165676;
        @IdRes
        public static final int showHome = 2131165677;
        /**
         * View id sharing its name with R2.attr.showTitle (2130837799).
         */
        @IdRes
        public static final int showTitle = 2131165678;
        @IdRes
        public static final int snackbar_action = 2131165679;
        @IdRes
        public static final int snackbar_text = 2131165680;
        @IdRes
        public static final int snap = 2131165681;
        @IdRes
        public static final int spacer = 2131165682;
        @IdRes
        public static final int split_action_bar = 2131165683;
        @IdRes
        public static final int spread = 2131165684;
        @IdRes
        public static final int spread_inside = 2131165685;
        @IdRes
        public static final int src_atop = 2131165686;
        @IdRes
        public static final int src_in = 2131165687;
        @IdRes
        public static final int src_over = 2131165688;
        @IdRes
        public static final int start = 2131165689;
        @IdRes
        public static final int status_bar_latest_event_content = 2131165690;
        @IdRes
        public static final int storeNameLayout = 2131165691;
        @IdRes
        public static final int storeNameLayout2 = 2131165692;
        @IdRes
        public static final int storeNameTv = 2131165693;
        @IdRes
        public static final int storeNameTv2 = 2131165694;
        @IdRes
        public static final int submenuarrow = 2131165695;
        @IdRes
        public static final int submit_area = 2131165696;
        @IdRes
        public static final int sureTv = 2131165697;
        @IdRes
        public static final int surface_container = 2131165698;
        @IdRes
        public static final int swipe = 2131165699;
        @IdRes
        public static final int swipeRefreshLayout = 2131165700;
        @IdRes
        public static final int tabLayout = 2131165701;
        /**
         * View id sharing its name with R2.attr.tabMode (2130837829).
         */
        @IdRes
        public static final int tabMode = 2131165702;
        @IdRes
        public static final int tab_image = 2131165703;
        @IdRes
        public static final int tab_label = 2131165704;
        @IdRes
        public static final int taobaoLayout = 2131165705;
        @IdRes
        public static final int taobaoLine = 2131165706;
        @IdRes
        public static final int taobaoTv = 2131165707;
        @IdRes
        public static final int taokoulingImg = 2131165708;
        @IdRes
        public static final int taokoulingLayout = 2131165709;
        @IdRes
        public static final int taokoulingTv = 2131165710;
        @IdRes
        public static final int text = 2131165711;
        @IdRes
        public static final int text2 = 2131165712;
        @IdRes
        public static final int textSpacerNoButtons = 2131165713;
        @IdRes
        public static final int textSpacerNoTitle = 2131165714;
        @IdRes
        public static final int textTv = 2131165715;
        @IdRes
        public static final int textTv1 = 2131165716;
        @IdRes
        public static final int textTv2 = 2131165717;
        @IdRes
        public static final int textTv3 = 2131165718;
        @IdRes
        public static final int textTv4 = 2131165719;
        @IdRes
        public static final int textView = 2131165720;
        @IdRes
        public static final int text_app_name = 2131165721;
        @IdRes
        public static final int text_birthday = 2131165722;
        @IdRes
        public static final int text_content = 2131165723;
        @IdRes
        public static final int text_date = 2131165724;
        @IdRes
        public static final int text_height = 2131165725;
        @IdRes
        public static final int text_sex = 2131165726;
        @IdRes
        public static final int text_title = 2131165727;
        @IdRes
        public static final int theRulesImg = 2131165728;
        @IdRes
        public static final int theRulesTv = 2131165729;
        @IdRes
        public static final int threePointImg = 2131165730;
        @IdRes
        public static final int thumb = 2131165731;
        @IdRes
        public static final int time = 2131165732;
        @IdRes
        public static final int timeTv = 2131165733;
        @IdRes
        public static final int time_picker = 2131165734;
        /**
         * View id sharing its name with R2.attr.title (2130837857).
         */
        @IdRes
        public static final int title = 2131165735;
        @IdRes
        public static final int titleDividerNoCustom = 2131165736;
        @IdRes
        public static final int titleLayout = 2131165737;
        @IdRes
        public static final int titleTv = 2131165738;
        @IdRes
        public static final int title_template = 2131165739;
        @IdRes
        public static final int todayCashTv = 2131165740;
        @IdRes
        public static final int todayLayout = 2131165741;
        @IdRes
        public static final int top = 2131165742;
        @IdRes
        public static final int topLayout = 2131165743;
        @IdRes
        public static final int topPanel = 2131165744;
        @IdRes
        public static final int total = 2131165745;
        @IdRes
        public static final int totalCashTv = 2131165746;
        @IdRes
        public static final int totalRevenueLayout = 2131165747;
        @IdRes
        public static final int totalRevenueTv = 2131165748;
        @IdRes
        public static final int touch_outside = 2131165749;
        @IdRes
        public static final int tuijianTv = 2131165750;
        /**
         * Text ordering puts tv11 (2131165752) between tv1 (2131165751) and tv2 (2131165753); the
         * same happens with tv22 and tv33.
         */
        @IdRes
        public static final int tv1 = 2131165751;
        @IdRes
        public static final int tv11 = 2131165752;
        @IdRes
        public static final int tv2 = 2131165753;
        @IdRes
        public static final int tv22 = 2131165754;
        @IdRes
        public static final int tv3 = 2131165755;
        @IdRes
        public static final int tv33 = 2131165756;
        @IdRes
        public static final int tvLayout1 = 2131165757;
        @IdRes
        public static final int tvLayout2 = 2131165758;
        @IdRes
        public static final int tvLayout3 = 2131165759;
        @IdRes
        public static final int tvRichpushTitle = 2131165760;
        @IdRes
        public static final int tv_brightness = 2131165761;
        @IdRes
        public static final int tv_current = 2131165762;
        @IdRes
        public static final int tv_duration = 2131165763;
        @IdRes
        public static final int tv_volume = 2131165764;
        @IdRes
        public static final int txt_top_right = 2131165765;
        @IdRes
        public static final int typeGoodsGridView = 2131165766;
        @IdRes
        public static final int typeGridView = 2131165767;
        @IdRes
        public static final int typeImg = 2131165768;
        @IdRes
        public static final int typeLayout = 2131165769;
        @IdRes
        public static final int typeListView = 2131165770;
        @IdRes
        public static final int typeName = 2131165771;
        @IdRes
        public static final int typeNameLayout = 2131165772;
        @IdRes
        public static final int typeNameTv = 2131165773;
        @IdRes
        public static final int typeTv = 2131165774;
        @IdRes
        public static final int unReadTv = 2131165775;
        @IdRes
        public static final int up = 2131165776;
        @IdRes
        public static final int updateTv = 2131165777;
        @IdRes
        public static final int useLogo = 2131165778;
        @IdRes
        public static final int versionLayout = 2131165779;
        @IdRes
        public static final int versionsTv = 2131165780;
        @IdRes
        public static final int videoDel = 2131165781;
        @IdRes
        public static final int videoImage = 2131165782;
        @IdRes
        public static final int videoImgLayout = 2131165783;
        @IdRes
        public static final int videoPlayer = 2131165784;
        @IdRes
        public static final int videoTv = 2131165785;
        @IdRes
        public static final int view = 2131165786;
        @IdRes
        public static final int viewPage = 2131165787;
        @IdRes
        public static final int viewTv = 2131165788;
        @IdRes
        public static final int view_offset_helper = 2131165789;
        @IdRes
        public static final int volume_image_tip = 2131165790;
        @IdRes
        public static final int volume_progressbar = 2131165791;
        @IdRes
        public static final int wanghongLayout = 2131165792;
        @IdRes
        public static final int webView = 2131165793;
        @IdRes
        public static final int wechatImg = 2131165794;
        @IdRes
        public static final int wechatLayout = 2131165795;
        @IdRes
        public static final int wechatNumTv = 2131165796;
        @IdRes
        public static final int wechatTv = 2131165797;
        @IdRes
        public static final int whiteLine = 2131165798;
        @IdRes
        public static final int withText = 2131165799;
        @IdRes
        public static final int wrap = 2131165800;
        @IdRes
        public static final int wrap_content = 2131165801;
        @IdRes
        public static final int wvPopwin = 2131165802;
        @IdRes
        public static final int xiaoLiangLayout = 2131165803;
        @IdRes
        public static final int xiaoLiangTv = 2131165804;
        @IdRes
        public static final int zhekouPriceTv = 2131165805;
        @IdRes
        public static final int zhifubaoEt = 2131165806;
        @IdRes
        public static final int zongheLayout = 2131165807;
        /**
         * Last view id: the base plus 624, giving 625 entries.
         */
        @IdRes
        public static final int zongheTv = 2131165808;
    }

    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131230720;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131230721;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131230722;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131230723;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131230724;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131230725;
        /**
         * Same name as R2.dimen.txt_size_1 (2131034251), but this value, 2131230726, identifies an
         * integer resource; the nested class a field is read from decides which one is used.
         */
        @IntegerRes
        public static final int txt_size_1 = 2131230726;
        @IntegerRes
        public static final int txt_size_2 = 2131230727;
        @IntegerRes
        public static final int txt_size_3 = 2131230728;
        @IntegerRes
        public static final int txt_size_4 = 2131230729;
        @IntegerRes
        public static final int txt_size_5 = 2131230730;
        /**
         * Last integer: the base plus 11, the twelfth entry.
         */
        @IntegerRes
        public static final int txt_size_6 = 2131230731;
    }

    public static final class string {
        @StringRes
        public static final int Illegal_info = 2131492864;
        @StringRes
        public static final int abc_action_bar_home_description = 2131492865;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131492866;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131492867;
        @StringRes
        public static final int abc_action_bar_up_description = 2131492868;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131492869;
        @StringRes
        public static final int abc_action_mode_done = 2131492870;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131492871;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131492872;
        @StringRes
        public static final int abc_capital_off = 2131492873;
        @StringRes
        public static final int abc_capital_on = 2131492874;
        @StringRes
        public static final int abc_font_family_body_1_material = 2131492875;
        @StringRes
        public static final int abc_font_family_body_2_material = 2131492876;
        @StringRes
        public static final int abc_font_family_button_material = 2131492877;
        @StringRes
        public static final int abc_font_family_caption_material = 2131492878;
        @StringRes
        public static final int abc_font_family_display_1_material = 2131492879;
        @StringRes
        public static final int abc_font_family_display_2_material = 2131492880;
        @StringRes
        public static final int abc_font_family_display_3_material = 2131492881;
        @StringRes
        public static final int abc_font_family_display_4_material = 2131492882;
        @StringRes
        public static final int abc_font_family_headline_material = 2131492883;
        @StringRes
        public static final int abc_font_family_menu_material = 2131492884;
        @StringRes
        public static final int abc_font_family_subhead_material = 2131492885;
        @StringRes
        public static final int abc_font_family_title_material = 2131492886;
        @StringRes
        public static final int abc_search_hint = 2131492887;
        @StringRes
        public static final int abc_searchview_description_clear = 2131492888;
        @StringRes
        public static final int abc_searchview_description_query = 2131492889;
        @StringRes
        public static final int abc_searchview_description_search = 2131492890;
        @StringRes
        public static final int abc_searchview_description_submit = 2131492891;
        @StringRes
        public static final int abc_searchview_description_voice = 2131492892;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131492893;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131492894;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131492895;
        @StringRes
        public static final int app_name = 2131492896;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131492897;
        @StringRes
        public static final int birth_date = 2131492898;
        @StringRes
        public static final int bottom_sheet_behavior = 2131492899;
        @StringRes
        public static final int cancel = 2131492900;
        @StringRes
        public static final int captcha = 2131492901;
        @StringRes
        public static final int captcha_cant_empty = 2131492902;
        @StringRes
        public static final int captcha_sended = 2131492903;
        @StringRes
        public static final int captcha_sending = 2131492904;
        @StringRes
        public static final int character_counter_pattern = 2131492905;
        @StringRes
        public static final int clip_picture = 2131492906;
        @StringRes
        public static final int committing = 2131492907;
        @StringRes
        public static final int confirm = 2131492908;
        @StringRes
        public static final int current_version = 2131492909;
        @StringRes
        public static final int define_roundedimageview = 2131492910;
        @StringRes
        public static final int delete = 2131492911;
        @StringRes
        public static final int done = 2131492912;
        @StringRes
        public static final int draw_cash_history_list = 2131492913;
        @StringRes
        public static final int edit = 2131492914;
        @StringRes
        public static final int edit_compose = 2131492915;
        @StringRes
        public static final int empty_fornow = 2131492916;
        @StringRes
        public static final int feedback = 2131492917;
        @StringRes
        public static final int feedback_hint = 2131492918;
        @StringRes
        public static final int feedback_success = 2131492919;
        @StringRes
        public static final int female = 2131492920;
        /**
         * String counterpart of R2.id.fetch_captcha; it holds text, not a view id.
         */
        @StringRes
        public static final int fetch_captcha = 2131492921;
        @StringRes
        public static final int gender = 2131492922;
        /**
         * String counterpart of R2.attr.height, with value 2131492923 against 2130837646.
         */
        @StringRes
        public static final int height = 2131492923;
        @StringRes
        public static final int hint = 2131492924;
        @StringRes
        public static final int homepage = 2131492925;
        @StringRes
        public static final int input_captcha = 2131492926;
        @StringRes
        public static final int input_phone_changed = 2131492927;
        @StringRes
        public static final int input_phone_num = 2131492928;
        @StringRes
        public static final int kepler_check_net = 2131492929;
        @StringRes
        public static final int library_roundedimageview_author = 2131492930;
        @StringRes
        public static final int library_roundedimageview_authorWebsite = 2131492931;
        @StringRes
        public static final int library_roundedimageview_isOpenSource = 2131492932;
        @StringRes
        public static final int library_roundedimageview_libraryDescription = 2131492933;
        @StringRes
        public static final int library_roundedimageview_libraryName = 2131492934;
        @StringRes
        public static final int library_roundedimageview_libraryVersion = 2131492935;
        @StringRes
        public static final int library_roundedimageview_libraryWebsite = 2131492936;
        @StringRes
        public static final int library_roundedimageview_licenseId = 2131492937;
        @StringRes
        public static final int library_roundedimageview_repositoryLink = 2131492938;
        @StringRes
        public static final int listview_header_hint_normal = 2131492939;
        @StringRes
        public static final int listview_header_hint_release = 2131492940;
        @StringRes
        public static final int listview_header_last_time = 2131492941;
        @StringRes
        public static final int listview_loading = 2131492942;
        @StringRes
        public static final int load_err_retry = 2131492943;
        /**
         * The string among the three loading entries, with value 2131492944.
         */
        @StringRes
        public static final int loading = 2131492944;
        @StringRes
        public static final int loading_done = 2131492945;
        @StringRes
        public static final int login = 2131492946;
        @StringRes
        public static final int login_ing = 2131492947;
        @StringRes
        public static final int male = 2131492948;
        @StringRes
        public static final int message = 2131492949;
        @StringRes
        public static final int net_error = 2131492950;
        @StringRes
        public static final int no_url = 2131492951;
        @StringRes
        public static final int nomore_loading = 2131492952;
        @StringRes
        public static final int order = 2131492953;
        @StringRes
        public static final int personal = 2131492954;
        @StringRes
        public static final int personal_info = 2131492955;
        @StringRes
        public static final int phonenum = 2131492956;
        @StringRes
        public static final int phonenum_cant_empty = 2131492957;
        @StringRes
        public static final int phonenum_invalid = 2131492958;
        @StringRes
        public static final int pick_place = 2131492959;
        @StringRes
        public static final int please_wait = 2131492960;
        @StringRes
        public static final int portrait = 2131492961;
        @StringRes
        public static final int press_again_to_leave = 2131492962;
        @StringRes
        public static final int privacy_items = 2131492963;
        @StringRes
        public static final int prompt_captcha = 2131492964;
        @StringRes
        public static final int prompt_phone = 2131492965;
        @StringRes
        public static final int pull_new = 2131492966;
        @StringRes
        public static final int refresh_done = 2131492967;
        @StringRes
        public static final int refreshing = 2131492968;
        @StringRes
        public static final int register = 2131492969;
        @StringRes
        public static final int register_ing = 2131492970;
        @StringRes
        public static final int register_protocol = 2131492971;
        @StringRes
        public static final int release = 2131492972;
        @StringRes
        public static final int save = 2131492973;
        @StringRes
        public static final int search_menu_title = 2131492974;
        @StringRes
        public static final int send = 2131492975;
        @StringRes
        public static final int send_captcha = 2131492976;
        /**
         * The five setting_ strings run contiguously from 2131492977 to 2131492981.
         */
        @StringRes
        public static final int setting_about = 2131492977;
        @StringRes
        public static final int setting_logout = 2131492978;
        @StringRes
        public static final int setting_opinion = 2131492979;
        @StringRes
        public static final int setting_private = 2131492980;
        @StringRes
        public static final int setting_service = 2131492981;
        @StringRes
        public static final int settings = 2131492982;
        @StringRes
        public static final int shopcart = 2131492983;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131492984;
        @StringRes
        public static final int tips_not_wifi = 2131492985;
        @StringRes
        public static final int tips_not_wifi_cancel = 2131492986;
        @StringRes
        public static final int tips_not_wifi_confirm = 2131492987;
        @StringRes
        public static final int username = 2131492988;
        /**
         * Last string: the base plus 125, giving 126 entries.
         */
        @StringRes
        public static final int version = 2131492989;
    }
}
