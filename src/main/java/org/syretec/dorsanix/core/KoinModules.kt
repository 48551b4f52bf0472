package org.syretec.dorsanix.core

import org.koin.dsl.module

// The modules DorsaNixApp starts Koin with; each holds what the classes in the build get from Koin.
val preferenceModule = module { }
val databaseModule = module { }
val appModule = module { }
val localRepositoryModule = module { }
val viewModelModule = module { }
val firestoreModule = module { }
val storageModule = module { }
val dashboardModule = module { }
val requestModule = module { }
val reviewModule = module { }
val faqModule = module { }
val premiumModule = module { }
val loginModule = module { }
val policyModule = module { }
