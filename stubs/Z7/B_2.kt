// Stand-in for firebase-messaging WithinAppServiceConnection.BindRequest (not served here): b is its completion source.
package Z7

import com.google.android.gms.tasks.TaskCompletionSource

class B_2(@JvmField val b: TaskCompletionSource<Void?>)
