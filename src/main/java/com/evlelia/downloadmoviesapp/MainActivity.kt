/*
 * Shows a banner ad and a button leading to MoviesDownloader, with an interstitial ad shown first
 * when it has loaded. The interstitial is requested once per onCreate and held in a field that the
 * click handler reads. If the ad isn't ready, the next screen opens straight away; otherwise it
 * opens from the ad's close callback.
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

class MainActivity : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val btgo: Button = findViewById(R.id.br_movies)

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
                // If the ad is shown, navigation waits for onAdClosed below; otherwise
                // MoviesDownloader starts at once.
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                } else {
                    val openact2= Intent(applicationContext,MoviesDownloader::class.java)
                    startActivity(openact2)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        val openact3= Intent(applicationContext,MoviesDownloader::class.java)
                        startActivity(openact3)
                    }
                }
            }
        })
    }
}
