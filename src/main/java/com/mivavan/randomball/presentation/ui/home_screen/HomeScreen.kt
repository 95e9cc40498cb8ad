package com.mivavan.randomball.presentation.ui.home_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivavan.randomball.R
import com.mivavan.randomball.presentation.ui.DefaultButtonWithIcon

@Composable
fun HomeScreen(
    navigateToRandomBallScreen: () -> Unit,
    navigateToBingoBallScreen: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.app_title),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.width(240.dp)
        )
        DefaultButtonWithIcon(
            modifier = Modifier.width(240.dp),
            text = "Random Ball",
            iconPainter = painterResource(R.drawable.ic_lottery),
            onClick = navigateToRandomBallScreen
        )
        DefaultButtonWithIcon(
            modifier = Modifier.width(240.dp),
            text = "Bingo Ball",
            iconPainter = painterResource(R.drawable.ic_bingo),
            onClick = navigateToBingoBallScreen
        )
    }
}
