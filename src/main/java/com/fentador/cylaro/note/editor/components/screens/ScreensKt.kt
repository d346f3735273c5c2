/*
 * Supplies two full-screen Compose placeholders: a loading screen with a 64 dp circular progress
 * indicator centered in a box that fills all available space, and an error screen whose action
 * callback defaults to an empty lambda.
 */
package com.fentador.cylaro.note.editor.components.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingScreen(){
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Both colors are read from the enclosing MaterialTheme, so the spinner follows whatever
        // color scheme that theme supplies.
        CircularProgressIndicator(
            modifier = Modifier.size(64.dp),
            color = MaterialTheme.colorScheme.secondary,
            trackColor = MaterialTheme.colorScheme.surfaceVariant
        )
    }
}

@Composable
fun ErrorScreen(action: () -> Unit={}){

}
