/*
 * Declares an empty class with no fields, constructors or methods.
 */
package CyraRio.ch04.RcCircuit_pkg;

class RcCircuit$1 {
}
