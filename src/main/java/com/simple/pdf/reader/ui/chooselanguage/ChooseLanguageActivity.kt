/*
 * Lets the user pick the app language from a fixed list, with live search, then saves the choice,
 * applies it through AppCompat and moves on to the next screen. initData builds the ordered list,
 * wires the RecyclerView and the continue button, and may start an ad load; initEvents wires the
 * search box, which re-filters the fixed list through searchLanguage. Choices are saved in the
 * "PREF_PDF_READER" preferences under "code_language" and "iv_language". refreshAd,
 * populateNativeAdView and onDestroy share currentNativeAd, so at most one loaded ad is kept and
 * it is released when the activity ends.
 */
package com.simple.pdf.reader.ui.chooselanguage

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.simple.pdf.reader.R
import com.simple.pdf.reader.common.Logger
import com.simple.pdf.reader.common.gone
import com.simple.pdf.reader.common.visible
import com.simple.pdf.reader.databinding.ActivityChooseLanguageBinding
import com.simple.pdf.reader.databinding.AdUnifiedNativeBinding
import com.simple.pdf.reader.ui.base.BaseActivity
import com.simple.pdf.reader.ui.home.PermissionActivity
import com.simple.pdf.reader.ui.main.BaseOpenActivity
import com.simple.pdf.reader.ui.main.MainActivity
import com.simple.pdf.reader.utils.AppUtils
import com.simple.pdf.reader.utils.SharePreferenceUtils

class ChooseLanguageActivity : BaseActivity<ActivityChooseLanguageBinding>() {

    companion object {
        /**
         * Set to true the first time the window gains focus; nothing in this class sets it back to
         * false.
         */
        var isFocus: Boolean = false
        /**
         * Kept in the companion so it lives for the whole process, which lets the first-time event
         * fire only once even if the activity is recreated, for example after the locale change.
         */
        private var isOpenFirst: Boolean = true
        /**
         * Intent extra key; when the extra is true the continue button goes to MainActivity
         * instead of PermissionActivity.
         */
        var IS_FROM_SETTING: String = "IS_FROM_SETTING"
    }

    /**
     * Supplies the generated inflate function so the base class can create the binding.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityChooseLanguageBinding
        get() = ActivityChooseLanguageBinding::inflate

    private var languageAdapter: LanguageAdapter? = null

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            isFocus = hasWindowFocus
        }
    }

    /**
     * Any touch while a view has focus hides the soft keyboard and clears that focus, then the
     * event is still delivered as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(ev)
    }

    private var defineLanguage: ArrayList<Language> = ArrayList()
    /**
     * Matches case-insensitively on either the name or the code, so "EN" becomes "en" and finds
     * English by code and "Svenska språket" by name; a null list yields null.
     */
    private fun searchLanguage(keyword: String, fullList: ArrayList<Language>? = ArrayList()): List<Language>? {
        return if (keyword.isBlank()) {
            // Nếu không có từ khóa, trả về danh sách gốc
            fullList
        } else {
            val trimmedKeyword = keyword.trim().lowercase()
            fullList?.filter {
                it.name.lowercase().contains(trimmedKeyword) || it.code.lowercase().contains(trimmedKeyword)
            }
        }
    }

