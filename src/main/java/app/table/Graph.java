/*
 * A graph whose nodes a GraphFilter hands, with it, to a NodeAcceptor.
 */
package app.table;

class Graph {}
