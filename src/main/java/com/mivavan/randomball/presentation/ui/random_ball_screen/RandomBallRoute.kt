/*
 * Hosts the random ball screen by observing the view model's state, dispatching its one-shot UI
 * events to navigation or back to the view model, and choosing a tablet or phone layout by screen
 * width. Both layouts get the same state and pass user input to handelEvent.
 */
package com.mivavan.randomball.presentation.ui.random_ball_screen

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
fun RandomBallRoute(
    viewModel: RandomBallViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
) {

    // Lifecycle-aware collection pauses while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    // A 1280dp-wide screen gets the tablet layout, and a 411dp phone does not.
    val isTablet = configuration.screenWidthDp >= 1000

    // Keyed on the flow, so collection restarts only if uiEvent returns a different flow instance.
    LaunchedEffect(viewModel.uiEvent) {
        // collectLatest cancels handling of an earlier event if a new one arrives while it is
        // still suspended.
        viewModel.uiEvent.collectLatest { event ->
            when(event) {
                is RandomBallUiEvent.ClickNavigateUp -> navigateUp()
                is RandomBallUiEvent.ClickDrawButton -> viewModel.drawBall()
                is RandomBallUiEvent.ClickResetButton -> viewModel.resetBall()
                is RandomBallUiEvent.ChangeBallCount -> viewModel.changeBallCount(event.count)
                is RandomBallUiEvent.ChangeFinished -> viewModel.changeFinished()
            }
        }
    }

    Surface(
        color = SkyBlue
    ) {
        if (isTablet) {
            RandomBallScreenTablet(
                uiState = uiState,
                onEvent = viewModel::handelEvent
            )
        } else {
            RandomBallScreen(
                uiState = uiState,
                onEvent = viewModel::handelEvent
            )
        }
    }

}