    override fun initData() {
        // Hides the navigation bar; the sticky immersive flag lets it come back briefly on a
        // swipe.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        this.defineLanguage = arrayListOf<Language>(
            Language("af", "Afrikaanse taal", R.drawable.afrikaans),
            Language("ar", "اللغة العربية", R.drawable.arabic),
            Language("bn", "বাংলা ভাষা", R.drawable.bengali),
            Language("cs", "Český jazyk", R.drawable.czech),
            Language("de", "Deutsche Sprache", R.drawable.germany),
            Language("nl", "Nederlandse taal", R.drawable.ducth),
            Language("hi", "हिंदी भाषा", R.drawable.hindi),
            Language("in", "Bahasa Indonesia", R.drawable.indo),
            Language("ga", "Gaeilge", R.drawable.irish),
            Language("it", "Lingua italiana", R.drawable.italy),
            Language("ja", "日本語", R.drawable.japan),
            Language("ko", "한국어", R.drawable.korea),
            Language("en", "English", R.drawable.english),
            Language("ml", "മലയാള ഭാഷ", R.drawable.hindi),
            Language("pt", "Língua portuguesa", R.drawable.potugal),
            Language("es", "Idioma español", R.drawable.spanish),
            Language("sv", "Svenska språket", R.drawable.swedish),
            Language("vi", "Tiếng Việt", R.drawable.vietnam),
            Language("fr", "Langue française", R.drawable.france),
            Language("el", "Ελληνική γλώσσα", R.drawable.greece),
            Language("iw", "עברית", R.drawable.israel),
            Language("hu", "Magyar nyelv", R.drawable.hungary),
            Language("ms", "Bahasa Melayu", R.drawable.malaysia),
            Language("pl", "Język polski", R.drawable.poland),
            Language("ro", "Limba română", R.drawable.romania),
            Language("ru", "Русский язык", R.drawable.russia),
            Language("th", "ภาษาไทย", R.drawable.thailand),
            Language("tr", "Türkçe", R.drawable.turkey),
            Language("uk", "Українська мова", R.drawable.ukraine),
            Language("uz", "O'zbek tili", R.drawable.uzbekistan),
            Language("zh", "中文", R.drawable.china),
            Language("fa", "زبان فارسی", R.drawable.iran),
            Language("az", "Azərbaycan dili", R.drawable.ic_az),
            Language("bg", "Български език", R.drawable.ic_bg),
            Language("ca", "Llengua catalana", R.drawable.ic_ca),
            Language("da", "Dansk sprog", R.drawable.ic_da),
            Language("fi", "Suomen kieli", R.drawable.ic_fi),
            Language("kk", "Қазақ тілі", R.drawable.ic_kk),
            Language("lt", "Lietuvių kalba", R.drawable.ic_lt),
            Language("lv", "Latviešu valoda", R.drawable.ic_lv),
            Language("no", "Norsk språk", R.drawable.ic_no),
            Language("sk", "Slovenský jazyk", R.drawable.ic_sk),
            Language("hr", "Hrvatski jezik", R.drawable.ic_hr)
        )
        // The system language is only the fallback when no choice has been saved yet.
        val systemLanguageCode = AppUtils.getLocale().language
        val sharedPreferences = getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
        val storedLanguageCode = sharedPreferences.getString("code_language", systemLanguageCode)

        // Built in three parts: the saved language, then languages of the system locales in their
        // order, then everything left sorted. With "vi" saved and locales en-US, vi-VN, fr the
        // head is vi, en, fr.
        val outList = ArrayList<Language>()

        outList.addAll(defineLanguage.filter {
            it.code == storedLanguageCode
        })

