package app.homepage.state

/** The on/off reducer: BooleanStateUpdater(index, value); see HomePageStateUpdate for the indexes. */
typealias BooleanStateUpdater<S> = HomePageStateUpdate<S>
