package org.syretec.dorsanix.core

import app.common.AppInitializers
import org.koin.dsl.ModuleDeclaration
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
// The network and app singletons: CoroutineScope, HttpClient, ApiClient, IntegrityTokenRequester and
// AppComponent (AppInitializers' module kind registers them).
@Suppress("UNCHECKED_CAST")
val requestModule = module(moduleDeclaration = AppInitializers(29) as ModuleDeclaration)
val reviewModule = module { }
val faqModule = module { }
val premiumModule = module { }
val loginModule = module { }
val policyModule = module { }
