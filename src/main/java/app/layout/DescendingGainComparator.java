/*
 * Orders Candidate objects by their gain field, highest first; equal gains compare as 0, and any
 * other object type fails the cast.
 */
package app.layout;

import java.util.Comparator;

class DescendingGainComparator implements Comparator {
    private final Owner owner;

    DescendingGainComparator(Owner owner) {
        this.owner = owner;
    }

    public int compare(Object o1, Object o2) {
        Candidate c1 = (Candidate)o1;
        Candidate c2 = (Candidate)o2;

        return c1.gain > c2.gain ? -1: (c1.gain < c2.gain ? 1: 0);
    }
}
