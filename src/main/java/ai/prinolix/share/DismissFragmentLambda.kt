package ai.prinolix.share

/**
 * Closes the share fragment when invoked and ignores the Unit argument.
 */
class DismissFragmentLambda(val obj: ShareFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        obj.dismiss()

    }
}
