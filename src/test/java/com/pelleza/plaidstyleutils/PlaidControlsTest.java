/*
 * Builds three custom views straight from Robolectric attribute sets in a themed context, then
 * checks that the attributes reach their child views and that clicks and state changes behave. The
 * banner takes colour, description and call-to-action text. The accordion takes title and info
 * text and toggles on click. The institution row takes title and subtitle and exposes its icon,
 * its CTA and its enabled state. The click listeners are Kotlin function types, so the Java
 * lambdas return Unit.INSTANCE and record the view they receive in an AtomicReference for the
 * assertion.
 */
package com.pelleza.plaidstyleutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import photo.travel.editor.traveldiscovery.R;

@RunWith(RobolectricTestRunner.class)
public class PlaidControlsTest {

    /**
     * Wraps the application in AppTheme so the views are inflated with that theme's attributes.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void bannerShowsItsTextsInItsColourAndTheButtonReachesTheListener() {
        Context context = themed();
        // The colour attribute is given as the name red, and the banner must turn it into the
        // resource colour plaid_red_background on its ColorDrawable background.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.plaid_banner_color, "red")
                .addAttribute(R.attr.plaid_banner_description, "Your bank needs attention")
                .addAttribute(R.attr.plaid_banner_cta, "Fix it")
                .build();
        PlaidBanner banner = new PlaidBanner(context, attrs);
        assertEquals("Your bank needs attention", text(banner, R.id.plaidDescriptionText).getText().toString());
        assertEquals("Fix it", text(banner, R.id.plaidCallToActionButton).getText().toString());
        assertEquals(context.getColor(R.color.plaid_red_background), ((ColorDrawable) banner.getBackground()).getColor());

        // An AtomicReference holds the clicked view because a lambda can only capture effectively
        // final locals.
        AtomicReference<View> clicked = new AtomicReference<>();
        banner.setCallToActionButtonClickListener(view -> {
            clicked.set(view);
            return Unit.INSTANCE;
        });
        banner.findViewById(R.id.plaidCallToActionButton).performClick();
        assertSame(banner.findViewById(R.id.plaidCallToActionButton), clicked.get());

        // setColor with Green swaps the background to plaid_green_background at run time.
        banner.setColor(PlaidBanner.BannerColor.Green);
        assertEquals(context.getColor(R.color.plaid_green_background), ((ColorDrawable) banner.getBackground()).getColor());
    }

    @Test
    public void accordionOpensAndClosesItsInfoOnClick() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.plaid_list_item_accordion_title, "Checking account")
                .addAttribute(R.attr.plaid_list_item_accordion_info, "Balance updated daily")
                .build();
        PlaidListItemAccordion accordion = new PlaidListItemAccordion(themed(), attrs);
        // The structure is read by position: child 0 is the header row and child 1 the info text.
        // Inside the row, child 1 is the title and child 2 the chevron, so reordering the layout
        // would break these casts.
        ViewGroup row = (ViewGroup) accordion.getChildAt(0);
        TextView info = (TextView) accordion.getChildAt(1);
        ImageView chevron = (ImageView) row.getChildAt(2);
        assertEquals("Checking account", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals("Balance updated daily", info.getText().toString());
        // Collapsed at first: the info is GONE and the chevron is the down drawable, which
        // getCreatedFromResId identifies by resource id.
        assertFalse(accordion.isExpanded());
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(R.drawable.plaid_chevron_down, shadowOf(chevron.getDrawable()).getCreatedFromResId());

        // Each click flips the state; a second click hides the info again.
        accordion.performClick();
        assertTrue(accordion.isExpanded());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals(R.drawable.plaid_chevron_up, shadowOf(chevron.getDrawable()).getCreatedFromResId());

        accordion.performClick();
        assertEquals(View.GONE, info.getVisibility());
    }

    @Test
    public void institutionShowsItsTextsAndItsButtonReachesTheListenerUntilDisabled() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.plaid_list_item_title, "First Bank")
                .addAttribute(R.attr.plaid_list_item_subtitle, "firstbank.example")
                .build();
        PlaidListItemInstitution item = new PlaidListItemInstitution(themed(), attrs);
        assertEquals("First Bank", text(item, R.id.plaidListItemTitle).getText().toString());
        assertEquals("firstbank.example", text(item, R.id.plaidListItemSubtitle).getText().toString());

        // Once icon and CTA resources are set, the CTA is visible and passes itself to the
        // listener when clicked.
        item.setIconResId(R.drawable.ic_launcher);
        item.setCtaResId(R.drawable.plaid_chevron_down);
        AtomicReference<View> clicked = new AtomicReference<>();
        item.setCtaClickListener(view -> {
            clicked.set(view);
            return Unit.INSTANCE;
        });
        View cta = item.findViewById(R.id.plaidListItemCta);
        assertEquals(View.VISIBLE, cta.getVisibility());
        cta.performClick();
        assertSame(cta, clicked.get());

        // The image starts with no colour filter. Disabling the row disables the title and adds a
        // filter.
        ImageView image = item.findViewById(R.id.plaidListItemImage);
        assertNull(image.getColorFilter());
        item.setEnabled(false);
        assertFalse(text(item, R.id.plaidListItemTitle).isEnabled());
        assertNotNull(image.getColorFilter());
    }
}
