package com.mivavan.randomball

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import com.mivavan.randomball.presentation.ui.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs MainActivity under Robolectric, as the manifest declares it,
 * and writes what the screen shows to target/screen-phone.png and target/screen-tablet.png.
 * Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun phone() = showScreen("phone")

    @Test
    @Config(qualifiers = "w1280dp-h800dp")
    fun tablet() = showScreen("tablet")

    private fun showScreen(name: String) {
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
            val view = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, which follows the @Config
            // qualifiers; createBitmap throws if either side is zero.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The path is relative to the working directory, and the target directory must already
            // exist, or outputStream throws.
            val file = File("target/screen-$name.png")
            // PNG is lossless, so the quality argument is ignored; use closes the stream even if
            // compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Wrote ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
        }
    }
}
