/*
 * Dismisses the given share fragment whenever invoked, ignoring its Unit argument.
 */
package ai.prinolix.share

class DismissFragmentLambda(val fragment: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        fragment.dismiss()

    }
}
