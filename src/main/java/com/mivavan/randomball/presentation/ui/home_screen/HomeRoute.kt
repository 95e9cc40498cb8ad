/*
 * Picks the tablet or phone home layout by current screen width, on a sky-blue surface, and passes
 * both navigation callbacks through unchanged.
 */
package com.mivavan.randomball.presentation.ui.home_screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import com.mivavan.randomball.presentation.theme.SkyBlue

@Composable
fun HomeRoute(
    navigateToRandomBallScreen: () -> Unit,
    navigateToBingoBallScreen: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    // Width is in dp, so 1000dp or wider gets the tablet layout and 999dp gets the phone one; the
    // choice is re-read whenever the configuration changes.
    val isTablet = configuration.screenWidthDp>=1000
    
    Surface(color = SkyBlue) {
        if (isTablet){
            HomeScreenTablet(
                navigateToRandomBallScreen = navigateToRandomBallScreen,
                navigateToBingoBallScreen=navigateToBingoBallScreen
            )
        }else{
            HomeScreen(
                navigateToRandomBallScreen = navigateToRandomBallScreen,
                navigateToBingoBallScreen=navigateToBingoBallScreen
            )
        }
    }

}
