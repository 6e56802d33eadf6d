/*
 * An item a Visitor visits.
 */
package app.table;

class Item {}
