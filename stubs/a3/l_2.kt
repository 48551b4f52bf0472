// Stand-in for a library callback interface that could not be identified: no member of its implementor overrides it.
package a3

interface l_2
