/*
 * Menu screen with three buttons: search opens SearchMovies, download opens DownloadedMovies
 * behind an interstitial ad, and rate opens this app's store listing. The interstitial is
 * requested once in onCreate and stored in a field. The download handler shows the ad if it has
 * loaded and opens DownloadedMovies when it closes, or opens DownloadedMovies at once if not. Only
 * the download path uses the interstitial.
 */
package com.evlelia.downloadmoviesapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class MoviesDownloader : AppCompatActivity() {

    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_downloader)

        val btsearch: Button = findViewById(R.id.se_movies)
        val btgo: Button = findViewById(R.id.dw_movies)
        val btrate: Button = findViewById(R.id.rate)


        // load the banner add
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        //load the interstitial add
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd!!.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd!!.loadAd(AdRequest.Builder().build())

        btsearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val openact2= Intent(applicationContext,SearchMovies::class.java)
                startActivity(openact2)
            }
        })

        // The close listener is set after show() on every click, replacing any earlier one; no
        // close event can arrive before this handler returns, so the listener is in place when it
        // does.
        btgo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mInterstitialAd!!.isLoaded) {
                    mInterstitialAd!!.show()
                } else {
                    val openact2= Intent(applicationContext,DownloadedMovies::class.java)
                    startActivity(openact2)
                }
                mInterstitialAd!!.adListener = object : AdListener(){
                    override fun onAdClosed() {
                        val openact3= Intent(applicationContext,DownloadedMovies::class.java)
                        startActivity(openact3)
                    }
                }
            }
        })

        btrate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val goPlay = Uri.parse("market://details?id=" + packageName)
                val openact2 = Intent(Intent.ACTION_VIEW, goPlay)
                try {
                    startActivity(openact2)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(applicationContext, "No app can open the store", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}
