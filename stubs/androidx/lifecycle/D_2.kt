// Joins androidx.lifecycle.MutableLiveData (`k(value)` = postValue)
package androidx.lifecycle

typealias D_2<T> = MutableLiveData<T>

fun <T> MutableLiveData<T>.k(value: T) = postValue(value)
