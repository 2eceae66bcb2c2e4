/*
 * Defines the placement contract, adding an ad count to AdVariant.
 */
package ai.prinolix.ads.base.types

/**
 * An ad placement with the number of ads it holds.
 */
interface AdType : AdVariant {
    val count: Int
}
