/*
 * Runs the app's five activities under Robolectric and checks which screen each button opens,
 * along with the banners, the store link and the interstitials. start and press build the chain
 * that assertOpens uses: start drives an activity through its lifecycle, press clicks one view and
 * pops the intent that Robolectric recorded for it. The ad checks rely on the SDK stub. A banner
 * shows by gaining a background, and an interstitial counts as loaded only after the main looper's
 * clock has moved one second.
 */
package com.evlelia.downloadmoviesapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the five screens do, run as Android runs them, with Robolectric as the host. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so the listeners and
     * ad loads set up there are in place before any click.
     */
    private fun start(screen: Class<out Activity>): Activity = Robolectric.buildActivity(screen).setup().get()

    /** Presses the button and returns the intent of the activity that it started, if any. */
    private fun press(activity: Activity, button: Int): Intent? {
        activity.findViewById<View>(button).performClick()
        // nextStartedActivity removes and returns the oldest recorded intent, or null when the
        // click started nothing, so each press sees only its own start.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * These tests never advance the looper clock, so the stub interstitial is still unloaded and
     * the button is expected to navigate at once.
     */
    private fun assertOpens(screen: Class<out Activity>, button: Int, next: Class<out Activity>) =
        assertEquals(next.name, press(start(screen), button)?.component?.className)

    @Test fun appStartsOnMainActivityWithItsButtonAndBanner() {
        val app = RuntimeEnvironment.getApplication()
        // This reads the manifest's launcher entry; !! fails the test if the package declares
        // none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        assertNotNull(main.supportActionBar)
        assertTrue(main.findViewById<View>(R.id.br_movies).isShown)
        // The stub AdView gets a background only in loadAd, so a non-null background means the
        // screen requested its banner.
        assertNotNull(main.findViewById<View>(R.id.adView).background)
    }

    @Test fun mainOpensMoviesDownloader() = assertOpens(MainActivity::class.java, R.id.br_movies, MoviesDownloader::class.java)

    @Test fun moviesDownloaderOpensSearch() = assertOpens(MoviesDownloader::class.java, R.id.se_movies, SearchMovies::class.java)

    @Test fun moviesDownloaderOpensDownloaded() = assertOpens(MoviesDownloader::class.java, R.id.dw_movies, DownloadedMovies::class.java)

    @Test fun rateOpensThisAppsStoreListing() {
        val view = press(start(MoviesDownloader::class.java), R.id.rate)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("market://details?id=com.evlelia.downloadmoviesapp", view.dataString)
        // With no app that opens the link, the tap tells the user so instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertNull(press(start(MoviesDownloader::class.java), R.id.rate))
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test fun searchOpensFinalM() = assertOpens(SearchMovies::class.java, R.id.cl_movie, FinalMActivity::class.java)

    @Test fun finalMOpensDownloaded() = assertOpens(FinalMActivity::class.java, R.id.mv_links_dw, DownloadedMovies::class.java)

    @Test fun downloadedOpensMain() = assertOpens(DownloadedMovies::class.java, R.id.mn_go, MainActivity::class.java)

    @Test fun everyScreenShowsItsBanner() {
        for (screen in listOf(MainActivity::class.java, MoviesDownloader::class.java, SearchMovies::class.java,
                FinalMActivity::class.java, DownloadedMovies::class.java))
            assertNotNull(screen.simpleName, start(screen).findViewById<View>(R.id.adView).background)
    }

    @Test fun aLoadedInterstitialIsShownFirstAndTheNextScreenOpensWhenItIsClosed() {
        for ((screen, button, next) in listOf(
                Triple(MainActivity::class.java, R.id.br_movies, MoviesDownloader::class.java),
                Triple(MoviesDownloader::class.java, R.id.dw_movies, DownloadedMovies::class.java),
                Triple(SearchMovies::class.java, R.id.cl_movie, FinalMActivity::class.java),
                Triple(DownloadedMovies::class.java, R.id.mn_go, MainActivity::class.java))) {
            val activity = start(screen)
            // Moving the clock five seconds passes the stub's one-second load delay, so the
            // interstitial is loaded before the press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            // With an ad loaded, the press shows the ad instead of starting the next screen.
            assertNull(screen.simpleName, press(activity, button))
            val content = activity.findViewById<ViewGroup>(android.R.id.content)
            // addContentView appends the placeholder as the last child of content, so tapping that
            // child closes the ad and triggers onAdClosed.
            content.getChildAt(content.childCount - 1).performClick()
            assertEquals(next.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }
}
