/*
 * Hosts the bingo ball screen. It observes the view model's state with lifecycle awareness, picks
 * a tablet or phone layout by screen width, and sends user actions to the view model's
 * handelEvent. Events emitted on uiEvent are collected here and turned back into view model calls
 * or the navigateUp callback.
 */
package com.mivavan.randomball.presentation.ui.bingo_ball_screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.mivavan.randomball.presentation.theme.SkyBlue
import kotlinx.coroutines.flow.collectLatest

@Composable
fun BingoBallRoute(
    viewModel: BingoBallViewModel = hiltViewModel(),
    navigateUp: () -> Unit
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A width of 1000 dp or more gets the tablet layout, and 999 gets the phone one.
    val isTablet = LocalConfiguration.current.screenWidthDp >= 1000

    // Keyed on the flow, so collection restarts only if uiEvent changes.
    LaunchedEffect(viewModel.uiEvent) {
        viewModel.uiEvent.collectLatest { event ->
            when (event) {
                is BingoBallUiEvent.ChangeBallCount -> viewModel.changeBallCount(count = event.count)
                is BingoBallUiEvent.ClickDrawButton -> viewModel.drawBall()
                is BingoBallUiEvent.ChangeFinished -> viewModel.changeFinished()
                is BingoBallUiEvent.ClickNavigateUp -> navigateUp()
                is BingoBallUiEvent.ClickResetButton -> viewModel.resetBall()
            }
        }
    }
    Surface(
        color = SkyBlue
    ) {
        if (isTablet) {
            BingoBallTabletScreen(
                uiState = state, onEvent = viewModel::handelEvent
            )
        } else {
            BingoBallScreen(
                uiState = state, onEvent = viewModel::handelEvent
            )
        }
    }
}
