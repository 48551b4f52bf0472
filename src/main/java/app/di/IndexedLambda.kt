package app.di

import app.core.AppComponent
import org.koin.core.scope.Scope

/**
 * A Koin definition (`Scope.(ParametersHolder) -> T`) selected by [id]. Id 0 builds the
 * schedule-session repository bound as [AppComponent]; it needs nothing from the scope or the
 * parameters. Koin calls it once, since the module registers it as a single.
 */
class IndexedLambda(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        p1 as Scope
        return AppComponent()
    }
}
