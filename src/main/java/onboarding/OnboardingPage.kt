package onboarding

// Written from its callers (app.actions.ComposeContentLambda kind 3): it exists nowhere in the tree.
/** One onboarding page: the string resource of its title, drawn under the onboarding header picture. */
class OnboardingPage(val titleRes: Int)
