/*
 * Robolectric tests that launch MainActivity through the compose rule, so each test starts on the
 * home route. Two tests check, at phone and tablet sizes, that the title and both buttons show and
 * that the buttons have the expected height. A third checks that both view models are built
 * through Hilt's factory.
 */
package com.mivavan.randomball

import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.mivavan.randomball.presentation.ui.MainActivity
import com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallViewModel
import com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    @Config(qualifiers = PHONE)
    fun opensOnThePhoneHomeScreen() = assertHomeScreen(buttonHeight = 56.dp)

    @Test
    @Config(qualifiers = TABLET)
    fun opensOnTheTabletHomeScreen() = assertHomeScreen(buttonHeight = 86.dp)

    /**
     * Heights are compared in pixels, using the rule's density. For example, 56dp at density 2.625
     * is 147px, and 1px of tolerance absorbs rounding.
     */
    private fun assertHomeScreen(buttonHeight: Dp) {
        rule.onNodeWithContentDescription("Random Ball").assertIsDisplayed()
        for (button in listOf("Random Ball", "Bingo Ball")) {
            val node = rule.onNodeWithText(button).assertIsDisplayed().assertHasClickAction().fetchSemanticsNode()
            assertEquals(with(rule.density) { buttonHeight.toPx() }, node.boundsInRoot.height, 1f)
        }
    }

    @Test
    @Config(qualifiers = PHONE)
    fun bothViewModelsComeThroughHiltsMap() {
        val activity = rule.activity
        // Hilt_MainActivity overrides the default factory, so it must come back as Hilt's own
        // factory.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        // The activity's component implements this entry point, whose key map lists the view-model
        // classes Hilt can build.
        val keys = (activity.generatedComponent() as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelKeys
        assertTrue(keys.containsKey(RandomBallViewModel::class.java))
        assertTrue(keys.containsKey(BingoBallViewModel::class.java))
        // A key without its view model in the component's map would make Hilt's factory throw here.
        ViewModelProvider(activity)[RandomBallViewModel::class.java]
        ViewModelProvider(activity)[BingoBallViewModel::class.java]
    }
}
