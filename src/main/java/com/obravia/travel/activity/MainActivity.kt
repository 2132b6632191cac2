/*
 * The app's home screen. onCreate starts ad loading, cancels any pending reminder alarm, inflates
 * the layout, binds views, connects to Play Billing and configures the drawer, then places a
 * TravelTopicFragment in container q6. Buttons open the photo pickers, the collage flow, the album
 * and the premium screen. Drawer items log an analytics event and then open about, feedback, the
 * policy and terms pages, the rate dialog or the share sheet. When billing connects, owned
 * purchases are checked in processPurchases, which sets the PremiumUtils flags. finish and
 * onDestroy reschedule a reminder alarm that the next onCreate cancels.
 */
package com.obravia.travel.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.CollageActivity
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity
import com.obravia.photoeditor.collage.main.activity.MakeBeautysAlbumActivity
import com.obravia.travel.receiver.PushReceiver
import com.infideap.drawerbehavior.Advance3DDrawerLayout
import com.ogaclejapan.smarttablayout.SmartTabLayout

import ads.manager.ExitAppAdsManager
import ads.manager.InterstitialAdManager
import app.editor.shared.util.photo.picker.ui.PhotoPicker
import app.store.billing.util.PremiumUtils
import app.travel.premium.data.PurchaseSecurity
import app.travel.premium.dialog.PremiumDialog
import app.travel.premium.dialog.RemoveAdsDialog
import app.travel.topic.TravelTopicFragment

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.stepstone.apprating.AppRatingDialog
import com.stepstone.apprating.listener.RatingDialogListener

import java.io.IOException
import java.util.ArrayList
import java.util.Random

import photo.travel.editor.traveldiscovery.R

/**
 * Implements the rating-dialog, click and drawer-item listener interfaces so that showRateDialog,
 * bindViews and setupDrawer can register this activity itself as the callback target.
 */
