/*
 * Shows a banner ad and a button that opens DownloadedMovies directly, with no interstitial in
 * front of it.
 */
package com.evlelia.downloadmoviesapp

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class FinalMActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_final_m)

        val btgo: Button = findViewById(R.id.mv_links_dw)

        // load the banner add
        val mAdView = findViewById(R.id.adView) as AdView
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        btgo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The Intent is built from applicationContext, but startActivity is the activity's
                // own, so no new-task flag is needed.
                val openact2= Intent(applicationContext,DownloadedMovies::class.java)
                startActivity(openact2)
            }
        })


    }
}
