package app.homepage.state

/**
 * The in-app review manager the screens are handed (built by the review helper of the schedule
 * utilities; [N6.a_2] stands in for Play's review manager). The add-website dialog receives it and
 * passes it on; nothing on the add path calls it.
 */
typealias ReviewManager = N6.a_2
