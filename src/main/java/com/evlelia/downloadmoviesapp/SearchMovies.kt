/*
 * Shows a banner ad and a button leading to FinalMActivity, with an interstitial ad shown first
 * when it has finished loading. The ad is requested once in onCreate and kept in a field read by
 * the click handler. That handler either opens FinalMActivity at once or leaves it to the ad's
 * close callback.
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

class SearchMovies : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_movies)

        val btgo: Button = findViewById(R.id.cl_movie)

        // load the banner add
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        //load the interstitial add
        mInterstitialAd = InterstitialAd(this)
        // The unit id must be set before loadAd is called on the next line.
        mInterstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        btgo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                } else {
                    val openact2= Intent(applicationContext,FinalMActivity::class.java)
                    startActivity(openact2)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    // Runs once the shown ad is dismissed and carries the user on to the same
                    // screen that the not-loaded branch opens.
                    override fun onAdClosed() {
                        val openact3= Intent(applicationContext,FinalMActivity::class.java)
                        startActivity(openact3)
                    }
                }
            }
        })


    }
}
