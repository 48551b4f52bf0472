package app.semaphore

/**
 * Holds the shared `createSegment` function reference, which builds the
 * [SemaphoreSegment] that follows `segment` under the given index.
 */
internal class CreateSegmentFunction private constructor() {

  companion object {

    /** Single cached function reference. */
    @JvmStatic
    val createSegment: (Long, SemaphoreSegment?) -> SemaphoreSegment =
      { index: Long, segment: SemaphoreSegment? ->
        SemaphoreSegment(index, segment, 0)
      }
  }
}
