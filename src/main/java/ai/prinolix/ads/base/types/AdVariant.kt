package ai.prinolix.ads.base.types

/**
 * Ad variant is just a marker interface.
 * It can be used to reference specific implementations of an ad placements.
 */
interface AdVariant
