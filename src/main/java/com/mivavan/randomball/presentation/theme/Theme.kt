/*
 * Wraps screen content in Material 3 defaults, with no custom colours or typography.
 */
package com.mivavan.randomball.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun RandomBallTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
