// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
// activities call, with no ad service behind them. Banners and interstitials are plain placeholders.
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdClosed() {}
}

/** The banner: it shows nothing until loadAd() makes it one solid bar. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) = setBackgroundColor(Color.LTGRAY)
}

/**
 * With no ad network, loadAd() completes a short while later on the main thread. show() puts a
 * full-screen placeholder over the activity; a tap closes it, the ad counts as used (an interstitial
 * is shown once) and adListener.onAdClosed() is called.
 */
class InterstitialAd(private val context: Context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        // This stub ignores the request and adUnitId and always marks the ad loaded after one
        // second. The SDK fetches an ad over the network and can fail to load.
        Handler(Looper.getMainLooper()).postDelayed({ isLoaded = true }, 1000)
    }

    fun show() {
        val ad = TextView(context)
        ad.text = "Ad: tap to close"
        ad.gravity = Gravity.CENTER
        ad.setTextColor(Color.WHITE)
        ad.setBackgroundColor(Color.DKGRAY)
        ad.setOnClickListener {
            (ad.parent as ViewGroup).removeView(ad)
            isLoaded = false
            adListener?.onAdClosed()
        }
        (context as Activity).addContentView(ad,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
