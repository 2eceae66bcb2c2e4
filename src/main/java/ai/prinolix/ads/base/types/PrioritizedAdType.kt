/*
 * Adds an integer priority on top of the counted placement contract.
 */
package ai.prinolix.ads.base.types

/**
 * An ad placement that pools try in order of priority, highest first.
 */
interface PrioritizedAdType : AdType {
    val priority: Int
}
