// Joins io.ktor.client.request.HttpRequestPipeline.Phases (j = Render)
package H9

import io.ktor.client.request.HttpRequestPipeline
import io.ktor.util.pipeline.PipelinePhase

object f_2 {
    @JvmField val j: PipelinePhase = HttpRequestPipeline.Render
}