        // Reads the device-wide locales, not this app's per-app locale, so languages the user set
        // for the device are still suggested.
        val systemLocales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)

        // Add the system locales' languages, skipping the one already stored as selected
        for (index in 0 until systemLocales.size()) {
            defineLanguage.find {
                // The stored language is skipped here because it was already added above, and so
                // is a language that an earlier locale added. Languages with no entry in
                // defineLanguage are ignored.
                it.code == systemLocales[index]!!.language && storedLanguageCode != systemLocales[index]!!.language && !outList.contains(it)
            }?.let { outList.add(it) }
        }

        // The languages not yet placed, kept in their defined order before sorting.
        val filterList = defineLanguage.filter {
            outList.contains(it).not()
        }

        // Sorts on the first character only and the sort is stable, so "Bahasa Indonesia" stays
        // ahead of "Bahasa Melayu"; characters compare by code point, so Cyrillic and other
        // scripts follow all Latin names.
        outList.addAll(filterList.sortedBy {
            it.name.first()
        })

        // Clears flags left on the shared Language objects before marking one.
        outList.forEach {
            it.status = false
        }

        // Preselects the head of the list: the saved language if it exists in the list, else the
        // first matching system locale, else "Afrikaanse taal" as the smallest first character.
        outList.first().status = true
        val preferences = SharePreferenceUtils(this)
        // Read before setPermission(true) below, so this instance keeps the earlier value for its
        // first-time logging.
        val isFirst = preferences.getPermission()

        if (isFirst && isOpenFirst) {
            isOpenFirst = false
            preferences.setPermission(true)
            AppUtils.logEventFirebase("language_firsttime_screen")
            Logger.showToast(this,"language_firsttime_screen")
        }

        // The callback only logs a first-time event; the selection itself is held by the adapter
        // and read when continue is pressed.
        languageAdapter = LanguageAdapter(this, outList) {
            if (isFirst) {
                AppUtils.logEventFirebase("language_firsttime_choose_language")
                Logger.showToast(this,"language_firsttime_choose_language")
            }
        }
        val rclLanguage: RecyclerView = findViewById(R.id.rclLanguage)
        rclLanguage.setLayoutManager(LinearLayoutManager(this))
        rclLanguage.setAdapter(languageAdapter)

        val btnContinue: ImageView = findViewById(R.id.btn_continue)
        btnContinue.setOnClickListener {
            // commit() writes synchronously, so the flag is saved before changeLanguage may
            // restart activities.
            val sharedPreferences = getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("is_not_first", true).commit()
            changeLanguage(languageAdapter?.getLanguageSelected())

            if (isFirst) {
                AppUtils.logEventFirebase("language_firsttime_click_next")
                Logger.showToast(this,"language_firsttime_click_next")
            } else {
                AppUtils.logEventFirebase("choose_language_click_continue")
                Logger.showToast(this,"choose_language_click_continue")
            }

            // The clear-task flags empty the back stack, so back from the next screen does not
            // return here.
            if (!intent.getBooleanExtra(IS_FROM_SETTING, false)) {
                val intent = Intent(this, PermissionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

        // The ad is requested only for users without a purchase while a network is seen; otherwise
        // the ad frame is removed from the layout.
        if (!AppUtils.checkPurchase(this) && BaseOpenActivity.isNetworkConnected) {
            refreshAd()
        } else {
            binding.frameqc.gone()
        }
    }

    override fun initEvents() {
        // The SearchView's inner text field is found through AppCompat's own view id to add a
        // search icon and tighten padding.
        val queryEditText = binding.edtSearchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        queryEditText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_search_all), null, null, null)
        queryEditText.compoundDrawablePadding = this.dpToPx(2)
        queryEditText.setPadding(this.dpToPx(2), this.dpToPx(2), this.dpToPx(2), this.dpToPx(2))

        // Submit and every text change both filter the full defined list; a blank query returns
        // defineLanguage in its defined order, not the ordered list built in initData.
        binding.edtSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                val filteredList = searchLanguage(query, defineLanguage)
                languageAdapter?.updateData(filteredList)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val filteredList = searchLanguage(newText, defineLanguage)
                languageAdapter?.updateData(filteredList)
                return true
            }
        })
    }

    /**
     * Truncates rather than rounds: 2 dp at density 2.75 gives 5.5, stored as 5 px.
     */
    fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * A null selection returns before anything is saved or applied.
     */
    fun changeLanguage(language: Language?) {
        if (language == null) {
            return
        }
        val sharedPreferences = getSharedPreferences("PREF_PDF_READER", Context.MODE_PRIVATE)
        // The saved code is what initData reads back next time to place this language first.
        sharedPreferences.edit().putString("code_language", language.code).commit()
        sharedPreferences.edit().putInt("iv_language", language.img).commit()
        SharePreferenceUtils(this).setValueBoolean("is_content_language", true)
        val newLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(language.code)
        // Applies the locale app-wide through AppCompat, which can recreate running activities;
        // the preferences are already committed at that point.
        AppCompatDelegate.setApplicationLocales(newLocale)
    }

    /**
     * Registers each asset view with the NativeAdView so the ad SDK can track them, then fills
     * them. Missing optional text assets become INVISIBLE and keep their layout space, while a
     * missing icon becomes GONE.
     */
    private fun populateNativeAdView(ads: NativeAd, unifiedAdBinding: AdUnifiedNativeBinding) {
        val adView = unifiedAdBinding.root
        adView.headlineView = unifiedAdBinding.adHeadline
        adView.bodyView = unifiedAdBinding.adBody
        adView.callToActionView = unifiedAdBinding.adCallToAction
        adView.iconView = unifiedAdBinding.adAppIcon
        adView.priceView = unifiedAdBinding.adPrice
        adView.starRatingView = unifiedAdBinding.adStars
        adView.storeView = unifiedAdBinding.adStore
        adView.advertiserView = unifiedAdBinding.adAdvertiser

        unifiedAdBinding.adHeadline.text = ads.headline

        if (ads.body == null) {
            unifiedAdBinding.adBody.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adBody.visibility = View.VISIBLE
            unifiedAdBinding.adBody.text = ads.body
        }

        if (ads.callToAction == null) {
            unifiedAdBinding.adCallToAction.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adCallToAction.visibility = View.VISIBLE
            unifiedAdBinding.adCallToAction.text = ads.callToAction
        }

        if (ads.icon == null) {
            unifiedAdBinding.adAppIcon.visibility = View.GONE
        } else {
            unifiedAdBinding.adAppIcon.setImageDrawable(ads.icon?.drawable)
            unifiedAdBinding.adAppIcon.visibility = View.VISIBLE
        }

        if (ads.price == null) {
            unifiedAdBinding.adPrice.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adPrice.visibility = View.VISIBLE
            unifiedAdBinding.adPrice.text = ads.price
        }

        if (ads.store == null) {
            unifiedAdBinding.adStore.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adStore.visibility = View.VISIBLE
            unifiedAdBinding.adStore.text = ads.store
        }

        if (ads.starRating == null) {
            unifiedAdBinding.adStars.visibility = View.INVISIBLE
        } else {
            // starRating is a Double and the rating bar needs a Float.
            unifiedAdBinding.adStars.rating = ads.starRating!!.toFloat()
            unifiedAdBinding.adStars.visibility = View.VISIBLE
        }

        if (ads.advertiser == null) {
            unifiedAdBinding.adAdvertiser.visibility = View.INVISIBLE
        } else {
            unifiedAdBinding.adAdvertiser.text = ads.advertiser
            unifiedAdBinding.adAdvertiser.visibility = View.VISIBLE
        }
        // Called after every asset view is set and filled so the ad is bound to the finished
        // layout.
        adView.setNativeAd(ads)
        val mediaContent = ads.mediaContent
        // Video callbacks are attached only when the media has video content.
        if (mediaContent != null && mediaContent.hasVideoContent()) {
            val videoController = mediaContent.videoController
            videoController.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            })
        }
    }

    /**
     * Holds the ad shown now so it can be destroyed when replaced or when the activity is
     * destroyed.
     */
    private var currentNativeAd: NativeAd? = null
    /**
     * Shows shimmer placeholders in both the new ad layout and the home ad frame, and hides the ad
     * content until a load succeeds.
     */
    private fun refreshAd() {
        val unifiedAdBinding = AdUnifiedNativeBinding.inflate(layoutInflater)
        unifiedAdBinding.shimmer.startShimmer()
        unifiedAdBinding.shimmer.visible()
        binding.frameAdsNativeHome.shimmer.startShimmer()
        binding.frameAdsNativeHome.shimmer.visible()
        unifiedAdBinding.lyAds.gone()

        val builder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")
        builder.forNativeAd { ads ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                ads.destroy()
                return@forNativeAd
            }

            // Releases any earlier ad before keeping the new one, so only one ad stays held.
            currentNativeAd?.destroy()
            currentNativeAd = ads

            populateNativeAdView(ads, unifiedAdBinding)
            // Old views are removed so repeated loads do not stack several ad layouts in the
            // frame.
            binding.frameqc.removeAllViews()
            binding.frameqc.addView(unifiedAdBinding.root)

            unifiedAdBinding.shimmer.stopShimmer()
            unifiedAdBinding.shimmer.gone()
            binding.frameAdsNativeHome.shimmer.stopShimmer()
            binding.frameAdsNativeHome.shimmer.gone()
            unifiedAdBinding.lyAds.visible()
        }

        // Video in the ad starts with sound on.
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(nativeAdOptions)

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // On a failure the placeholders stop and the ad container is hidden.
                if (isDestroyed) return
                unifiedAdBinding.shimmer.stopShimmer()
                binding.frameAdsNativeHome.shimmer.stopShimmer()
                binding.frameqc.gone()
            }
        }).build()
        adLoader.loadAd(AdManagerAdRequest.Builder().build())
    }

    override fun onDestroy() {
        // Destroys the held ad before the base teardown.
        currentNativeAd?.destroy()
        super.onDestroy()
    }
}
