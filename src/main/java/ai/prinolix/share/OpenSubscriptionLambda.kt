/*
 * When invoked, navigates the share fragment to the gallery destination from EditorNavDirections,
 * ignoring the Unit argument.
 */
package ai.prinolix.share

import ai.prinolix.photoeditor.framework.EditorNavDirections
import ai.prinolix.photoeditor.framework.utils.navigate

class OpenSubscriptionLambda(val fragment: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        navigate(
            fragment, EditorNavDirections.actionToGallery()
        )

    }
}
