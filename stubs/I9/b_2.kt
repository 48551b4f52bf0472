// Joins io.ktor.client.statement.HttpResponsePipeline.Phases (k = Parse)
package I9

import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.pipeline.PipelinePhase

object b_2 {
    @JvmField val k: PipelinePhase = HttpResponsePipeline.Parse
}
