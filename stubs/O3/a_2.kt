// Stand-in for an unidentified library value type: only passed through to S6.H_2.a.
package O3

open class a_2
