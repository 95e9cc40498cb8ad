/*
 * Defines the fixed set of screens, each carrying its navigation route string.
 */
package com.mivavan.randomball.presentation.ui

sealed class UiScreen(val route: String) {
    data object HomeScreen : UiScreen("HomeScreen")
    data object RandomBallScreen : UiScreen("RandomBallScreen")
    data object BingoBallScreen : UiScreen("BingoBallScreen")
}
