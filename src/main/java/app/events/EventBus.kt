package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide event stream. The HTTP error handler emits a [BusEvent] when the backend answers
 * 412 or 426 (TaskContinuation 6). Emitting waits for every current collector to take the event;
 * with no collector the event is dropped.
 */
object EventBus {
    val events = MutableSharedFlow<BusEvent>()
}

/** An event on [EventBus]; it carries no data. */
class BusEvent
