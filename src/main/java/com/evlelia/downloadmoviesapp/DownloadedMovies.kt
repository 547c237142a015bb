/*
 * Shows a banner ad and a button that leads back to MainActivity, with an interstitial ad shown
 * first when it has loaded. The interstitial is requested once in onCreate and kept in a field, so
 * a click either opens MainActivity at once or shows the ad and opens MainActivity when the ad
 * closes.
 */
package com.evlelia.downloadmoviesapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class DownloadedMovies : AppCompatActivity() {

    /**
     * Assigned in onCreate before the click listener is set, so the !! reads in the handler find a
     * value.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloaded_movies)
        val btgo: Button = findViewById(R.id.mn_go)

        // load the banner add
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        //load the interstitial add
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        btgo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                } else {
                    val openact2= Intent(applicationContext,MainActivity::class.java)
                    startActivity(openact2)
                }
                // Set after show() returns, and the ad cannot be closed before this handler
                // finishes, so the close callback finds this listener; each click replaces the
                // previous one.
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        val openact3= Intent(applicationContext,MainActivity::class.java)
                        startActivity(openact3)
                    }
                }
            }
        })
    }
}
