/*
 * Builds the AnimatedContent transition for switching PackageFilter values: moving to a greater
 * value slides new content in from the right, moving to a lesser one slides it in from the left,
 * each with a 500 ms fade.
 */
package ai.prinolix.premium.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

@ExperimentalAnimationApi
fun IAPScreenTransition(): AnimatedContentTransitionScope<PackageFilter>.() -> ContentTransform {
    return {
        // Equal states fall to the else branch and animate as a backward move; offsets use the
        // full content width.
        if (targetState > initialState) {
            (slideInHorizontally(tween(500)) { width -> width } + fadeIn(tween(500)) togetherWith
                slideOutHorizontally(tween(500)) { width -> -width } + fadeOut(tween(500)))
        } else {
            (slideInHorizontally(tween(500)) { width -> -width } + fadeIn(tween(500)) togetherWith
                slideOutHorizontally(tween(500)) { width -> width } + fadeOut(tween(500)))
        }
    }
}
