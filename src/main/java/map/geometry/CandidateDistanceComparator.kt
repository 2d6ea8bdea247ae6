/*
 * Orders PolygonSimplifier candidates by ascending distance, so a sort puts the nearest candidate
 * first.
 */
package map.geometry

class CandidateDistanceComparator : Comparator<PolygonSimplifier.Candidate> {
    override fun compare(o1: PolygonSimplifier.Candidate, o2: PolygonSimplifier.Candidate): Int {
        return o1.distance.compareTo(o2.distance)
    }
}
