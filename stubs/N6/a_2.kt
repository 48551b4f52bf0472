// Stand-in for Play Core ReviewManager (not served here): created with no arguments.
package N6

class a_2
