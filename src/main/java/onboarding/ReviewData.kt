package onboarding

/**
 * One review of the onboarding reviews carousel (app.focus.OnboardingReviewScreen): [name] is shown
 * large between the quote glyphs, [body] below the stars. The two fields are guessed from that use.
 */
data class ReviewData(val name: String, val body: String)
