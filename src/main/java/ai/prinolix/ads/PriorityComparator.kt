package ai.prinolix.ads

import ai.prinolix.ads.types.google.GoogleAppOpenType

import java.util.Comparator

// Orders app-open types by descending priority.
private class PriorityComparator<T> : Comparator<T> {
    /**
     * Elements must be GoogleAppOpenType or the casts throw. Comparing o2 against o1 puts higher
     * priority first.
     */
    override fun compare(o1: T, o2: T): Int {
        return (o2 as GoogleAppOpenType).priority.compareTo(
                (o1 as GoogleAppOpenType).priority)
    }
}
