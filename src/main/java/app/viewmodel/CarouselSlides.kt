package app.viewmodel

/** The onboarding slides' view model under the name the onboarding screen (app.onboarding.onboardingScreen) uses. */
typealias CarouselSlides = viewmodel.OnboardingViewModel
