// Joins io.ktor.util.pipeline.PipelineContext of the client's request pipeline (context = the HttpRequestBuilder)
package app.pipeline

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

typealias SendPipelineContext = PipelineContext<Any, HttpRequestBuilder>
