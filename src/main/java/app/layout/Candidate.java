/*
 * A candidate with the gain that DescendingGainComparator orders by.
 */
package app.layout;

class Candidate {
    double gain;
}
