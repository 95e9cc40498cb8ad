/*
 * Sets up the activity's Compose UI. The theme wraps a NavHost that starts at the home route and
 * maps each of the three routes to its screen. Home gets lambdas that push the random or bingo
 * route. Those two screens get navigateUp, which pops back to home.
 */
package com.mivavan.randomball.presentation.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mivavan.randomball.presentation.theme.RandomBallTheme
import com.mivavan.randomball.presentation.ui.bingo_ball_screen.BingoBallRoute
import com.mivavan.randomball.presentation.ui.home_screen.HomeRoute
import com.mivavan.randomball.presentation.ui.random_ball_screen.RandomBallRoute

class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, because the Hilt base injects the activity inside super.onCreate,
        // before setContent builds any UI.
        super.onCreate(savedInstanceState)
        setContent {
            RandomBallTheme {
                // Remembered, so recomposition keeps the same controller and its back stack.
                val navController = rememberNavController()
                NavHost(navController = navController, startDestination = UiScreen.HomeScreen.route) {
                    composable(UiScreen.HomeScreen.route) {
                        HomeRoute(
                            navigateToRandomBallScreen = { navController.navigate(UiScreen.RandomBallScreen.route) },
                            navigateToBingoBallScreen = { navController.navigate(UiScreen.BingoBallScreen.route) },
                        )
                    }
                    composable(UiScreen.RandomBallScreen.route) {
                        RandomBallRoute(navigateUp = { navController.navigateUp() })
                    }
                    composable(UiScreen.BingoBallScreen.route) {
                        BingoBallRoute(navigateUp = { navController.navigateUp() })
                    }
                }
            }
        }
    }
}
