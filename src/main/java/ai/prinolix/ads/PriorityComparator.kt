package ai.prinolix.ads

import ai.prinolix.ads.types.google.GoogleAppOpenType

import java.util.Comparator

// Orders app-open types by descending priority.
internal class PriorityComparator : Comparator<GoogleAppOpenType> {
    /**
     * Comparing o2 against o1 puts higher priority first.
     */
    override fun compare(o1: GoogleAppOpenType, o2: GoogleAppOpenType): Int {
        return o2.priority.compareTo(
                o1.priority)
    }
}
