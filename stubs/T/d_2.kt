// Stand-in for CameraX ProcessCameraProvider (not served here): only the type is used so far.
package T

open class d_2
