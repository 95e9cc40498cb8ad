/*
 * Builds the home screen in two sizes from one shared layout. The phone and tablet entry points
 * differ only in item width, spacing and the button composable they pass. HomeContent stacks the
 * title image over two buttons of that same width. It calls the button slot once per destination,
 * with its label, icon and navigation callback.
 */
package com.mivavan.randomball.presentation.ui.home_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.mivavan.randomball.R
import com.mivavan.randomball.presentation.ui.DefaultButtonWithIcon
import com.mivavan.randomball.presentation.ui.DefaultButtonWithIconTablet

/**
 * Phone variant: items 240dp wide and 16dp apart. AppTest expects these buttons to measure 56dp
 * tall.
 */
@Composable
fun HomeScreen(
    navigateToRandomBallScreen: () -> Unit,
    navigateToBingoBallScreen: () -> Unit,
) = HomeContent(240.dp, 16.dp, navigateToRandomBallScreen, navigateToBingoBallScreen) { modifier, text, icon, onClick ->
    DefaultButtonWithIcon(modifier = modifier, text = text, iconPainter = icon, onClick = onClick)
}

/**
 * Tablet variant: items 400dp wide and 24dp apart, drawn with the tablet button. AppTest expects
 * 86dp tall buttons.
 */
@Composable
fun HomeScreenTablet(
    navigateToRandomBallScreen: () -> Unit,
    navigateToBingoBallScreen: () -> Unit,
) = HomeContent(400.dp, 24.dp, navigateToRandomBallScreen, navigateToBingoBallScreen) { modifier, text, icon, onClick ->
    DefaultButtonWithIconTablet(modifier = modifier, text = text, iconPainter = icon, onClick = onClick)
}

/**
 * The title over the two buttons that open the screens, [width] wide and [spacing] apart, centred.
 */
@Composable
private fun HomeContent(
    width: Dp,
    spacing: Dp,
    navigateToRandomBallScreen: () -> Unit,
    navigateToBingoBallScreen: () -> Unit,
    button: @Composable (modifier: Modifier, text: String, icon: Painter, onClick: () -> Unit) -> Unit,
) {
    // spacedBy with CenterVertically puts the gap between children and centres the whole group on
    // the screen.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(spacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // AppTest finds this image by the content description "Random Ball".
        Image(
            painter = painterResource(R.drawable.app_title),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.width(width)
        )
        // The labels are literal strings, and the screen tests find and click the buttons by this
        // text.
        button(Modifier.width(width), "Random Ball", painterResource(R.drawable.ic_lottery), navigateToRandomBallScreen)
        button(Modifier.width(width), "Bingo Ball", painterResource(R.drawable.ic_bingo), navigateToBingoBallScreen)
    }
}
