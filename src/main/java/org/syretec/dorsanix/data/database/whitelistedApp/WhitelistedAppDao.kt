package org.syretec.dorsanix.data.database.whitelistedApp

import kotlinx.coroutines.flow.Flow

/** Room DAO of `whitelisted_apps_table` (rows of [WhitelistedAppModel], keyed by package name). */
interface WhitelistedAppDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<WhitelistedAppModel>

    /** Every row, newest first, again after each change to the table. */
    fun getAllFlow(): Flow<List<WhitelistedAppModel>>

    suspend fun getCount(): Int

    /** Inserts or replaces the row of the same package. */
    suspend fun insert(model: WhitelistedAppModel)

    suspend fun insertAll(models: List<WhitelistedAppModel>)

    suspend fun deleteWhitelistApp(packageName: String)
}
