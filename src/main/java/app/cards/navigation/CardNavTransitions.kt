package app.cards.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

/*
 * The card navigation's transitions, as the nav host and its destinations take them (each a
 * function of the transition scope). Java can't call the slide functions (their direction is an
 * inline class), so they are Kotlin.
 */

/** The nav host's enter transition: slides in towards the left over 300 ms. */
class InitialDestinationBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(300))
}

/** The nav host's pop exit: slides out towards the right over 300 ms. */
class SecondDestinationBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(300))
}

/** A destination's enter: slides in upwards over 500 ms. */
class ThirdDestinationBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(500))
}

/** A destination's exit: slides out downwards over 500 ms. */
class FourthDestinationBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down, tween(500))
}

/** The nav host's pop enter: a 50 ms fade in from transparent, much shorter than the slides. */
class DelayedFadeBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(50), 0.0f)
}

/** A destination's enter: slides in by its full width while fading in. */
class FadeContentBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        slideInHorizontally { it } + fadeIn()
}

/** A destination's exit: slides out by its full width while fading out. */
class ContentSlideBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally { it } + fadeOut()
}

/** Same construction as [ContentSlideBuilder]; both give the same transition. */
class SlideContentBuilder : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        slideOutHorizontally { it } + fadeOut()
}