class MainActivity : AppCompatActivity(), RatingDialogListener, View.OnClickListener,
    NavigationView.OnNavigationItemSelectedListener {
    /**
     * These view fields stay null until bindViews runs; the many !! uses below assume onCreate has
     * already called it.
     */
    var menuButton: ImageView? = null
    var drawerLayout: Advance3DDrawerLayout? = null
    var navigationView: NavigationView? = null
    var billingClient: BillingClient? = null
    var viewPager: ViewPager? = null
    var tabLayout: SmartTabLayout? = null

    override fun onNeutralButtonClicked() {
    }

    override fun onNegativeButtonClicked() {
    }

    /**
     * i is the number of stars chosen. showRateDialog offers at most 4 stars, so only a full
     * rating opens the store; for example, 3 stars shows the thank-you toast. The comment text is
     * ignored.
     */
    override fun onPositiveButtonClicked(i: Int, comment: String) {
        if (i >= 4) {
            openPlayStore()
        } else {
            Toast.makeText(
                this,
                "Thanks for your rating",
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * An open drawer is closed first. Otherwise the exit dialog is shown when a native ad is
     * ready, and only without one does the activity finish normally.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            if (ExitAppAdsManager.hasNativeAd()) {
                ExitAppAdsManager.showExitDialog(this)
            } else {
                super.onBackPressed()
            }
        }
    }
    /**
     * The message/rfc822 type limits the chooser to email apps. Any failure to start one, such as
     * no matching app, is caught and only printed.
     */
    fun sendFeedbackEmail(emailAddress: String, subject: String, body: String) {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            val receivers = arrayOf(emailAddress)
            sendIntent.putExtra(Intent.EXTRA_EMAIL, receivers)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            sendIntent.putExtra(Intent.EXTRA_TEXT, body)
            sendIntent.type = "message/rfc822"
            startActivity(sendIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var fragment: Fragment? = null
    private val subsID = ArrayList<String>()
    private val inAppID = ArrayList<String>()

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads start loading as early as possible so that a native ad may be ready for the exit
        // dialog by the time back is pressed.
        ExitAppAdsManager.showNativeAdByConfig(this)
        InterstitialAdManager.getInstance().loadAdsIfEnabled(this)
        // Clears the reminder left by the previous finish or onDestroy, so it cannot fire while
        // the app is in use.
        cancelAlarm()
        setContentView(R.layout.ai)
        // Must run before setupDrawer, which dereferences navigationView and drawerLayout with !!.
        bindViews()

        setupBillingClient()
        setupDrawer()

        // A new fragment is created on every onCreate; replace swaps out whatever q6 holds,
        // including a fragment restored after recreation.
        fragment = TravelTopicFragment()
        val transaction =
            supportFragmentManager.beginTransaction()
        transaction.replace(R.id.q6, fragment!!)
        transaction.commit()
    }

    /**
     * Both finish and onDestroy schedule the reminder. Because the same PendingIntent is used, the
     * second call replaces the first alarm rather than adding another.
     */
    override fun finish() {
        scheduleReminder()
        super.finish()
    }


    override fun onDestroy() {
        scheduleReminder()
        super.onDestroy()
    }

    // Schedules a reminder push with a random message 48 hours from now.
    fun scheduleReminder() {
        try {
            // nextInt(5) yields an index from 0 to 4 into the five-entry array.
            val text = arrayOf(
                getString(R.string.r6),
                getString(R.string.r7),
                getString(R.string.r8),
                getString(R.string.r8),
                getString(R.string.r9)
            )[Random().nextInt(5)]

            val intent = Intent(this, PushReceiver::class.java)
            intent.putExtra("alarm_message", text)
            // Request code 12345 and the PushReceiver target must match cancelAlarm so that both
            // refer to the same PendingIntent. FLAG_UPDATE_CURRENT swaps in the new message extra.
            val pendingIntent = PendingIntent.getBroadcast(this, 12345, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // From API 19, set is inexact, so setExact is used there and plain set only below it.
            if (Build.VERSION.SDK_INT >= 19) {
                val systemService = getSystemService(Context.ALARM_SERVICE)
                if (systemService != null) {
                    (systemService as AlarmManager).setExact(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 1000 * 60 * 60 * 48,
                        pendingIntent
                    )
                } else {
                    // This throw is caught by the catch below and only printed, so the reminder is
                    // silently skipped.
                    throw NullPointerException("null cannot be cast to non-null type android.app.AlarmManager")
                }
            } else {
                val systemService2 = getSystemService(Context.ALARM_SERVICE)
                if (systemService2 != null) {
                    (systemService2 as AlarmManager).set(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime() + 1000 * 60 * 60 * 48,
                        pendingIntent
                    )
                } else {
                    throw NullPointerException("null cannot be cast to non-null type android.app.AlarmManager")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // Cancels a reminder push scheduled earlier.
    fun cancelAlarm() {
        try {
            val intent = Intent(this, PushReceiver::class.java)
            // PendingIntent matching ignores extras, so this intent without a message still
            // matches the one scheduled with alarm_message.
            val pendingIntent = PendingIntent.getBroadcast(this, 12345, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val systemService = getSystemService(Context.ALARM_SERVICE)
            if (systemService != null) {
                (systemService as AlarmManager).cancel(pendingIntent)
                // The return skips the throw; that throw is reached only when no AlarmManager is
                // available.
                return
            }
            throw NullPointerException("null cannot be cast to non-null type android.app.AlarmManager")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setupBillingClient() {
        val builder = BillingClient.newBuilder(this)
        // The Billing Library requires pending purchases to be enabled before build.
        builder.enablePendingPurchases()
        // Purchase updates delivered while this screen is open are ignored here. In this class,
        // the flags change only through the query made when the connection is set up.
        builder.setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(
                billingResult: BillingResult,
                list: MutableList<Purchase>?
            ) {

            }
        })

        billingClient = builder.build()
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Subscriptions win: in-app items are read only when no subscription comes back.
                // Both flags are cleared only when both lists are empty. When the response code is not 0, the
                // stored flags are left as they are.
                if (billingResult.responseCode == 0) {
                    val subsPurchases =
                        billingClient!!.queryPurchases("subs").purchasesList
                    val inAppPurchases =
                        billingClient!!.queryPurchases("inapp").purchasesList

                    // Example: with subs [monthly] and inapp [remove_ads], only the subscription
                    // list is processed, so this call does not touch the remove-ads flag.
                    if (subsPurchases != null && subsPurchases.size > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 1")
                        processPurchases(
                            subsPurchases
                        )
                    } else if (inAppPurchases != null && inAppPurchases.size > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 2")
                        processPurchases(
                            inAppPurchases
                        )
                    } else {
                        Log.d("TAGG", "onBillingSetupFinished: not item")
                        // Nothing is owned in either list, so both stored flags are reset.
                        PremiumUtils.setAdsRemoved(
                            false
                        )
                        PremiumUtils.setPremium(
                            false
                        )
                    }
                }
            }

            // A lost connection is not retried; the flags keep their last stored values.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Wires the buttons to onClick: g7 collage, ga and h4 photo pickers, ge album, gk premium and
     * gf the menu.
     */
    fun bindViews() {
        menuButton = findViewById(R.id.gf)
        drawerLayout = findViewById(R.id.my)
        navigationView = findViewById(R.id.a4a)
        viewPager = findViewById(R.id.alt)
        tabLayout = findViewById(R.id.af9)

        findViewById<View>(R.id.g7).setOnClickListener(this)
        findViewById<View>(R.id.ga).setOnClickListener(this)
        findViewById<View>(R.id.h4).setOnClickListener(this)
        findViewById<View>(R.id.ge).setOnClickListener(this)
        findViewById<View>(R.id.gk).setOnClickListener(this)
        menuButton!!.setOnClickListener(this)
    }

    /** The photos picked with the Collage button (request 1001) open in the collage screen. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code used for the collage picker in onClick. All of the picker's
        // result extras are copied unchanged to CollageActivity.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            startActivity(Intent(this, CollageActivity::class.java).putExtras(data))
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.g7 -> {
                val intent = Intent(this@MainActivity, PickImageActivity::class.java)
                // The collage picker accepts between 2 and 9 images.
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivityForResult(
                    intent, 1001
                )
            }
            R.id.ga -> {
                // Single-photo pick with the camera and preview turned off.
                val builder = PhotoPicker.builder()
                builder.setPhotoCount(1)
                builder.setShowCamera(false)
                builder.setPreviewEnabled(false)
                builder.start(this)
            }
            R.id.h4 -> {
                // Same single-photo settings as ga, but started through the overload that takes
                // two extra arguments.
                val builder = PhotoPicker.builder()
                builder.setPhotoCount(1)
                builder.setShowCamera(false)
                builder.setPreviewEnabled(false)
                builder.start(this, 233, 30)
            }
            R.id.ge -> startActivity(Intent(this, MakeBeautysAlbumActivity::class.java))
            R.id.gf -> showMenu()
            R.id.gk -> showPremium()
        }
    }

    /**
     * Applies the 3D drawer effect on the start side (scale 0.96, elevation 8, rotation 15°); the
     * end side uses the custom behaviour.
     */
    fun setupDrawer() {
        navigationView!!.setNavigationItemSelectedListener(this)
        drawerLayout!!.setViewScale(GravityCompat.START, 0.96f)
        drawerLayout!!.setViewElevation(GravityCompat.START, 8f)
        drawerLayout!!.setViewRotation(GravityCompat.START, 15f)
        drawerLayout!!.useCustomBehavior(GravityCompat.END)
    }

    /**
     * Full-screen window with a transparent background, set before show so that the dialog's own
     * layout draws all of the visible area.
     */
    fun showFirstDialog(){
        val dialog = PremiumDialog(this)
        dialog.apply {
            window!!.setLayout(MATCH_PARENT,MATCH_PARENT)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    fun showSecondDialog(){
        val dialog = RemoveAdsDialog(this)
        dialog.apply {
            window!!.setLayout(MATCH_PARENT,MATCH_PARENT)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
    }

    // Syncs the stored premium and remove-ads flags with the purchased items.
    fun processPurchases(
        purchases: List<Purchase>
    ) {
        // Each verified item grants its own flag and revokes nothing, so a buyer of
        // [forever, remove_ads] keeps both. Only purchased items (state 1) take part; the others
        // are skipped.
        for (purchase in purchases) {
            // State 1 is PurchaseState.PURCHASED; pending purchases (state 2) are skipped.
            if (purchase.purchaseState == 1) {
                if (verifyPurchase(
                        purchase.originalJson,
                        purchase.signature
                    )
                ) {
                    // Premium is granted for any SKU with the subscription prefix, or for the
                    // forever product.
                    if (purchase.sku.startsWith(PremiumMemberActivity.subsSkuPrefix)
                        || purchase.sku.equals("com.photo.materialarttravel10.iab.product.forever")
                    ) {
                        // The guard shows the dialog only on the first grant; on later launches
                        // with the flag already true, nothing is shown.
                        if (!PremiumUtils.isPremium()) {
                            PremiumUtils.setPremium(true)
                            showFirstDialog()
                        }
                    }

                    if (purchase.sku.equals("com.photo.materialarttravel10.iab.product.remove_ads")) {
                        if (!PremiumUtils.isAdsRemoved()) {
                            PremiumUtils.setAdsRemoved(true)
                            showSecondDialog()
                        }
                    }
                } else {
                    // A failed signature logs an event, shows a toast and returns. Later items in
                    // the list are then not examined, while flags set by earlier items stay set.
                    FirebaseAnalytics.getInstance(this)
                        .logEvent("HANDLE_PURCHASES_INVALID_EVENT", null)
                    Toast.makeText(applicationContext, "Error : Invalid Purchase", Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The drawer closes for every item, including ids matched by no branch.
        drawerLayout!!.closeDrawer(GravityCompat.START)
        when (menuItem.itemId) {
            R.id.a44 -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("BTN_ABOUT_ITEM_MENU_CLICK_EVENT", null)
                startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            }
            R.id.a45 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_FEEDBACK_ITEM_MENU_CLICK_EVENT", null)
                sendFeedbackEmail(
                    getString(R.string.op),
                    getString(R.string.a6k),
                    getString(R.string.a8x)
                )
            }
            R.id.a46 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_POLICY_ITEM_MENU_CLICK_EVENT", null)
                // Bundled asset pages are opened in WebViewActivity, as are the terms at a4_.
                openWebPage("file:///android_asset/pol.html")
            }
            R.id.a47 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_RATE_APP_ITEM_MENU_CLICK_EVENT", null)
                showRateDialog()
            }
            R.id.a48 -> {
                FirebaseAnalytics.getInstance(this).logEvent("BTN_SHARE_ITEM_MENU_CLICK_EVENT", null)
                // The shared text is string bu followed by the package name.
                shareText(getString(R.string.bu) + packageName)
            }
            R.id.a4_ -> {
                FirebaseAnalytics.getInstance(this).logEvent("MENU_TERM_OF_SERVICE_CLICK", null)
                openWebPage("file:///android_asset/tos.html")
            }
            else -> {
            }
        }
        // Returning true marks the item as handled.
        return true
    }

    // Checks the purchase signature against the app's licence key.
    fun verifyPurchase(signedData: String, signature: String): Boolean {
        // An IOException counts as a failed check, which processPurchases treats as an invalid
        // purchase. Other exceptions are not caught here.
        return try {
            PurchaseSecurity.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY",
                signedData,
                signature
            )
        } catch (e: IOException) {
            false
        }
    }

    fun showRateDialog() {
        // The positive-button star count reaches onPositiveButtonClicked, and the negative and
        // neutral buttons reach their empty handlers, because this activity is passed to create.
        val m = AppRatingDialog.Builder()
        val rateText = ArrayList<String>()
        rateText.add(getString(R.string.a95))
        rateText.add(getString(R.string.a7l))
        rateText.add(getString(R.string.a7v))
        rateText.add(getString(R.string.a96))
        rateText.add(getString(R.string.a6j))

        m.setCancelable(false)
        m.setCanceledOnTouchOutside(false)

        m.setPositiveButtonText(R.string.a8q)
        m.setNegativeButtonText(R.string.a5w)
        m.setNeutralButtonText(R.string.a6z)
        m.setNoteDescriptions(rateText)
        // The dialog opens with 4 of its 4 stars preselected.
        m.setDefaultRating(4)
        m.setNumberOfStars(4)
        m.setTitle("Rate this application")
        m.setDescription("Please select some stars and give your feedback")
        m.setStarColor(R.color.te)
        m.setNoteDescriptionTextColor(R.color.te)
        m.setTitleTextColor(R.color.s8)
        m.setDescriptionTextColor(R.color.ta)
        m.setHintTextColor(R.color.fw)
        m.setCommentTextColor(R.color.dk)
        m.setCommentBackgroundColor(R.color.bp)
        m.setWindowAnimation(R.style.h7)
        m.setHint("Please write your comment here ...")
        m.setStarBorderColor(R.color.ta)
        m.setCancelable(false)
        m.setCanceledOnTouchOutside(false)
        m.create(this).show()
    }

    fun showMenu() {
        Log.i(TAG, "showMenu: ")
        FirebaseAnalytics.getInstance(this).logEvent("IV_MENU_CLICK_EVENT", null)
        // The menu button toggles the drawer between open and closed.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout!!.openDrawer(GravityCompat.START)
        }
    }

    fun showPremium() {
        Log.i(TAG, "showPremium: ")
        startActivity(Intent(this, PremiumMemberActivity::class.java))
    }

    fun openPlayStore() {
        // The market: scheme targets the Play Store app. The flags open it as a separate document
        // in its own task, kept out of the history.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: Exception) {
            // When no app handles market: links, the store page opens in whatever handles the web
            // URL; this second start is not guarded.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun openWebPage(url: String) {
        val intent = Intent()
        intent.setClass(this, WebViewActivity::class.java)
        // WebViewActivity reads the page address from the LOAD_WEB_SERVICE extra.
        intent.putExtra("LOAD_WEB_SERVICE", url)
        startActivity(intent)
    }

    fun shareText(content: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        // The chooser makes the user pick a target app every time.
        val shareIntent = Intent.createChooser(sendIntent, "Share")
        startActivity(shareIntent)
    }

    companion object {
        /**
         * The fully qualified class name is used as the log tag in showMenu and showPremium.
         */
        val TAG = MainActivity::class.java.name
    }
}
