/*
 * A plain enum with no fields, so each state is a single shared instance.
 */
package ai.prinolix.premium.models

/**
 * Outcome of a purchase sync: no active purchase, an active one, or one that was just acknowledged.
 */
enum class SubscriptionState {
    NONE,
    ACTIVE,
    ACKNOWLEDGED,
}
