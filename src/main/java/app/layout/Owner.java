/*
 * The owner a DescendingGainComparator is made for.
 */
package app.layout;

class Owner {
}
